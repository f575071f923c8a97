/*
 * Reads and writes the system font scale through SystemHelper on the default activity manager's
 * Configuration, and maps a scale to its position in the entryvalues_font_size array. setFontScale
 * applies the scale first. Then, where RomInfo reports a font size setting, it records the index
 * in Settings.System "font_size" and broadcasts when that index moves onto or off 4.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.systemapi.SystemHelper;

public class FontSizeUtils {
	public static void setFontScale(Context context, float value) {
		final Object am = SystemHelper.getActivityManagerDefault();
        Configuration config = (Configuration) SystemHelper.getConfiguration(am);
        SystemHelper.setFontScale(config, value);
        // Devices flagged by DeviceCheck take the persistent update; others go through
        // updateConfiguration with the context.
        if(DeviceCheck.usesPersistentConfig()){
            SystemHelper.updatePersistentConfiguration(am, config);
        } else {
            SystemHelper.updateConfiguration(context, am, config);
        } 
        RomInfo.init();
        if(RomInfo.hasFontSizeSetting()){
			// Store the size index and announce crossing into or out of the largest size
			int index = getFontSizeIndex(context, (float)value);
			// Read before the write below so the comparison sees the old index; an unset value
			// counts as 0.
			int current = Settings.System.getInt(context.getContentResolver(),
					"font_size", 0);
			Settings.System.putInt(context.getContentResolver(),
					"font_size", index);
			// Nothing is sent when the old and new indexes are both below 4, or both equal 4.
			if (current<4 && index == 4) {
				Intent intent = new Intent("android.settings.FONT_SIZE_CHANGED");
				intent.putExtra("large_font", true);
				context.sendBroadcast(intent);
			} else if (current>=4 && index != 4) {
				Intent intent = new Intent("android.settings.FONT_SIZE_CHANGED");
				intent.putExtra("large_font", false);
				context.sendBroadcast(intent);
			}
        }	
	}
	/**
	 * Returns the array index of the current scale, not the float scale.
	 */
	public static int getFontScale(Context context) {
		Object am = SystemHelper.getActivityManagerDefault();
        Configuration config = (Configuration) SystemHelper.getConfiguration(am);
		float scale = (Float)SystemHelper.getFontScale(config);
		return getFontSizeIndex(context, scale);
    }
	/**
	 * For ascending entries this picks the last entry not above scale. With entries 0.85, 1.0 and
	 * 1.15, a scale of 1.1 passes entry 0, stops at entry 1 because 1.1 < 1.15, and returns 1. A
	 * scale above the last entry returns the last index, a scale below the first returns 0, and an
	 * empty array returns 0.
	 */
	private static int getFontSizeIndex(Context context, float scale) {
		String[] sizes = context.getResources().getStringArray(R.array.entryvalues_font_size);
		int index = 0;
		int len = sizes.length;
		for (int i = 0; i < len; i++) {
			float size = Float.parseFloat(sizes[i]);
			if (scale == size) {
				index = i;
				break;
			} else if (scale > size) {
				// Keep going while the scale is not below the next entry
				if (i < (len - 1)
						&& !(scale < Float.parseFloat(sizes[i + 1])))
					continue;
				index = i;
				break;
			} else {
				if (i > 0)
					index = i - 1;
				else
					index = 0;
				break;
			}
		}
		return index;
	}
}
