/*
 * Puts a font file under the theme font directory and announces it through named broadcasts that
 * carry the file path and file name. addFont copies first and announces only when the copy
 * succeeds, while deleteFont removes the file before announcing. The path helpers give every
 * method the same location for one font. All public operations synchronize on the class, so a copy
 * and its announcement do not interleave with other calls of this class.
 */
package com.lorvatia.ifont.core.install;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.FontInstaller;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

public class FontBroadcaster {
	private static final String TAG = "i";

	/**
	 * Spaces are removed and a suffix is added, so "My Font" becomes "MyFont_ifont.ttf"; names
	 * that differ only by spaces share one file.
	 */
	public static String fileNameOf(TypefaceFont font) {
		String result = font.getName().replace(" ", "");
		return result + "_ifont.ttf";
	}

	public static String filePathOf(TypefaceFont font) {
		String path = FontPaths.JL_THEME_DIR + "/font";
		return path + File.separator + fileNameOf(font);
	}

	/**
	 * Follows the same type rules as the sdcard copier: an existing target counts as done, and
	 * only an install result of 0 returns true.
	 */
	public synchronized static boolean copyFont(Context context, TypefaceFont font) {
		try {
			int fontType = font.getType();
			int result = -1;
			TypefaceFile file = font.getDisPlayTypeface();

			String path = filePathOf(font);
			if (new File(path).exists()) {
				return true;
			}
			if (font.getType() == 2) {
				result = FontInstaller.installFont(font.getFontPath() + File.separator + file.getFileName(), path);
			} else if (fontType == 1) {
				result = FontInstaller.installFontFromSource(font, file.getFileName(), path);
			} else if (fontType == 3) {
				result = FontInstaller.installFont(font.getFontPath(), path);
			}

			if (result == 0) {
				return true;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public synchronized static void addFont(Context context, TypefaceFont font) {
		if (copyFont(context, font)) {
			sendAddFont(context, font);
		}
	}

	public synchronized static void sendAddFont(Context context, TypefaceFont font) {
		Intent intent = new Intent("com.gionee.setting.ifont.ADD_FONT");
		intent.putExtra("filepath", filePathOf(font));
		intent.putExtra("filename", fileNameOf(font));
		scheduleBroadcast(context, intent);
	}

	public synchronized static void scheduleBroadcast(Context context, Intent intent) {
		// A random request code keeps each pending broadcast separate, so a second font scheduled
		// within the delay does not replace the first.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The add broadcast fires about three seconds later and wakes the device if needed, while
		// the delete, change and reset broadcasts go out at once.
		calendar.add(Calendar.SECOND, 3);

		AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmMgr.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
	}

	public synchronized static void deleteFont(Context context, TypefaceFont font) {
		DownloadUtils.deletePath(filePathOf(font));
		sendDeleteFont(context, font);
	}

	public synchronized static void sendDeleteFont(Context context, TypefaceFont font) {
		Intent intent = new Intent("com.gionee.setting.ifont.DELETE_FONT");
		intent.putExtra("filepath", filePathOf(font));
		intent.putExtra("filename", fileNameOf(font));
		context.sendBroadcast(intent);
	}

	public synchronized static void sendChangeFont(Context context, TypefaceFont font) {
		Intent intent = new Intent("com.gionee.setting.ifont.CHANGE_FONT");
		intent.putExtra("filepath", filePathOf(font));
		intent.putExtra("filename", fileNameOf(font));
		context.sendBroadcast(intent);
	}

	public synchronized static void sendResetFont(Context context) {
		Intent intent = new Intent("com.gionee.setting.ifont.RESET_FONT");
		context.sendBroadcast(intent);
	}
}
