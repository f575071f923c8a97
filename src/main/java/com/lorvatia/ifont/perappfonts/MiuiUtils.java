/*
 * Detects whether the device runs MIUI by reading the ro.miui.ui.version.name system property,
 * which SystemPropReader fetches by calling android.os.SystemProperties.get through Xposed
 * reflection. isMiui caches its answer in a static field after the first check. Failures are
 * written to the Xposed log with a fixed prefix.
 */
package com.lorvatia.ifont.perappfonts;

import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.XposedHelpers;

public class MiuiUtils
{
	static void log(String message) {
		writeLog(message);
	}

	private static void writeLog(String message) {
		XposedBridge.log("GB:Utils: " + message);
	}

	/**
	 * Null means the property has not been checked yet; after the first isMiui call it holds the
	 * cached answer.
	 */
	private static Boolean isMiuiCache = null;
	public static boolean isMiui() {
		if (isMiuiCache != null) {
			return isMiuiCache;
		}

		String res = SystemPropReader.getSystemProperty("ro.miui.ui.version.name");
		if (res != null) {
			try {
				// The property counts as MIUI only if its second character is a digit: for "A5",
				// substring(1,2) is "5" and parses. A value shorter than two characters or with a
				// non-digit there throws, and the exception falls through to the false result.
				Integer.parseInt(res.substring(1, 2));
				isMiuiCache = true;
				return isMiuiCache;
			} catch (Exception ignore) {	}
		}
		isMiuiCache = false;
		return isMiuiCache;
	}

	static class SystemPropReader extends PerAppFontUtils {
		public static String getSystemProperty(String propName) {
			String result = null;

			try {
				// Returns null on any failure, and isMiui treats null as not MIUI.
				result = (String) XposedHelpers.callStaticMethod(XposedHelpers.findClass("android.os.SystemProperties", null),
						"get", new Object[] {propName});
			} catch (Throwable t) {
				MiuiUtils.log("SystemProp.get failed: " + t.getMessage());
			}

			return result;
		}
	}

}
