/*
 * Classifies the device ROM into a vendor constant by probing system properties once, when the
 * shared instance is constructed. The is*Rom methods then compare that cached value. Static
 * helpers read the live activity-manager configuration through SystemUtils to see whether
 * font-related fields are present, and they parse Sense and MIUI version digits. The
 * has*ThemeManager checks combine package presence with property checks and do not depend on the
 * cached type.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.sysutil.SystemUtils;
import com.lorvatia.ifont.util.AdEligibility;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class to detect ROM type
 * 
 */
public class RomDetector {
	public static final int SAMSUNG   =  0;
	public static final int MEIZU     =  1;
	public static final int SONY      =  2;
	public static final int XIAOMI    =  4;
	public static final int HTC        =  7;
    public static final int VIVO       = 10;

    private Context context;
	private int romType;
	/**
	 * Public and shared by getDefault and getInstance; whichever runs first fixes the context and
	 * the detected type for all later callers.
	 */
	public static RomDetector instance;
	
	/**
	 * romType is computed once here and never refreshed, so property changes after construction
	 * are not seen.
	 */
	public RomDetector(Context context) {
        this.context = context;
        romType = detectRom(context);
	}

    public static RomDetector getDefault() {
        if (instance ==null) {
            instance =  new RomDetector(IFontApplication.getInstance());
        }
        return instance;
    }

	public static RomDetector getInstance(Context context) {
		if (instance == null) {
			instance = new RomDetector(context);
		}
		return instance;
	}
	
	/**
	 * Returns the first match in priority order: any Sony semc property, then a Funtouch OS name,
	 * then a scan of brand, manufacturer and host. It returns -1 when nothing matches.
	 */
	public static int detectRom(Context context) {
		String pda_type = SystemUtils.getSystemPropertyShell("ro.build.PDA");
		String extra_version = SystemUtils.getSystemPropertyShell("ro.build.hidden_ver");
		String build_changelist = SystemUtils.getSystemPropertyShell("ro.build.changelist");
		String prop1 = SystemUtils.getSystemPropertyShell("ro.semc.product.model");
		String prop2 = SystemUtils.getSystemPropertyShell("ro.semc.ms_type_id");
		String prop3 = SystemUtils.getSystemPropertyShell("ro.semc.version.fs");
		String prop4 = SystemUtils.getSystemPropertyShell("ro.semc.product.name");
		String prop5 = SystemUtils.getSystemPropertyShell("ro.semc.product.device");

		// A single non-empty semc property is enough for SONY, ahead of every other check.
		if (!TextUtils.isEmpty(prop1) || !TextUtils.isEmpty(prop2) || !TextUtils.isEmpty(prop3)
				|| !TextUtils.isEmpty(prop4) || !TextUtils.isEmpty(prop5)) {
			return SONY;
		}
		// Returns VIVO only if the OS name contains the case-sensitive text "Funtouch".
		String vivoOsName = SystemUtils.getSystemPropertyShell("ro.vivo.os.name");
		if (!TextUtils.isEmpty(vivoOsName) && vivoOsName.contains("Funtouch")) {
            return VIVO;
        } else {
			Map<String, String> props = new HashMap<String, String>();
			props.put("ro.product.brand", SystemUtils.getSystemPropertyShell("ro.product.brand"));
			props.put("ro.product.manufacturer", SystemUtils.getSystemPropertyShell("ro.product.manufacturer"));
			props.put("ro.build.host", SystemUtils.getSystemPropertyShell("ro.build.host"));
            // The map is a HashMap, so the three properties are scanned in no fixed order; if two
            // of them name different vendors, the result depends on iteration order.
            for(Object key : props.keySet()) {
				String value = props.get(key);
				if (!TextUtils.isEmpty(value)) {
					// Checked case-insensitively, Meizu and Flyme first. For example, a brand of
					// "Xiaomi" becomes "XIAOMI", misses the Meizu and Sony tests and returns
					// XIAOMI (4).
					if (value.toUpperCase().indexOf("MEIZU") != -1
							|| value.toUpperCase().indexOf("FLYME") != -1) {
						return  MEIZU;
					} else if (value.toUpperCase().indexOf("SONY") != -1
                            || value.toUpperCase().indexOf("XPERIA") != -1
							|| value.toUpperCase().indexOf("SEMC") != -1
							|| value.toUpperCase().indexOf("SONY ERICSSON") != -1) {
						return SONY;
					} else if (value.toUpperCase().indexOf("XIAOMI") != -1) {
                        return XIAOMI;
                    } else if (value.toUpperCase().indexOf("HTC") != -1) {
                        return HTC;
                    } else if (value.toUpperCase().indexOf("SAMSUNG") != -1) {
                        return SAMSUNG;
                    }
				}
			}
		}
		// Reached when no property matches; none of the is*Rom methods treat -1 as true.
		return -1;
	}

    /**
     * True when the flipFont object read from the current configuration is non-null.
     */
    public static boolean hasOverrideConfig() {
        Object am = SystemUtils.getActivityManagerNative();
        Configuration config = (Configuration) SystemUtils.getConfiguration(am);
        Object flipFont = SystemUtils.getFlipFont(config);
        return flipFont != null;
    }

    /**
     * On HTC ROMs with a Sense version of 5 or lower this returns false without reading the
     * configuration; on every other ROM it reports whether fontChange is non-null.
     */
    public static boolean needsConfigRefresh() {
        if (!getDefault().isHtcRom()
                || getSenseVersion() > 5) {
            Object am = SystemUtils.getActivityManagerNative();
            Configuration config = (Configuration) SystemUtils.getConfiguration(am);
            Object fontChange = SystemUtils.getFontChange(config);
            return fontChange != null;
        }
        return false;
    }

    /**
     * Only the first character is parsed, so "6.0" gives 6. A null property gives -1, and an empty
     * or non-numeric value is caught and gives 0.
     */
    public static int getSenseVersion() {
        String senseRev = SystemUtils.getSystemPropertyShell("ro.build.sense.version");
        if (senseRev != null) {
            try {
                return Integer.parseInt(senseRev.substring(0, 1));
            } catch (Exception ignored) {
            }
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Parses the single character after the first, so "V8" gives 8. Null gives -1, and a string
     * too short or non-numeric gives 0.
     */
    public static int getMiuiVersion() {
        String miuiVersion = SystemUtils.getSystemPropertyShell("ro.miui.ui.version.name");
        if (miuiVersion != null) {
            try {
                return Integer.parseInt(miuiVersion.substring(1, 2));
            } catch (Exception ignored) {
            }
        } else {
            return -1;
        }
        return 0;
    }

    public boolean isFlymeRom() {
        return romType == MEIZU;
    }

    //sony etc
    public boolean isSonyRom() {
        return romType == SONY;
    }

    public boolean isHtcRom() {
        return romType == HTC;
    }

    public boolean hasHuaweiThemeManager() {
        return ThemeUtils.isPackageInstalled(context, "com.huawei.android.thememanager");
    }

    public boolean hasBaiduThemeManager() {
        return ThemeUtils.isPackageInstalled(context, "com.baidu.thememanager.ui");
    }

    public boolean hasAndroidThemeManager() {
        return ThemeUtils.isPackageInstalled(context, "com.android.thememanager");
    }

    public boolean hasLegacyThemeManager() {
        return false;
    }

    public boolean hasYunosThemeManager() {
        return ThemeUtils.isPackageInstalled(context, "com.yunos.theme.thememanager");
    }

    /**
     * Only the exact text "yes" counts; any other value, including "YES", gives false.
     */
    public boolean isOverseaIfontSupported() {
        String ifontSupport = SystemUtils.getSystemPropertyShell("ro.gn.oversea.ifont_support");
        return !TextUtils.isEmpty(ifontSupport) && ifontSupport.equals("yes");
    }

    /**
     * Repeats the Funtouch test on its own, so a device classified as SONY can still pass if the
     * package and property are present.
     */
    public boolean hasVivoThemeManager() {
        String vivoOsName = SystemUtils.getSystemPropertyShell("ro.vivo.os.name");
        boolean isVivoRom = (!TextUtils.isEmpty(vivoOsName)
                && vivoOsName.contains("Funtouch"));
        return ThemeUtils.isPackageInstalled(context, "com.bbk.theme") && isVivoRom;
    }

    public boolean canUseFontTheme() {
        return ThemeUtils.hasCyanogenThemes(context) && AdEligibility.isEligible();
    }
}
