/*
 * Calls hidden Android framework classes through ReflectionHelper to read and change the system
 * font configuration, add asset paths, read system properties, stop other apps' packages and build
 * the ad object by name. updateConfiguration and updatePersistentConfiguration take the object
 * from getActivityManagerDefault and a Configuration, such as one read with getConfiguration and
 * adjusted with the font field setters. Every reflective helper catches its own failures and
 * returns null or false instead of throwing, so callers must check results.
 */
package com.lorvatia.ifont.systemapi;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.ifont.ad.AdBase;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.util.ShellExecutor;
import com.lorvatia.ifont.jni.JniConstants;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SystemHelper {

    // Returns null, after logging, when the class or its static getDefault cannot be found or the
    // call fails.
    public static Object getActivityManagerDefault() {
        try {
            Class acmn = Class.forName("android.app.ActivityManagerNative");
            Object acn = ReflectionHelper.invokeStaticMethod(acmn, "getDefault", null, null);
            return acn;
        } catch (Exception e) {
            Log.e("InnerClass", "ActivityManagerNative_getDefault exception : " + e.toString());
        }

        return null;
    }

    public static Object getConfiguration(Object acn) {
        try {
            if (null != acn)
                return ReflectionHelper.invokeMethod(acn, "getConfiguration", null, null);
        } catch (Exception e) {
            Log.e("InnerClass", "ActivityManagerNative_getConfiguration exception : " + e.toString());
            return null;
        }
        return null;
    }

    // When DeviceCheck.needsPermissionGrant() is true, CHANGE_CONFIGURATION is granted to this
    // app's package through ShellExecutor before the reflective call, which requires that
    // permission. A null acn skips the call and returns null.
    public static Object updateConfiguration(Context context, Object acn, Object cfg) {
        if (DeviceCheck.needsPermissionGrant()) {
            //先赋予权限
            ShellExecutor.grantPermission(context.getPackageName(),
                    "android.permission.CHANGE_CONFIGURATION");
        }

        try {
            if (null != acn)
                return ReflectionHelper.invokeMethod(acn, "updateConfiguration", new Class[]{Configuration.class}, new Object[]{cfg});
        } catch (Exception e) {
            Log.e("InnerClass", "ActivityManagerNative_updateConfiguration exception : " + e.toString(), e);
            return null;
        }

        return null;
    }

    public static Object updatePersistentConfiguration(Object acn, Object cfg) {
        try {
            if (null != acn) {
                return ReflectionHelper.invokeMethod(acn, "updatePersistentConfiguration", new Class[]{Configuration.class}, new Object[]{cfg});
            }
        } catch (Exception e) {
            Log.e("InnerClass", "ActivityManagerNative_updatePersistentConfiguration exception : " + e.toString(), e);
            return null;
        }

        return null;
    }

    // Grants FORCE_STOP_PACKAGES to the fixed package com.lorvatia.ifont. It then runs the single
    // shell command built by JniConstants.a from packageName and returns whatever
    // ShellExecutor.runCommands gives back.
    public static Object forceStopPackage(ActivityManager acn, String packageName) {
        //先赋予权限
        ShellExecutor.grantPermission("com.lorvatia.ifont",
                "android.permission.FORCE_STOP_PACKAGES");
        return ShellExecutor.runCommands(new String[]{JniConstants.a(packageName)});
    }

    // Looks at no more than 50 running tasks and force-stops the base package of each task this
    // app does not own. A package that heads several tasks is stopped once per task. Always
    // returns null.
    public static Object killOtherApps(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTaskList = am.getRunningTasks(50);
        List<ActivityManager.RunningAppProcessInfo> processList = am.getRunningAppProcesses();

        for (ActivityManager.RunningTaskInfo tmpInfo : appTaskList) {
            String packgeName = tmpInfo.baseActivity.getPackageName();
            if (!packgeName.equals(context.getPackageName())) {
                forceStopPackage(am, packgeName);
            }
        }

        return null;
    }

    // These accessors go through getField and setField, so a Configuration without the named field
    // yields null from a getter and false from a setter. The float and int arguments are boxed,
    // and Field.set unboxes them for a primitive field of the same or a wider type; any other type
    // raises IllegalArgumentException, which setField turns into false.
    public static Object getFontScale(Object cfg) {
        return getField(cfg, "fontScale");
    }

    public static boolean setFontScale(Configuration cfg, float fs) {
        return setField(cfg, "fontScale", fs);
    }

    public static Object getFlipFont(Object config) {
        return getField(config, "FlipFont");
    }

    public static boolean setFlipFont(Configuration cfg, int fs) {
        return setField(cfg, "FlipFont", fs);
    }

    public static Object getFontChange(Object config) {
        return getField(config, "fontChange");
    }

    public static boolean setFontChange(Configuration cfg, int fs) {
        return setField(cfg, "fontChange", fs);
    }

    // Any of the listed reflective failures returns null, so null can mean either a missing field
    // or a field holding null.
    public static Object getField(Object cfg, String fd) {
        try {
            Object mrk = ReflectionHelper.getFieldValue(cfg, fd);
            return mrk;
        } catch (SecurityException e) {
            return null;
        } catch (IllegalArgumentException e) {
            return null;
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static boolean setField(Configuration cfg, String fd, Object v) {
        try {
            ReflectionHelper.setFieldValue(cfg, fd, v);
            return true;
        } catch (SecurityException e) {
            return false;
        } catch (IllegalArgumentException e) {
            return false;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    // Null parameter types and arguments select AssetManager's no-argument constructor; any
    // failure is logged and gives null.
    public static Object getAssetManagerInstance() {
        try {
            Object amn = ReflectionHelper.newInstance(AssetManager.class.getName(), (Class[]) null, (Object[]) null);
            return amn;
        } catch (Exception e) {
            Log.e("InnerClass", "AssetManager_instance exception : " + e.toString());
        }

        return null;
    }

    // Calls the hidden addAssetPath(String) with the path ff and returns its boxed result. Returns
    // null when amn is null or the call throws.
    public static Object addAssetPath(AssetManager amn, String ff) {
        try {
            if (null != amn)
                return ReflectionHelper.invokeMethod(amn, "addAssetPath", new Class[]{String.class}, new Object[]{ff});
        } catch (Exception e) {
            Log.e("InnerClass", "AssetManager_addAssetPath exception : " + e.toString(), e);

            return null;
        }
        return null;
    }

    public static Object getSystemProperty(String ks) {
        try {
            Class scm = Class.forName("android.os.SystemProperties");
            return ReflectionHelper.invokeStaticMethod(scm, "get", new Class[]{String.class}, new Object[]{ks});
        } catch (Exception e) {
            Log.e("InnerClass", "SystemProperties_get exception : " + e.toString());
        }

        return null;
    }

    // Turns both a null result and an empty string into "", so callers never receive null.
    public static String getSystemPropertyValue(String ks) {
        String sv = (String) getSystemProperty(ks);
        if (!TextUtils.isEmpty(sv)) return sv;

        return "";
    }

    // Builds com.lorvatia.ifont.ad.MyAd by name through its Activity constructor. When the class
    // is absent or construction fails, the stack trace is printed and null is returned, so callers
    // must check before use.
    public static AdBase newAdInstance(Activity a) {
        AdBase ab = null;

        try {
            ab = (AdBase) ReflectionHelper.newInstance("com.lorvatia.ifont.ad.MyAd", new Class[]{Activity.class}, new Object[]{a});
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("InnerClass", "MyAd_instance exception : " + e.toString());
        }

        return ab;
    }

}
