/*
 * Wraps Java reflection so callers can reach private or inherited members by name. findField and
 * findMethod start at the target's runtime class, climb the superclass chain until a declared
 * member matches, and make it accessible before getField, setField, invokeMethod or invokeStatic
 * use it. newInstance instead looks only at the named class's own declared constructors. Checked
 * reflection exceptions pass through to callers.
 */
package com.lorvatia.ifont.sysutil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {
    /**
     * A null receiver is passed to invoke, so the method found must be static; null argTypes and
     * args mean no parameters.
     */
    public static Object invokeStatic(Class cl, String methodName, Class[] argTypes, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        Method method = findMethod(cl, methodName, argTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }

    /**
     * Lookup starts at the runtime class, so a subclass field shadows a superclass field of the
     * same name.
     */
    public static Object getField(Object target, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Class cs = target.getClass();
        Field field = findField(cs, fieldName);
        field.setAccessible(true);
        Object ret = field.get(target);

        return ret;
    }

    public static Object invokeMethod(Object target, String methodName, Class[] argTypes, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class cs = target.getClass();
        Method method = findMethod(cs, methodName, argTypes);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    /**
     * Only constructors declared by that exact class are searched; null argTypes selects the
     * no-argument one.
     */
    public static Object newInstance(String className, Class[] argTypes, Object[] args) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Class cl = Class.forName(className);
        Constructor constructor = cl.getDeclaredConstructor(argTypes);
        constructor.setAccessible(true);
        return constructor.newInstance(args);
    }

    private static Field findField(Class cl,
                                   String field) throws NoSuchFieldException {

        // Reached after climbing past Object, whose superclass is null, and ends the recursion.
        if (cl == null) {
            throw new NoSuchFieldException(" No such method ! ");
        }

        try {
            Field ret = cl.getDeclaredField(field);
            ret.setAccessible(true);
            return ret;
        } catch (NoSuchFieldException e) {
            return findField(cl.getSuperclass(), field);
        }

    }

    /**
     * Parameter types must match exactly; for example, updateConfiguration(Configuration) not
     * declared on the runtime class is searched on each superclass in turn.
     */
    private static Method findMethod(Class cl,
                                     String methodName, Class[] argTypes) throws NoSuchMethodException {

        if (cl == null) {
            throw new NoSuchMethodException(" No such method ! ");
        }

        try {

            Method ret =  cl.getDeclaredMethod(methodName, argTypes);
            ret.setAccessible(true);

            return ret;

        } catch (NoSuchMethodException e) {
            return findMethod(cl.getSuperclass(), methodName, argTypes);
        }
    }

    public static void setField(Object target, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException{
        Class cl = target.getClass();
        Field field = findField(cl, fieldName);
        field.setAccessible(true);
        // Wrapper values are unboxed for primitive fields, such as a Float into a float; a type
        // mismatch raises IllegalArgumentException.
        field.set(target, value);
    }
}
