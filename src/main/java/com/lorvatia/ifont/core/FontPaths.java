/*
 * Where the app keeps its files: the ifont folder on external storage with its downloads, custom
 * fonts, backups, previews, thumbnails, exported themes and APKs; private temporary folders; the
 * kinds of cached font sets; and the update server list.
 */
package com.lorvatia.ifont.core;

import android.os.Environment;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.core.util.LocaleUtil;
import com.lorvatia.ifont.jni.JniConstants;

import java.util.ArrayList;
import java.util.List;

public class FontPaths {

    public static final String sdcardRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String SDCARD_IFONT_DIR = sdcardRoot + "/ifont";
    public static final String ROOT_DIR = SDCARD_IFONT_DIR;
    public static final String CUSTOM_DIR = SDCARD_IFONT_DIR + "/custom";
    public static final String BACKUP_DIR = SDCARD_IFONT_DIR + "/backup";
    /** Backups of the system fonts that a root apply replaces. */
    public static final String REL_BACKUP_PATH = BACKUP_DIR + "/fonts";
    /** The folder that the font-folder change mode writes instead of /system/fonts. */
    public static final String REL_FONT_FOLDER_PATH = "/data/fonts";
    public static final String BAHA_PATH = REL_FONT_FOLDER_PATH;
    public static final String CACHE_ROOT = SDCARD_IFONT_DIR + "/.cache";
    public static final String CACHE_DIR = CACHE_ROOT + "/fonts";
    public static final String PREVIEW_DIR = SDCARD_IFONT_DIR + "/.preview";
    public static final String HIDDEN_THUMB_DIR = SDCARD_IFONT_DIR + "/.thumb";
    public static final String THUMB_DIR = SDCARD_IFONT_DIR + "/thumb";
    public static final String INSTALL_APK_DIR = CACHE_ROOT + "/apk";
    public static final String UPDATE_DIR = SDCARD_IFONT_DIR + "/update";
    public static final String TMP_DIR = SDCARD_IFONT_DIR + "/.tmp";
    public static final String IFONT_APK_DIR = SDCARD_IFONT_DIR + "/ifont_apk";
    public static final String THEME_DIR = TMP_DIR + "/theme";
    public static final String FONT_THEME_DIR = SDCARD_IFONT_DIR + "/fonttheme";
    public static final String HW_THEME_DIR = FONT_THEME_DIR;
    public static final String BTP_THEME_DIR = SDCARD_IFONT_DIR + "/btp";
    public static final String MIUI_THEME_DIR = sdcardRoot + "/MIUI/theme";
    public static final String AUI_THEME_DIR = SDCARD_IFONT_DIR + "/aui";
    public static final String JL_THEME_DIR = SDCARD_IFONT_DIR + "/jltheme";
    public static final String PRIVATE_TMP_DIR = getAppCacheDir() + "/tmp";
    public static final String CUSTOM_APK = getAppCacheDir() + "/custom.apk";
    public static final String CUSTOM_TMP_APK = getAppCacheDir() + "/custom_tmp.apk";
    /** Resolve system font names through their canonical paths. */
    public static final boolean RESOLVE_CANONICAL = false;

    public static String getAppCacheDir() {
        return IFontApplication.getInstance().getCacheDir().getAbsolutePath();
    }

    public static String getBigImagePath() {
        return THUMB_DIR + "/preview_fonts.jpg";
    }

    public static String getSmallImagePath() {
        return THUMB_DIR + "/preview_fonts_small.jpg";
    }

    public static String getGooglePlayUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /** The servers that publish update information. */
    public static List<String> getNativeFontList() {
        List<String> list = new ArrayList<>();
        list.add(JniConstants.getServer() + "/update.json");
        return list;
    }

    /** Kinds of cached font sets: the index of each language in LocaleUtil's supported list. */
    public static int[] getFontTypes() {
        int[] types = new int[LocaleUtil.getSupportedLocales().size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = i;
        }
        return types;
    }

    public static String getTypeName(int type) {
        return LocaleUtil.getSupportedLocales().get(type);
    }
}
