/*
 * Helpers for the app's screens. Some broadcast an update_permissions intent, protected by a
 * permission, to kill or launch a target package. Others show a kill confirmation dialog, open
 * FontSettingActivity with the chosen font, or classify an ApplicationInfo by its flags. Premium
 * and limit checks are looked up by name on CommonUtil through invokeStaticMethod. Its findMethod
 * helper walks up the superclass chain until a declared method matches.
 */
package com.lorvatia.ifont.perappfonts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class PerAppFontUtils {

    public static void sendKillBroadcast(Context context, String packageName){
        // The framework package "android" is never sent a kill request.
        if(packageName.equals("android")) return;
        Intent intent = new Intent(AppConfig.basePackageName + ".UPDATE_PERMISSIONS");
        intent.putExtra("action", "update_permissions");
        intent.putExtra("Package", packageName);
        intent.putExtra("Kill", true);
        // Sent with a receiver permission, so only receivers that hold that permission get the
        // intent.
        context.sendBroadcast(intent,AppConfig.basePackageName + ".BROADCAST_PERMISSION");
    }

    public static void launchAppWithPermissions(Context context, String packageName) {
        Intent intent = new Intent(AppConfig.basePackageName + ".UPDATE_PERMISSIONS");
        intent.putExtra("action", "update_permissions");
        intent.putExtra("Package", packageName);
        // The same update broadcast as the kill path, but with Kill false, is sent before the app
        // is started.
        intent.putExtra("Kill", false);
        context.sendBroadcast(intent,AppConfig.basePackageName + ".BROADCAST_PERMISSION");
        // Any failure while looking up or starting the launch intent is caught and shown as a
        // toast instead of crashing the caller.
        try {
            intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, R.string.launch_app_error, Toast.LENGTH_LONG).show();
        }
    }

    public static void showKillConfirmDialog(final Context context, final String packageName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.kill_app_text);
        // A null listener means "no" just dismisses the dialog; only "yes" sends the kill
        // broadcast.
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendKillBroadcast(context, packageName);
            }
        });
        builder.show();
    }

    public static void openFontSettings(Context context, String packageName,
                                         String appName, String fontName, String fontPath) {
        Intent intent = new Intent(context, FontSettingActivity.class);
        intent.putExtra("app_pkg", packageName);
        intent.putExtra("app_name", appName);
        intent.putExtra("font_name", fontName);
        intent.putExtra("font_path", fontPath);
        context.startActivity(intent);
    }

    public static boolean isSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    public static boolean isUpdatedSystemApp(ApplicationInfo applicationInfo) {
        return (applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    public static boolean isUserApp(ApplicationInfo applicationInfo) {
        // True only when neither FLAG_SYSTEM nor FLAG_UPDATED_SYSTEM_APP is set, so an updated
        // system app is never treated as a user app.
        return !isSystemApp(applicationInfo) && !isUpdatedSystemApp(applicationInfo);
    }

    // Non-premium users may configure fonts for at most three apps
    public static boolean hasReachedLimit(Context context) {
        if (isPremiumUser(context)) {
            return false;
        }
        // Each key in the font_typeface preferences counts as one configured app. With two keys
        // the result is false; with three or more it is true.
        Set<String> appSet = PrefsManager.getInstance(context).getFontTypefacePrefs().getAll().keySet();
        Set<String> unique = new HashSet<>();
        if (appSet != null) {
            unique.addAll(appSet);
        }

        return unique.size() >= 3;
    }

    public static boolean isPremiumUser(Context context){
        return isPremium(context);
    }

    /**
     * Returns whatever CommonUtil.launchAppLimit returns. If reflection fails, it returns Boolean
     * false, so callers receive an Object that may be a Boolean.
     */
    public static Object getLaunchAppLimit(Context context) {
        try {
            Class commonUtilClass = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
            return invokeStaticMethod(commonUtilClass, "launchAppLimit", new Class[]{Context.class}, new Object[]{context});
        } catch (Exception e) {
            Log.e("", "CommonUtil_launchAppLimit exception : " + e.toString());
            return false;
        }
    }

    public static Boolean isPremium(Context context) {
        try {
            Class commonUtilClass = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
            Object result = invokeStaticMethod(commonUtilClass, "isPremium", new Class[]{Context.class}, new Object[]{context});
            // A result that is not a Boolean throws ClassCastException, which the catch below
            // turns into false.
            return (Boolean) result;
        } catch (Exception e) {
            Log.e("", "CommonUtil_isPremium exception : " + e.toString());
            return false;
        }
    }

    /**
     * Passes the Activity to CommonUtil.checkPoint and returns its result. On any failure it
     * returns Boolean false.
     */
    public static Object checkPoint(Activity context) {
        try {
            Class commonUtilClass = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
            return invokeStaticMethod(commonUtilClass, "checkPoint", new Class[]{Activity.class}, new Object[]{context});
        } catch (Exception e) {
            Log.e("", "CommonUtil_checkPoint exception : " + e.toString());
            return false;
        }
    }

    /**
     * Looks the method up by exact parameter types and invokes it with a null receiver, as a
     * static call. Lookup and invocation exceptions propagate to the callers above, which catch
     * them.
     */
    public static Object invokeStaticMethod(Class cls, String methodName, Class[] paramTypes, Object[] args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method m = findMethod(cls, methodName, paramTypes);
        m.setAccessible(true);
        return m.invoke(null, args);
    }

    // Searches the class and its superclasses for a declared method
    private static Method findMethod(Class cls, String methodName, Class[] paramTypes) throws NoSuchMethodException {
        // Reaching a null superclass ends the recursion once the search has passed the top of the
        // hierarchy without a match.
        if (cls == null) {
            throw new NoSuchMethodException(" No such method ! ");
        }
        try {
            Method m = cls.getDeclaredMethod(methodName, paramTypes);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            return findMethod(cls.getSuperclass(), methodName, paramTypes);
        }
    }
}
