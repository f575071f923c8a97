/*
 * Reads and changes the system font scale by getting the activity manager's Configuration through
 * SystemUtils. It maps a scale to its position in the entryvalues_font_size array. setFontSize
 * writes the scale with updatePersistentConfiguration when AdEligibility.isEligible() is true and
 * with updateConfiguration otherwise. When RomDetector reports an override config, it then copies
 * the index into the font_size system setting and broadcasts a change when index 4 is entered or
 * left.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.sysutil.SystemUtils;

public class FontSizeUtil {
    /**
     * Reads the live scale the same way setFontSize does and turns it into an array index.
     */
    public static int getCurrentFontSizeIndex(Context context) {
        return findFontSizeIndex(context, (Float) SystemUtils.getFontScale((Configuration) SystemUtils.getConfiguration(SystemUtils.getActivityManagerNative())));
    }

    public static void setFontSize(Context context, float f) {
        Object activityManagerNative = SystemUtils.getActivityManagerNative();
        Configuration configuration = (Configuration) SystemUtils.getConfiguration(activityManagerNative);
        SystemUtils.setFontScale(configuration, f);
        if (AdEligibility.isEligible()) {
            SystemUtils.updatePersistentConfiguration(activityManagerNative, configuration);
        } else {
            SystemUtils.updateConfiguration(context, activityManagerNative, configuration);
        }
        RomDetector.getDefault();
        if (RomDetector.hasOverrideConfig()) {
            int findFontSizeIndex = findFontSizeIndex(context, f);
            // The old value is read before overwriting so the broadcast depends on the transition.
            // Examples: 2 to 4 sends large_font true, 4 to 1 sends false, 2 to 3 sends nothing.
            int i = Settings.System.getInt(context.getContentResolver(), "font_size", 0);
            Settings.System.putInt(context.getContentResolver(), "font_size", findFontSizeIndex);
            if (i < 4 && findFontSizeIndex == 4) {
                Intent intent = new Intent("android.settings.FONT_SIZE_CHANGED");
                intent.putExtra("large_font", true);
                context.sendBroadcast(intent);
            } else if (i >= 4 && findFontSizeIndex != 4) {
                Intent intent2 = new Intent("android.settings.FONT_SIZE_CHANGED");
                intent2.putExtra("large_font", false);
                context.sendBroadcast(intent2);
            }
        }
    }

    // Index of the configured size entry that the scale matches or lies just above.
    private static int findFontSizeIndex(Context context, float f) {
        // Expects ascending values. Example with 0.85, 1.0, 1.15: a scale of 1.0 gives 1, 1.05
        // gives 1, 0.5 gives 0 and 2.0 gives the last index, 2. An empty array gives 0.
        int i = 0;
        String[] stringArray = context.getResources().getStringArray(R.array.entryvalues_font_size);
        int length = stringArray.length;
        int i2 = 0;
        while (i2 < length) {
            float parseFloat = Float.parseFloat(stringArray[i2]);
            if (f == parseFloat) {
                return i2;
            }
            if (f > parseFloat) {
                if (i2 >= length - 1 || f < Float.parseFloat(stringArray[i2 + 1])) {
                    return i2;
                }
                i2++;
            } else if (i2 > 0) {
                return i2 - 1;
            } else {
                return i;
            }
        }
        return i;
    }
}
