/*
 * Platform checks by API level: what the running Android release offers to the font, settings
 * and ad code.
 */
package com.lorvatia.ifont.util;

import android.os.Build;

public class AdEligibility {

    /** Ice Cream Sandwich and later: security settings, persistent configuration, theme fonts, ads. */
    public static boolean isEligible() {
        return Build.VERSION.SDK_INT >= 14;
    }

    /** Marshmallow and later: the font scale is changed in the system's display settings. */
    public static boolean hasLicense() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** Jelly Bean MR1 and later need CHANGE_CONFIGURATION granted before a configuration update. */
    public static boolean shouldGrantPermissions() {
        return Build.VERSION.SDK_INT >= 17;
    }

    /** The system fonts hold Roboto from Ice Cream Sandwich on. */
    public static boolean hasRobotoFonts() {
        return Build.VERSION.SDK_INT >= 14;
    }

    /** The system fonts hold Roboto Condensed from Jelly Bean on. */
    public static boolean hasRobotoCondensedFonts() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /** From Lollipop on MTLmr3m.ttf is left as it is. */
    public static boolean excludesMtlmr3m() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /** Gingerbread (API 10) and later: FlipFont's selection file names the font after a "#". */
    public static boolean isG10e() {
        return Build.VERSION.SDK_INT >= 10;
    }

    public static boolean isAdFree() {
        return !isEligible();
    }
}
