/*
 * The font change mode: the pref_font_change_mode setting, or for -1 (auto) the mode that the
 * device's ROM offers: a vendor theme manager, Samsung FlipFont, HTC fonts, else the root copy.
 */
package com.lorvatia.ifont.core;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.sysutil.SystemUtils;

public class FontTypeChecker {

    public static int currentFontType() {
        IFontApplication app = IFontApplication.getInstance();
        int mode = SettingsStore.getInstance(app).getIntPref(app.getString(R.string.pref_font_change_mode),
                app.getString(R.string.pref_font_change_mode_default));
        if (mode != -1) {
            return mode;
        }
        RomDetector rom = RomDetector.getDefault();
        if (rom.hasAndroidThemeManager()) {
            return 3;
        } else if (rom.hasHuaweiThemeManager()) {
            return 5;
        } else if (rom.hasBaiduThemeManager()) {
            return 8;
        } else if (rom.hasVivoThemeManager()) {
            return 10;
        } else if (rom.hasYunosThemeManager()) {
            return 12;
        } else if (rom.isOverseaIfontSupported()) {
            return 13;
        } else if (rom.isHtcRom() && RomDetector.needsConfigRefresh()) {
            return 14;
        } else if (SystemUtils.getFlipFont(app.getResources().getConfiguration()) != null) {
            // Samsung's configuration carries a FlipFont field.
            return 1;
        }
        return 0;
    }

    /** The recovery mode, whose fonts go in through a flash zip and a reboot to recovery. */
    public static boolean isArabicType() {
        return currentFontType() == 6;
    }
}
