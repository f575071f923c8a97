/*
 * Wraps Java reflection so callers can create objects, call methods and read or write fields that
 * are not public, given a class name or an object's runtime class. Method and field lookups climb
 * from the given class through each superclass until a declared member matches. Each member found
 * is made accessible before use. Method invocation is handed to MethodInvoker.
 */
package com.lorvatia.ifont.systemapi;

import invoker.MethodInvoker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper {

	/**
	 * Loads the class by its fully qualified name and calls the declared constructor whose
	 * parameter types equal ca, even if it is private. A null ca selects the no-argument
	 * constructor.
	 */
	public static Object newInstance(final String kj, Class[] ca, Object[] oa) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
		final Class<?> kc = Class.forName(kj);
		final Constructor<?> cci = kc.getDeclaredConstructor(ca);
		cci.setAccessible(true);
		return cci.newInstance(oa);
    }
	
	/**
	 * The search starts at the target's runtime class, so a subclass's own declaration wins over
	 * one it inherits.
	 */
	public static Object invokeMethod(Object target, String mn, Class[] ca, Object[] oa) throws NoSuchMethodException {
		final Method tmet = findMethod(target.getClass(), mn, ca);
		tmet.setAccessible(true);
		return MethodInvoker.invoke(tmet, target, oa);
    }
	
	public static Object invokeStaticMethod(Class cla, String mn, Class[] ca, Object[] oa) throws NoSuchMethodException {
		final Method tmet = findMethod(cla, mn, ca);
		tmet.setAccessible(true);
		return MethodInvoker.invoke(tmet, null, oa);
	}

    public static void setFieldValue(Object object, String fieldName, Object value) throws IllegalAccessException, NoSuchFieldException {
        final Field fieldObj = findField(object.getClass(), fieldName);
        fieldObj.setAccessible(true);
        fieldObj.set(object, value);
    }
    
    public static Object getFieldValue(Object object, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        final Field fieldObj = findField(object.getClass(), fieldName);
        fieldObj.setAccessible(true);
        return fieldObj.get(object);
    }
    
	/**
	 * Checks only methods declared by cla and then by each superclass in turn, not interfaces.
	 * Going past Object yields a null class, which ends the recursion with NoSuchMethodException.
	 */
	private static Method findMethod(Class cla, String mn, Class[] ca) throws NoSuchMethodException {
			if(null==cla)
				throw new NoSuchMethodException(" No such method ! ");

		   try {   
			   final Method tmet = cla.getDeclaredMethod(mn, ca);
			   tmet.setAccessible(true);
			   return tmet;
		   } catch(NoSuchMethodException e) {
			   return findMethod(cla.getSuperclass(), mn, ca);
		   }
	}
	
	private static Field findField(Class cla, String fieldName) throws NoSuchFieldException {
		if(null==cla)
			throw new NoSuchFieldException(" No such method ! ");

		try {
			final Field f = cla.getDeclaredField(fieldName);
			f.setAccessible(true);
			return f;
		} catch(NoSuchFieldException e) {
			return findField(cla.getSuperclass(), fieldName);
		}
	}

}
