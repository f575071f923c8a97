/*
 * Static helpers that reach hidden Android platform APIs by reflection through ReflectionUtils or
 * run commands through RootShell. They load ad classes by name, fetch the ActivityManagerNative
 * default object, read or push Configuration objects and their font fields, add asset paths to an
 * AssetManager, read system properties and force stop packages. Reflection failures are logged or
 * ignored and turned into a null or false return, so callers must check results instead of
 * catching exceptions.
 */
package com.lorvatia.ifont.sysutil;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.ifont.ad.BaseAd;
import com.lorvatia.ifont.jni.JniConstants;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.RootShell;
import com.stericson.RootTools.execution.Shell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class SystemUtils {

    /**
     * The class is loaded by name with an Activity constructor; any failure is logged and null is
     * returned.
     */
    public static BaseAd createAd(Activity activity) {
        BaseAd ad = null;

        try {
            ad = (BaseAd) ReflectionUtils.newInstance("com.lorvatia.ifont.ad.MyAd",
                    new Class[]{
                            Activity.class
                    }, new Object[]{
                            activity
                    });
        } catch (Exception ex) {
            Log.e("InnerClass", "MyAd_instance exception : " + ex.toString());
        }

        return ad;
    }

    /**
     * The returned object is what getConfiguration, updateConfiguration and
     * updatePersistentConfiguration expect as am; null on failure.
     */
    public static Object getActivityManagerNative() {
        Object ret = null;
        try {
            ret = ReflectionUtils.invokeStatic(Class.forName("android.app.ActivityManagerNative"), "getDefault", null, null);
        } catch (Exception ex) {
            Log.e("InnerClass", "ActivityManagerNative_getDefault exception : " + ex.toString());
        }

        return ret;
    }

    /**
     * Grants the permission to the fixed package before running the command; the result is
     * whatever runWithRootFallback returns.
     */
    public static Object forceStopPackage(ActivityManager am, String packageName) {
        RootShell.grantPermission("com.lorvatia.ifont", "android.permission.FORCE_STOP_PACKAGES");

        return RootShell.runWithRootFallback(new String[]{JniConstants.a(packageName)});
    }

    /**
     * Walks up to 50 running tasks and force stops each task's base package except this app's own,
     * once per task, so a package heading two tasks is stopped twice. Always returns null.
     */
    public static Object forceStopOtherApps(Context context) {
        Object ret = null;

        String packageName = context.getPackageName();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = am.getRunningTasks(50);
        am.getRunningAppProcesses();

        for (ActivityManager.RunningTaskInfo topInfo : tasksInfo) {
            String tempPackageName = topInfo.baseActivity.getPackageName();
            if (tempPackageName.equals(packageName) == false) {
                forceStopPackage(am, tempPackageName);
            }
        }

        return ret;
    }

    public static Object updateConfiguration(Context context, Object am, Object config) {
        // The permission grant runs only when shouldGrantPermissions is true; the reflective call
        // below is tried either way.
        if (AdEligibility.shouldGrantPermissions()) {
            RootShell.grantPermission(context.getPackageName(), "android.permission.CHANGE_CONFIGURATION");
        }

        // Looks up updateConfiguration taking exactly a Configuration; a null am or any failure
        // gives null.
        if (am != null) {
            try {
                return ReflectionUtils.invokeMethod(am, "updateConfiguration",
                        new Class[]{Configuration.class},
                        new Object[]{config});
            } catch (Exception e) {
                Log.e("InnerClass", "ActivityManagerNative_updateConfiguration exception : " + e.toString(), e);
            }
        }

        return null;
    }

    /**
     * Returns the reflective addAssetPath result, or null when am is null or the call fails.
     */
    public static Object addAssetPath(AssetManager am, String packagePath) {
        if (am != null) {
            try {
                return ReflectionUtils.invokeMethod(am, "addAssetPath",
                        new Class[]{
                                String.class
                        }, new Object[]{
                                packagePath
                        });
            } catch (Exception e) {
                Log.e("InnerClass", "AssetManager_addAssetPath exception : " + e.toString(), e);
            }
        }

        return null;
    }

    /**
     * No-argument reflective call; null when am is null or the lookup or call fails.
     */
    public static Object getConfiguration(Object am) {

        Object ret = null;

        if (am != null) {
            try {
                ret = ReflectionUtils.invokeMethod(am, "getConfiguration", null, null);
            } catch (Exception e) {
                Log.e("InnerClass", "ActivityManagerNative_getConfiguration exception : " + e.toString());
            }
        }

        return ret;
    }

    /**
     * Same pattern as updateConfiguration but with no permission grant first.
     */
    public static Object updatePersistentConfiguration(Object am, Object config) {
        if (am != null) {
            try {
                return ReflectionUtils.invokeMethod(am, "updatePersistentConfiguration",
                        new Class[]{Configuration.class},
                        new Object[]{config});
            } catch (Exception e) {
                Log.e("InnerClass", "ActivityManagerNative_updatePersistentConfiguration exception : " + e.toString(), e);
            }
        }

        return null;
    }

    /**
     * The four reflection exceptions are swallowed, so a null result cannot tell a missing field
     * from a field holding null; a null config still throws from getClass.
     */
    public static Object getField(Object config, String fieldName) {
        Object ret = null;
        try {
            ret = ReflectionUtils.getField(config, fieldName);
        } catch (SecurityException e) {
        } catch (IllegalArgumentException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        return ret;
    }

    /**
     * Calls the static SystemProperties.get(String); null on any failure.
     */
    public static Object getSystemProperty(String key) {

        Object ret = null;

        try {
            ret = ReflectionUtils.invokeStatic(Class.forName("android.os.SystemProperties"), "get",
                    new Class[]{String.class},
                    new Object[]{key});
        } catch (Exception e) {
            Log.e("InnerClass", "SystemProperties_get exception : " + e.toString());
        }

        return ret;
    }

    public static boolean setFontScale(Configuration config, float offset) {
        // The float is boxed to Float, which Field.set unboxes when the target field is a
        // primitive float.
        return setConfigField(config, "fontScale", offset);
    }

    /**
     * Sets the FlipFont field of the given configuration.
     */
    public static boolean setFlipFont(Configuration config, int index) {
        return setConfigField(config, "FlipFont", index);
    }

    /**
     * True only when the set succeeds; reflection exceptions give false, but a null config raises
     * NullPointerException to the caller.
     */
    public static boolean setConfigField(Configuration config, String fieldName, Object value) {
        boolean ret = false;
        try {
            ReflectionUtils.setField(config, fieldName, value);

            ret = true;
        } catch (SecurityException e) {
        } catch (IllegalArgumentException e) {
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        return ret;
    }

    /**
     * Builds an AssetManager through its no-argument constructor by reflection; null on failure.
     */
    public static Object getAssetManager() {
        Object ret = null;
        try {
            ret = ReflectionUtils.newInstance(AssetManager.class.getName(),
                    null,
                    null);
        } catch (Exception e) {
            Log.e("InnerClass", "AssetManager_instance exception : " + e.toString());
        }

        return ret;
    }

    public static Object getFontScale(Object config) {
        return getField(config, "fontScale");
    }

    public static Object getFlipFont(Object config) {
        return getField(config, "FlipFont");
    }

    public static Object getFontChange(Object config) {
        return getField(config, "fontChange");
    }

    /**
     * Tries reflection first; an empty or null value triggers the shell path, and the method never
     * returns null, using an empty string when nothing is found.
     */
    public static String getSystemPropertyShell(String key) {
        String ret = (String) getSystemProperty(key);
        if( TextUtils.isEmpty(ret) ) {
            // fall back to running getprop in a non-root shell
            String command = "getprop " + key;
            String[] commands = {command};

            List<String> output = new ArrayList<String>();
            // The collector appends command output into output, which is read after the command is
            // waited on.
            CommandOutputCollector commandCollector = new CommandOutputCollector(1, commands, output);

            try {
                Shell shell = com.stericson.RootTools.RootTools.getShell(false);
                shell.add(commandCollector);
                RootShell.waitForCommand(shell, commandCollector);
                commandCollector.getExitCode();
                // Only the first collected line is kept as the value.
                if( output.size() > 0 ) {
                    ret = output.get(0);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            } catch (com.stericson.RootTools.exceptions.RootDeniedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if( ret == null )
                ret = "";
        }

        return ret;
    }

    /**
     * True only when both constructing the class with a Context and calling its no-argument launch
     * succeed.
     */
    public static boolean launchRecomAd(Context context) {
        boolean ret = false;

        try {
            Object obj = ReflectionUtils.newInstance("com.lorvatia.ifont.ad.MyRecomAd",
                    new Class[]{
                            Context.class
                    },
                    new Object[]{
                            context
                    });

            ReflectionUtils.invokeMethod(obj, "launch", null, null);

            ret = true;
        } catch (Exception e) {
            Log.e("InnerClass", "MyRecomAd_launchRecom exception : " + e.toString());
        }

        return ret;
    }

    /**
     * The int is boxed to Integer for the reflective set.
     */
    public static boolean setFontChange(Configuration config, int fontChange) {
        return setConfigField(config, "fontChange", fontChange);
    }
}
