/*
 * Helpers shared by the per-app font screens. Several methods call static methods of
 * com.lorvatia.ifont.core.util.CommonUtil by reflection. Any failure to find or call it is logged, and
 * false is returned instead of an exception. Other methods send an UPDATE_PERMISSIONS broadcast
 * naming a package and a Kill flag, restricted to receivers holding the BROADCAST_PERMISSION
 * permission. The rest open the font settings screen or apply a three-font limit to non-premium
 * users.
 */
package com.lorvatia.ifont.perappfonts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class AppUtils{
	
	/**
	 * Returns whatever CommonUtil.checkPoint returns, or Boolean false on failure;
	 * FontSettingActivity ignores the value.
	 */
	public static Object checkPoint(Activity activity){
		try {
			Class<?> clazz = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
			return invokeCommonUtil(clazz, "checkPoint", new Class[] {Activity.class}, new Object[] { activity });
		} catch (Exception e) {
			Log.e("", "CommonUtil_checkPoint exception : "+ e.toString());	
		}
		return false;
	}
	
	public static Object showAdBanner(Activity activity, ViewGroup viewGroup){
		try {
			Class<?> clazz = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
			return invokeCommonUtil(clazz, "showAdBanner", new Class[] {Activity.class, ViewGroup.class}, new Object[] { activity, viewGroup });
		} catch (Exception e) {
			Log.e("", "CommonUtil_showAdBanner exception : "+ e.toString());	
		}
		return false;
	}
	
	/**
	 * Invokes with a null receiver, so the target must be static; exceptions thrown by the target
	 * arrive wrapped in InvocationTargetException.
	 */
	public static Object invokeCommonUtil(Class<?> clazz,String methodName,Class<?>[] parameterTypes,Object[] args)
		throws IllegalAccessException, NoSuchMethodException, InvocationTargetException{
		Method method = findMethod(clazz, methodName, parameterTypes);
		method.setAccessible(true);
		
		return  method.invoke(null, args);
	}
	
	private static Method findMethod(Class<?> clazz, String name,
			Class<?>[] parameterTypes) throws NoSuchMethodException {
		if (clazz == null) {
			// Reached once the walk has passed java.lang.Object, whose superclass is null.
			throw new NoSuchMethodException(" No such method ! ");
		}
		Method method = null;
		try {
			// getDeclaredMethod sees private methods but not inherited ones, hence the walk up the
			// superclass chain on failure.
			method = clazz.getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
		} catch (NoSuchMethodException e) {
			method = findMethod(clazz.getSuperclass(), name, parameterTypes);
		}
		return method;
	}
	
	public static void updatePermissionsAndKill(Context context, String pkg){
		// The android package itself is never targeted here.
		if(!pkg.equals("android")){
			Intent i = new Intent(AppConstants.authorityPackage + ".UPDATE_PERMISSIONS");
			i.putExtra("action", "update_permissions");
			i.putExtra("Package", pkg);
			i.putExtra("Kill", true);
			context.sendBroadcast(i, AppConstants.authorityPackage + ".BROADCAST_PERMISSION");		
		}
	}
		
	/**
	 * After an edit: on Android 7 and later the data folders are opened to other apps again, and
	 * the module is asked to grant the app what it needs to read its font, without killing it.
	 */
	public static void notifyPrefsChanged(Context context, String pkg){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			PrefsManager.getInstance(context).fixFilePermissions();
		}
		Intent i = new Intent(AppConstants.authorityPackage + ".UPDATE_PERMISSIONS");
		i.putExtra("action", "update_permissions");
		i.putExtra("Package", pkg);
		i.putExtra("Kill", false);
		context.sendBroadcast(i, AppConstants.authorityPackage + ".BROADCAST_PERMISSION");
	}

	public static void openFontSettings(Context context, String app_pkg, String app_name, String font_name, String font_path){
		Intent i = new Intent(context, FontSettingActivity.class);
		i.putExtra("app_pkg", app_pkg);
		i.putExtra("app_name", app_name);
		i.putExtra("font_name", font_name);
		i.putExtra("font_path", font_path);
		context.startActivity(i);
	}
	
	public static boolean isFontLimitReached(Context context) {
		boolean isReached = false;

		if (!AppUtils.isPremiumUser(context)) {
			// Every key in the font_typeface file counts as one configured font.
			SharedPreferences prefs = PrefsManager.getInstance(context).getFontTypefacePrefs();
			Set<String> fontKeys = prefs.getAll().keySet();
			Set<String> fontSet = new HashSet<String>();

			if (fontKeys != null)
				fontSet.addAll(fontKeys);

			// Example: with three keys stored, 3 >= 3 and the limit is reached; premium users skip
			// the count and always get false.
			if (fontSet.size() >= 3){
				isReached = true;
			}
		}
		return isReached;
	}
	
	public static boolean isSystemApp(ApplicationInfo pInfo) {
		return ((pInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
	}
	
	public static boolean isUserApp(ApplicationInfo pInfo) {
		// An updated system app carries FLAG_UPDATED_SYSTEM_APP and is not counted as a user app
		// either.
		return !isSystemApp(pInfo) && !isFlagged(pInfo);
	}
	
	public static boolean isFlagged(ApplicationInfo pInfo) {
		return ((pInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0);
	}
	
	public static void launchApp(Context context, String pkg){
		// Sends the same broadcast as updatePermissionsAndKill but with Kill false, before
		// launching; unlike that method it does not skip the android package.
		Intent i = new Intent(AppConstants.authorityPackage + ".UPDATE_PERMISSIONS");
		i.putExtra("action", "update_permissions");
		i.putExtra("Package", pkg);
		i.putExtra("Kill", false);
		context.sendBroadcast(i, AppConstants.authorityPackage + ".BROADCAST_PERMISSION");
		try {
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
			context.startActivity(launch);
		} catch (Exception e) {
			// Any failure while looking up or starting the launch intent ends in a toast rather
			// than a crash.
			Toast.makeText(context, R.string.launch_app_error, Toast.LENGTH_LONG).show();
		}
	}
	
	public static Boolean isPremium(Context context) {
		try {
			Class<?> clazz = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
			return (Boolean) invokeCommonUtil(clazz, "isPremium", new Class[] {Context.class}, new Object[] { context });
		} catch (Exception e) {
			Log.e("", "CommonUtil_isPremium exception : "+ e.toString());	
		}
		// A reflection failure counts as not premium.
		return false;
	}
	
	public static boolean isPremiumUser(Context paramContext) {
		return isPremium(paramContext);
	}
	
	public static Object checkLaunchLimit(Context context) {
		try {
			Class<?> clazz = Class.forName("com.lorvatia.ifont.core.util.CommonUtil");
			return invokeCommonUtil(clazz, "launchAppLimit",new Class[] {Context.class}, new Object[] { context });
		} catch (Exception e) {
			Log.e("", "CommonUtil_launchAppLimit exception : "+ e.toString());	
		}
		return false;
	}
	
	public static void showKillDialog(Context context, String pkg){
		AlertDialog.Builder dialog = new AlertDialog.Builder(context);
		dialog.setMessage(R.string.kill_app_text);
		dialog.setNegativeButton(android.R.string.no, null);
		dialog.setPositiveButton(android.R.string.yes, new KillAppClickListener(context, pkg));
		dialog.show();
	}
}
