/*
 * Classifies the running firmware from system properties read through SystemHelper and answers
 * feature questions about it. The constructor runs detectRomType once and caches the result in
 * romType, which the isX checks compare against the ROM_ constants. The remaining checks read
 * properties, or look for enabled theme packages, on every call. Static helpers parse version
 * digits from properties and query the system Configuration for font fields. getInstance and
 * getInstanceFor share one static instance, so whichever runs first fixes the Context.
 */
package com.lorvatia.ifont.core.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.lorvatia.ifont.App;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.systemapi.SystemHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RomInfo {

    /**
     * detectRomType returns this when nothing matched; the values are only compared for equality,
     * never ordered.
     */
    public static final int ROM_ONEOF = -1;
    public static final int ROM_MEIZU = 1;
    public static final int ROM_SONY = 2;
    public static final int ROM_SAMSUNG = 0;
    public static final int ROM_HTC = 7;
    public static final int ROM_MIUI = 4;
    public static final int ROM_VIVO = 10;

    public static RomInfo instance;
    private Context context;
    private int romType;

    /**
     * Uses App.getInstance() as the Context. Once an instance exists, getInstanceFor returns it
     * and ignores its argument.
     */
    public static RomInfo getInstance() {
        if (instance == null) {
            instance = new RomInfo(App.getInstance());
        }
        return instance;
    }

    public static RomInfo getInstanceFor(Context context) {
        if (instance == null) {
            instance = new RomInfo(context);
        }
        return instance;
    }

    public RomInfo(Context context) {
        this.context = context;
        romType = detectRomType(context);
    }

    public boolean isMeizu() {
        return romType == ROM_MEIZU;
    }

    public boolean isXiaomi() {
        return romType == ROM_MIUI;
    }

    public boolean isSony() {
        return romType == ROM_SONY;
    }

    public boolean isHtc() {
        return romType == ROM_HTC;
    }


    /**
     * Returns false when romType is ROM_HTC and getSenseVersion is at most 5, which includes a
     * missing property (-1). Otherwise it returns true only when getFlipFont finds a value in the
     * activity manager's Configuration. For other ROM types short-circuiting skips getSenseVersion
     * entirely.
     */
    public static boolean isFontSupportedByConfig() {
        if (getInstance().isHtc() && getSenseVersion() <= 5) {
            return false;
        }

        Object flipFont = SystemHelper.getFlipFont((Configuration) SystemHelper.getConfiguration(SystemHelper.getActivityManagerDefault()));
        if (flipFont != null) {
            return true;
        }


        return false;
    }

    /**
     * Applies the same ROM_HTC and version gate as isFontSupportedByConfig, but tests
     * getFontChange instead of getFlipFont.
     */
    public static boolean isFontSupportedByConfigAlt() {
        if (getInstance().isHtc() && getSenseVersion() <= 5) {
            return false;
        }
        if (SystemHelper.getFontChange((Configuration) SystemHelper.getConfiguration(SystemHelper.getActivityManagerDefault())) != null) {
            return true;
        }
        return false;
    }


    /**
     * Parses only the first character of ro.build.sense.version: "5.0" gives 5 and "10.0" gives 1.
     * A missing property gives -1. An empty value or a non-digit first character throws inside the
     * try and gives 0.
     */
    public static int getSenseVersion() {
        String verStr = SystemHelper.getSystemPropertyValue("ro.build.sense.version");
        if (verStr != null) {
            int ver = 0;
            try {
                ver = Integer.parseInt(verStr.substring(0, 1));
            } catch (Exception e) {
            }
            return ver;
        }
        return -1;
    }

    /**
     * Parses only the second character of ro.miui.ui.version.name: "V6" gives 6 and "V12" gives 1.
     * A missing property gives -1, and a value shorter than two characters or a non-digit there
     * gives 0.
     */
    public static int getMiuiVersion() {
        String toolVersion = SystemHelper.getSystemPropertyValue("ro.miui.ui.version.name");
        if (toolVersion != null) {
            int ver = 0;
            try {
                ver = Integer.parseInt(toolVersion.substring(1, 2));
            } catch (Exception e) {
            }
            return ver;
        }
        return -1;
    }

    public boolean hasHuaweiThemeManager() {
        return FontUtils.isPackageEnabled(context, "com.huawei.android.thememanager");
    }

    public boolean hasBaiduThemeManager() {
        return FontUtils.isPackageEnabled(context, "com.baidu.thememanager.ui");
    }
    public boolean hasDefaultThemeManager() {
        return FontUtils.isPackageEnabled(context, "com.android.thememanager");
    }
    /**
     * Since getMiuiVersion returns -1 or 0 on missing or unparsable values, both cases yield false
     * here.
     */
    public boolean isMiuiAtLeastSix() {
        return getMiuiVersion() >= 6;
    }

    /**
     * Needs the coolshow package enabled and the brand keyword in one of three properties; the
     * package lookup runs even when the brand does not match.
     */
    public boolean isQikuWithCoolShow() {
        boolean hasCoolShowApp = FontUtils.isPackageEnabled(context, "com.yulong.android.coolshow");
        return isBrandOf("qiku") && hasCoolShowApp;
    }

    public boolean isCoolpadWithCoolShow() {
        boolean hasCoolShowApp = FontUtils.isPackageEnabled(context, "com.yulong.android.coolshow");
        return isBrandOf("coolpad") && hasCoolShowApp;
    }

    public boolean hasYunosThemeManager() {
        return FontUtils.isPackageEnabled(context, "com.yunos.theme.thememanager");
    }

    /**
     * Returns true only for the exact value "yes"; isEmpty also covers null before equals is
     * called.
     */
    public boolean isOverseaIfontSupported() {
        String ifontSupport = SystemHelper.getSystemPropertyValue("ro.gn.oversea.ifont_support");
        if (!TextUtils.isEmpty(ifontSupport) && ifontSupport.equals("yes")) {
            return true;
        }
        return false;
    }

    /**
     * Needs both an enabled com.bbk.theme package and the same ro.vivo.os.name text test that
     * detectRomType uses on its own.
     */
    public boolean isVivoFuntouch() {
        String osType = SystemHelper.getSystemPropertyValue("ro.vivo.os.name");
        boolean isFuntouch = !TextUtils.isEmpty(osType) && osType.contains("Funtouch");
        return FontUtils.isPackageEnabled(context, "com.bbk.theme") && isFuntouch;
    }

    public boolean isSpecialDevice() {
        return FontUtils.hasCyanogenThemeApp(context) && DeviceCheck.isEnabled();
    }

    /**
     * Runs a case-insensitive substring search for the keyword in brand, manufacturer and build
     * host. Empty or null values are skipped, and the first hit ends the loop.
     */
    public boolean isSamsungDevice() {
        String pda = SystemHelper.getSystemPropertyValue("ro.build.PDA");
        String hiddenVer = SystemHelper.getSystemPropertyValue("ro.build.hidden_ver");
        String changelist = SystemHelper.getSystemPropertyValue("ro.build.changelist");

        Map<String, String> systemProps = new HashMap<String, String>();
        systemProps.put("ro.product.brand", SystemHelper.getSystemPropertyValue("ro.product.brand"));
        systemProps.put("ro.product.manufacturer", SystemHelper.getSystemPropertyValue("ro.product.manufacturer"));
        systemProps.put("ro.build.host", SystemHelper.getSystemPropertyValue("ro.build.host"));
        boolean ifIsSamsung = false;
        Iterator<String> iterator = systemProps.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String prop = systemProps.get(key);
            if (!TextUtils.isEmpty(prop)) {
                int idx = prop.toUpperCase().indexOf("SAMSUNG");
                if (idx != -1) {
                    ifIsSamsung = true;
                    break;
                }
            }
        }

        return ifIsSamsung;
    }

    /**
     * Returns true when ro.build.version.opporom has any non-empty value.
     */
    public static boolean isOppoRom() {
        String name = SystemHelper.getSystemPropertyValue("ro.build.version.opporom");
        if (!TextUtils.isEmpty(name)) {
            return true;
        }
        return false;
    }
    /**
     * Generic form of the keyword search. Both sides are upper-cased and compared as substrings,
     * so a manufacturer value "AcmeMobile" matches isBrandOf("acme"), and so would any longer
     * value that contains it.
     */
    public boolean isBrandOf(String brand) {

        Map<String, String> systemProps = new HashMap<String, String>();
        systemProps.put("ro.product.brand", SystemHelper.getSystemPropertyValue("ro.product.brand"));
        systemProps.put("ro.product.manufacturer", SystemHelper.getSystemPropertyValue("ro.product.manufacturer"));
        systemProps.put("ro.build.host", SystemHelper.getSystemPropertyValue("ro.build.host"));
        boolean ifIsBrand = false;
        Iterator<String> iterator = systemProps.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String prop = systemProps.get(key);
            if (!TextUtils.isEmpty(prop)) {
                int idx = prop.toUpperCase().indexOf(brand.toUpperCase());
                if (idx != -1) {
                    ifIsBrand = true;
                    break;
                }
            }
        }

        return ifIsBrand;
    }

    /**
     * Any non-empty ro.semc property returns ROM_SONY through the final return. Otherwise the
     * ro.vivo.os.name test runs, then brand, manufacturer and build host are scanned against
     * keywords in a fixed order. The first hit returns, so a value holding both the ROM_HTC and
     * ROM_SAMSUNG keywords yields ROM_HTC. No hit gives ROM_ONEOF.
     */
    public static int detectRomType(Context context) {
        String pda = SystemHelper.getSystemPropertyValue("ro.build.PDA");
        String hiddenVer = SystemHelper.getSystemPropertyValue("ro.build.hidden_ver");
        String changelist = SystemHelper.getSystemPropertyValue("ro.build.changelist");
        String semcProductModel = SystemHelper.getSystemPropertyValue("ro.semc.product.model");
        String msTypeId = SystemHelper.getSystemPropertyValue("ro.semc.ms_type_id");
        String fsVersion = SystemHelper.getSystemPropertyValue("ro.semc.version.fs");
        String semcProductName = SystemHelper.getSystemPropertyValue("ro.semc.product.name");
        String semcProductDevice = SystemHelper.getSystemPropertyValue("ro.semc.product.device");

        // If even one of the five ro.semc properties is non-empty, every other test is skipped.
        if (TextUtils.isEmpty(semcProductModel) && TextUtils.isEmpty(msTypeId)
                && TextUtils.isEmpty(fsVersion) && TextUtils.isEmpty(semcProductName)
                && TextUtils.isEmpty(semcProductDevice)) {
            String osType = SystemHelper.getSystemPropertyValue("ro.vivo.os.name");
            if (!TextUtils.isEmpty(osType) && osType.contains("Funtouch")) {
                return ROM_VIVO;
            } else {
                Map<String, String> systemProps = new HashMap<String, String>();
                systemProps.put("ro.product.brand", SystemHelper.getSystemPropertyValue("ro.product.brand"));
                systemProps.put("ro.product.manufacturer", SystemHelper.getSystemPropertyValue("ro.product.manufacturer"));
                systemProps.put("ro.build.host", SystemHelper.getSystemPropertyValue("ro.build.host"));

                // HashMap iteration order decides which of the three properties is scanned first.
                // When two properties match different keywords, that order picks the result.
                Iterator<String> iterator = systemProps.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String prop = systemProps.get(key);
                    if (!TextUtils.isEmpty(prop)) {
                        int idx = prop.toUpperCase().indexOf("MEIZU");
                        if (idx != -1) {
                            return ROM_MEIZU;
                        }
                        idx = prop.toUpperCase().indexOf("FLYME");
                        if (idx != -1) {
                            return ROM_MEIZU;
                        }

                        idx = prop.toUpperCase().indexOf("SONY");
                        if (idx != -1) {
                            return ROM_SONY;
                        }
                        idx = prop.toUpperCase().indexOf("XPERIA");
                        if (idx != -1) {
                            return ROM_SONY;
                        }
                        idx = prop.toUpperCase().indexOf("SEMC");
                        if (idx != -1) {
                            return ROM_SONY;
                        }
                        idx = prop.toUpperCase().indexOf("SONY ERICSSON");
                        if (idx != -1) {
                            return ROM_SONY;
                        }

                        idx = prop.toUpperCase().indexOf("XIAOMI");
                        if (idx != -1) {
                            return ROM_MIUI;
                        }
                        idx = prop.toUpperCase().indexOf("HTC");
                        if (idx != -1) {
                            return ROM_HTC;
                        }

                        idx = prop.toUpperCase().indexOf("SAMSUNG");
                        if (idx != -1) {
                           return ROM_SAMSUNG;
                        }
                    }
                }
            }

            return ROM_ONEOF;
        }
        return ROM_SONY;
    }

    public boolean isOneOfSupported() {
        return false;
    }
}
