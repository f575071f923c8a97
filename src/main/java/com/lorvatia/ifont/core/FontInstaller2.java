/*
 * Installs a chosen typeface by overwriting or linking the font file names Android loads, and
 * backs up or restores those files. installFont picks the target directory from installMode and
 * makes /system writable when it is the target. For each file it saves the system original through
 * backupSystemFont, installs the new file, then points related vendor and locale font names at it
 * through linkRelatedFonts and the link and copy helpers. restoreFonts reverses the install
 * according to installMode, in most modes by copying the backups in AppPaths.backupDir over
 * /system/fonts. Methods share integer codes: 0 success, 2 general failure, 3 I/O failure, 4 not
 * enough space, 9 external storage unavailable.
 */
package com.lorvatia.ifont.core;

import fileutil.FileSizeUtil;

import android.content.Context;
import android.os.Environment;

import com.lorvatia.download.util.DownloadFiles;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.SystemFontInstaller;
import com.lorvatia.ifont.core.util.FontAssets;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.core.util.RomInfo;
import com.lorvatia.ifont.fontsystem.FontConfigWriter;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.CompatHelper;
import com.lorvatia.ifont.util.DeviceCheck;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FontInstaller2 {
    private static final String TAG = "d";
    private boolean enabled = true;
    /**
     * Chooses the target and the restore strategy: 2 writes to AppPaths.systemThemeDir, 17 writes
     * to /data/system/theme/fonts, 6 restores through SystemFontInstaller, and any other value
     * writes to /system/fonts.
     */
    private int installMode = -1;

    public FontInstaller2(int i) {
        this.installMode = i;
    }

    public FontInstaller2() {
        // Takes the mode from InstallMode.get() when the caller gives none.
        this(InstallMode.get());
    }

    /**
     * Tries every known stock and vendor font name whether or not this device has it; names that
     * are absent report 0 and are skipped.
     */
    public int backupSystemFonts() throws FileNotFoundException {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("DroidSans.ttf");
        arrayList.add("DroidSans-Bold.ttf");
        arrayList.add("DroidSansFallback.ttf");
        arrayList.add("NotoSansCJK-Regular.ttc");
        arrayList.add("Roboto-Bold.ttf");
        arrayList.add("Roboto-BoldItalic.ttf");
        arrayList.add("Roboto-Regular.ttf");
        arrayList.add("Roboto-Light.ttf");
        arrayList.add("RobotoCondensed-Regular.ttf");
        arrayList.add("RobotoCondensed-Bold.ttf");
        arrayList.add("RobotoCondensed-BoldItalic.ttf");
        arrayList.add("MTLmr3m.ttf");
        arrayList.add("MTLc3m.ttf");
        arrayList.add("NotoColorEmoji.ttf");
        arrayList.add("NanumGothic.ttf");
        arrayList.add("FangZhengLTH.ttf");
        arrayList.add("FZLTH_GB18030.ttf");
        arrayList.add("FZLTH.ttf");
        arrayList.add("lthjt.ttf");
        arrayList.add("SoMABold.ttf");
        arrayList.add("SoMARegular.ttf");
        arrayList.add("SoMADigitLight.ttf");
        arrayList.add("Arial.ttf");
        arrayList.add("Miui-Bold.ttf");
        arrayList.add("Miui-Regular.ttf");
        arrayList.add("MiuiEx-Bold.ttf");
        arrayList.add("MiuiEx-Light.ttf");
        arrayList.add("MiuiEx-Regular.ttf");
        arrayList.add("DroidSansFallback-zh.ttf");
        arrayList.add("Chinese-Hei.ttf");
        arrayList.add("DFHEIA5A.ttf");
        arrayList.add("DFHEIA7A.ttf");
        arrayList.add("DroidSansFallback-htc.ttf");
        arrayList.add("DroidSansArabic.ttf");
        arrayList.add("SJGothicFull.ttf");
        arrayList.add("SJSans.ttf");
        arrayList.add("SJSans-Bold.ttf");
        arrayList.add("Vega_Gothic.ttf");
        arrayList.add("NotoSansHans-Regular.otf");
        arrayList.add("NotoSansHant-Regular.otf");
        arrayList.add("NotoSansJP-Regular.otf");
        arrayList.add("NotoSansKR-Regular.otf");
        arrayList.add("NotoSansSC-Regular.otf");
        arrayList.add("NotoSansTC-Regular.otf");
        arrayList.add("SourceHanSansCN-ExtraLight.ttf");
        arrayList.add("SourceHanSansCN-Normal.ttf");
        arrayList.add("SourceHanSansJP-Normal.ttf");
        arrayList.add("SourceHanSansKR-Normal.ttf");
        arrayList.add("DroidNaskh-Regular.ttf");
        arrayList.add("DroidNaskh-Regular-SystemUI.ttf");
        arrayList.add("DroidNaskhUI-Regular.ttf");
        arrayList.add("DroidSansFallback-flyme.ttf");
        // The first positive code sticks and later codes replace only 0 or -1; for codes 0, -1, 2,
        // 0 the value goes 0, -1, 2, 2 and 2 is returned.
        int i = -1;
        for (String fontName : arrayList) {
            int code = backupSystemFont(fontName);
            if (i <= 0) {
                i = code;
            }
        }
        return i;
    }

    public int backupSystemFont(String str) throws FileNotFoundException {
        String str2;
        File file;
        // Backups live on external storage, so an unmounted card returns 9 before anything is read
        // or written.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return 9;
        }
        str2 = "/system/fonts" + File.separator + str;
        file = new File(str2);
        String str3 = AppPaths.backupDir + File.separator + str;
        File file2 = new File(str3);
        boolean exists = file.exists();
        int i = 0;
        if (!exists) {
            return 0;
        }
        // Creates the backup folder on first use.
        file2.getParentFile().mkdirs();
        // An existing backup is never overwritten, so a second install cannot replace the saved
        // original with a font that an earlier install already put in place; -1 reports this.
        if (file2.exists()) {
            return -1;
        }
        // The context-based copy is tried first and installFileTo is the fallback, where 0 means
        // success; if both fail the result is 2.
        boolean copyFontFile = FontInstaller.copyFontFile(App.getContext(), str2, str3);
        if (!copyFontFile) {
            copyFontFile = FontInstaller.installFileTo(str2, str3) == 0;
        }
        if (!copyFontFile) {
            i = 2;
        }
        return i;
    }

    public int installFont(TypefaceFont typefaceFont) {
        // Stays 2 when the final block throws, since only its normal end assigns i.
        int result = 2;
        if (typefaceFont == null) {
            return 2;
        }
        // If every file is skipped, i stays -1, the post-install block does not run, and -1 is
        // returned.
        int i = -1;
        String str = "/system/fonts";
        if (this.installMode == 2) {
            str = AppPaths.systemThemeDir;
        } else if (this.installMode == 17) {
            str = "/data/system/theme/fonts";
            // The theme font folder is emptied first so no file from an earlier font survives next
            // to the new one.
            FontInstaller.deleteFile("/data/system/theme/fonts");
        } else {
            // Only a /system/fonts install patches the fallback config and removes the extra font
            // files that cleanupSystemFonts deletes.
            cleanupSystemFonts();
        }
        DownloadFiles.prepareDir(AppPaths.tmpDir);
        // Space is checked against the target directory before anything is written.
        if (!FontInstaller.hasSpaceFor(App.getContext(), typefaceFont, str)) {
            return 4;
        }
        int type = typefaceFont.getType();
        if (str.startsWith("/system/")) {
            // /system is mounted read-write only when the target lies under it; the theme
            // directories need no remount.
            RootFileHelper.copyFileAsRoot("/system", "rw");
        }
        List<TypefaceFile> sansFonts = typefaceFont.getSansFonts();
        List arrayList = new ArrayList();
        for (TypefaceFile typefaceFile : sansFonts) {
            try {
                // Bold files are replaced only when the force-bold setting is on, so by default
                // the stock bold stays.
                if (typefaceFile.getDroidName().equals("Roboto-Bold.ttf") || typefaceFile.getDroidName().equals("DroidSans-Bold.ttf")) {
                    if (!SettingsStore.getInstance(App.getContext()).isForceEnBold()) {
                        continue;
                    }
                }
                String absolutePath = str + File.separator + typefaceFile.getDroidName();
                // The system original is backed up before it can be overwritten; the backup's own
                // result is not checked.
                backupSystemFont(typefaceFile.getDroidName());
                arrayList.add(typefaceFile.getDroidName());
                // Files whose font type is not selected are backed up but not installed.
                if (!typefaceFont.containsSelect(typefaceFile.getFontType())) {
                    continue;
                }
                // On Nougat and later, when NotoSansCJK-Regular.ttc exists, a
                // DroidSansFallback.ttf file is written as ifont.ttf instead.
                if (CompatHelper.isNougatOrLater()) {
                    boolean hasCjk = systemFontExists("NotoSansCJK-Regular.ttc");
                    systemFontExists("DroidSansFallback.ttf");
                    if (hasCjk && typefaceFile.getDroidName().equals("DroidSansFallback.ttf")) {
                        absolutePath = str + File.separator + "ifont.ttf";
                    }
                } else if (CompatHelper.isLollipopOrLater()) {
                    // On Lollipop up to Nougat the fallback goes to ifont.ttf only when a CJK font
                    // is present and DroidSansFallback.ttf is not.
                    boolean hasCjk = systemFontExists("NotoSansHans-Regular.otf") || systemFontExists("SourceHanSansCN-Normal.ttf") || systemFontExists("NotoSansSC-Regular.otf");
                    boolean hasFallback = systemFontExists("DroidSansFallback.ttf");
                    if (hasCjk && !hasFallback && typefaceFile.getDroidName().equals("DroidSansFallback.ttf")) {
                        absolutePath = str + File.separator + "ifont.ttf";
                    }
                }
                // Devices with Roboto get the regular and bold files under the Roboto names
                // instead of the DroidSans names.
                if (DeviceCheck.hasRobotoFonts()) {
                    if (typefaceFile.getDroidName().equals("DroidSans.ttf")) {
                        absolutePath = str + File.separator + "Roboto-Regular.ttf";
                    }
                    if (typefaceFile.getDroidName().equals("DroidSans-Bold.ttf")) {
                        absolutePath = str + File.separator + "Roboto-Bold.ttf";
                    }
                }
                // Type 2 fonts are a folder of files, type 3 a single file used for every name,
                // and any other type is passed to FontInstaller.installFont with the file's name.
                if (typefaceFont.getType() == 2) {
                    i = FontInstaller.installFileTo(typefaceFont.getFontPath() + File.separator + typefaceFile.getFileName(), absolutePath);
                } else if (typefaceFont.getType() == 3) {
                    // For example, a 2,000,000-byte type 3 file on Lollipop exceeds 1,024,000, so
                    // for DroidSans.ttf the default font's matching file is installed; the same
                    // file for DroidSansFallback.ttf is installed unchanged.
                    long fontSize = FileSizeUtil.getSize(new File(typefaceFont.getFontPath()));
                    // Large single-file fonts use the default font for DroidSans on Lollipop and later
                    if (!CompatHelper.isLollipopOrLater() || !((typefaceFile.getDroidName().equals("DroidSans.ttf") || typefaceFile.getDroidName().equals("DroidSans-Bold.ttf")) && fontSize > 1024000)) {
                        i = FontInstaller.installFileTo(typefaceFont.getFontPath(), absolutePath);
                    } else {
                        TypefaceFont defaultFont = FontAssets.getDefaultFont(App.getContext());
                        // Looks up the default font's file by the same Droid name; a lookup that
                        // finds nothing reaches the generic catch and gives 2.
                        i = FontInstaller.installFont(defaultFont, defaultFont.getTypefaceFileByFontName(typefaceFile.getDroidName()).getFileName(), absolutePath);
                    }
                } else {
                    i = FontInstaller.installFont(typefaceFont, typefaceFile.getFileName(), absolutePath);
                }
                // Stop at the first font that could not be installed
                if (i != 0) {
                    break;
                }
                // In mode 17 the installed file is also copied over Roboto-Regular.ttf and every
                // Roboto and Miui weight is linked to that copy; the codes of these calls are
                // ignored.
                if (this.installMode == 17) {
                    copyFontIfExists("Roboto-Regular.ttf", str, absolutePath);
                    String str2 = str + File.separator + "Roboto-Regular.ttf";
                    linkSystemFont("Miui-Regular.ttf", str, str2);
                    linkSystemFont("Miui-Bold.ttf", str, str2);
                    linkSystemFont("MiuiEx-Bold.ttf", str, str2);
                    linkSystemFont("MiuiEx-Light.ttf", str, str2);
                    linkSystemFont("MiuiEx-Regular.ttf", str, str2);
                    linkSystemFont("Roboto-Italic.ttf", str, str2);
                    linkSystemFont("Roboto-Bold.ttf", str, str2);
                    linkSystemFont("Roboto-BoldItalic.ttf", str, str2);
                    linkSystemFont("Roboto-Light.ttf", str, str2);
                    linkSystemFont("Roboto-LightItalic.ttf", str, str2);
                    linkSystemFont("Roboto-Black.ttf", str, str2);
                    linkSystemFont("Roboto-BlackItalic.ttf", str, str2);
                    linkSystemFont("Roboto-Medium.ttf", str, str2);
                    linkSystemFont("Roboto-MediumItalic.ttf", str, str2);
                    linkSystemFont("Roboto-Thin.ttf", str, str2);
                    linkSystemFont("Roboto-ThinItalic.ttf", str, str2);
                } else {
                    // A non-zero code here does not stop the loop; it is returned only if no later
                    // file's install replaces it.
                    i = linkRelatedFonts(typefaceFile, str, absolutePath);
                }
            } catch (IOException e) {
                AppLog.logDebug(TAG, "Exception in file operation, " + e);
                // I/O errors end the loop with 3; any other exception ends it with 2.
                i = 3;
                break;
            } catch (Exception e2) {
                AppLog.logDebug(TAG, "Exception in file operation, " + e2);
                i = 2;
                break;
            }
        }
        try {
            // Extra fix-ups run only after a full success and only for modes 0 and 2 or a
            // /system/fonts target, which excludes mode 17.
            if (i == 0 && (this.installMode == 0 || this.installMode == 2 || str.equals("/system/fonts"))) {
                FontInfo loadFromLocal = FontInfo.loadFromLocal(typefaceFont);
                if (loadFromLocal != null) {
                    String lang = loadFromLocal.getLang();
                    String str3 = str + File.separator + "DroidSans.ttf";
                    // For a font whose language tag contains "ar", the Arabic Naskh names are
                    // pointed at the new DroidSans.ttf.
                    if (lang.contains("ar")) {
                        linkOrCopyFont("DroidNaskh-Regular.ttf", str, str3);
                        linkOrCopyFont("DroidNaskh-Regular-SystemUI.ttf", str, str3);
                        linkOrCopyFont("DroidNaskhUI-Regular.ttf", str, str3);
                    }
                }
                // On MIUI the Miui regular and bold names are linked to ifont.ttf when it exists
                // in /system/fonts, otherwise to DroidSansFallback.ttf.
                if (RomInfo.getInstance().isMiui()) {
                    boolean hasIfont = systemFontExists("ifont.ttf");
                    systemFontExists("DroidSansFallback.ttf");
                    String absolutePath = str + File.separator + "DroidSansFallback.ttf";
                    if (hasIfont) {
                        absolutePath = str + File.separator + "ifont.ttf";
                    }
                    linkSystemFont("Miui-Regular.ttf", str, absolutePath);
                    linkSystemFont("Miui-Bold.ttf", str, absolutePath);
                }
                // These two files are deleted from /system/fonts even when the install went to a
                // theme directory.
                if (systemFontExists("DFHEIA5A.ttf")) {
                    FontInstaller.deleteFile("/system/fonts" + File.separator + "DFHEIA5A.ttf");
                }
                if (systemFontExists("DFHEIA7A.ttf")) {
                    FontInstaller.deleteFile("/system/fonts" + File.separator + "DFHEIA7A.ttf");
                }
            }
            result = i;
        } catch (Exception e3) {
            AppLog.logDebug(TAG, "Exception in file operation, " + e3);
        }
        return result;
    }

    /**
     * Makes font name str in directory str2 use the installed file str3: if it already exists
     * there it is linked, if only /system/fonts has it the file is copied, otherwise nothing
     * happens. The link result is not returned, so that branch always gives 0.
     */
    public static int linkOrCopyFont(String str, String str2, String str3) throws FileNotFoundException {
        int i = 0;
        String absolutePath = new File(str2 + File.separator + str).getAbsolutePath();
        if (FontInstaller.pathExists(absolutePath)) {
            FontInstaller.linkFont(str3, str2 + File.separator + str);
        } else if (systemFontExists(str)) {
            i = FontInstaller.installFileTo(str3, str2 + File.separator + str);
        }
        return i;
    }

    /**
     * Links unconditionally, whether or not the name exists, and returns the link code.
     */
    public static int linkSystemFont(String str, String str2, String str3) {
        return FontInstaller.linkFont(str3, str2 + File.separator + str);
    }

    /**
     * Copies instead of linking, but only when the name exists in the target directory or in
     * /system/fonts; otherwise it returns 0.
     */
    public static int copyFontIfExists(String str, String str2, String str3) throws FileNotFoundException {
        String absolutePath = new File(str2 + File.separator + str).getAbsolutePath();
        if (FontInstaller.pathExists(absolutePath) || systemFontExists(str)) {
            return FontInstaller.installFileTo(str3, str2 + File.separator + str);
        }
        return 0;
    }

    /**
     * Points the extra font names each device family uses for the same role at the installed file.
     * Only the Roboto-Light copy sets the result; every other call's code is ignored.
     */
    public static int linkRelatedFonts(TypefaceFile typefaceFile, String str, String str2) throws FileNotFoundException {
        int i = 0;
        if (typefaceFile.getDroidName().equals("DroidSansFallback.ttf")) {
            linkOrCopyFont("FangZhengLTH.ttf", str, str2);
            linkOrCopyFont("FZLTH_GB18030.ttf", str, str2);
            linkOrCopyFont("FZLTH.ttf", str, str2);
            linkOrCopyFont("lthjt.ttf", str, str2);
            // MTLmr3m.ttf is left alone on devices DeviceCheck marks as keeping it.
            if (!DeviceCheck.keepsMtlmr3m()) {
                linkOrCopyFont("MTLmr3m.ttf", str, str2);
            }
            linkOrCopyFont("MTLc3m.ttf", str, str2);
            linkOrCopyFont("DFHEIA5A.ttf", str, str2);
            linkOrCopyFont("DroidSansFallback-htc.ttf", str, str2);
            linkOrCopyFont("Chinese-Hei.ttf", str, str2);
            linkOrCopyFont("SJGothicFull.ttf", str, str2);
            linkOrCopyFont("DroidSansFallback-flyme.ttf", str, str2);
            if (!FontUtils.isKorean() && CompatHelper.isLollipopOrLater()) {
                systemFontExists("NotoSansHans-Regular.otf");
                systemFontExists("DroidSansFallback.ttf");
            }
            // NanumGothic is copied instead of linked, and only where it already exists.
            copyFontIfExists("NanumGothic.ttf", str, str2);
            // Nougat and later have one CJK collection, while Lollipop has separate per-language
            // Noto files plus an optional Source Han set.
            if (CompatHelper.isNougatOrLater()) {
                linkOrCopyFont("NotoSansCJK-Regular.ttc", str, str2);
            } else if (CompatHelper.isLollipopOrLater()) {
                linkOrCopyFont("NotoSansHans-Regular.otf", str, str2);
                linkOrCopyFont("NotoSansHant-Regular.otf", str, str2);
                linkOrCopyFont("NotoSansJP-Regular.otf", str, str2);
                linkOrCopyFont("NotoSansKR-Regular.otf", str, str2);
                if (DeviceCheck.hasNotoSansScTc()) {
                    linkOrCopyFont("NotoSansSC-Regular.otf", str, str2);
                    linkOrCopyFont("NotoSansTC-Regular.otf", str, str2);
                }
                // The Source Han names are handled only when SourceHanSansCN-Normal.ttf exists in
                // /system/fonts.
                if (systemFontExists("SourceHanSansCN-Normal.ttf")) {
                    linkOrCopyFont("SourceHanSansCN-ExtraLight.ttf", str, str2);
                    linkOrCopyFont("SourceHanSansCN-Normal.ttf", str, str2);
                    linkOrCopyFont("SourceHanSansJP-Normal.ttf", str, str2);
                    linkOrCopyFont("SourceHanSansKR-Normal.ttf", str, str2);
                }
            }
        }
        if (typefaceFile.getDroidName().equals("DroidSans.ttf")) {
            File file = new File(str + File.separator + "Roboto-Regular.ttf");
            File file2 = new File(str + File.separator + "DroidSans.ttf");
            // Roboto-Light is overwritten only on Roboto devices whose language is not Chinese,
            // Japanese or Korean; this copy's code is what the method returns.
            if (DeviceCheck.hasRobotoFonts() && !FontUtils.isChineseLanguage() && !FontUtils.isJapanese() && !FontUtils.isKorean()) {
                i = FontInstaller.installFileTo(str2, str + File.separator + "Roboto-Light.ttf");
            }
            if (DeviceCheck.hasRobotoCondensed()) {
                copyFontIfExists("RobotoCondensed-Regular.ttf", str, str2);
            }
            copyFontIfExists("SoMARegular.ttf", str, str2);
            copyFontIfExists("SoMADigitLight.ttf", str, str2);
            copyFontIfExists("Arial.ttf", str, str2);
            copyFontIfExists("SJSans.ttf", str, str2);
            linkOrCopyFont("Vega_Gothic.ttf", str, str2);
            copyFontIfExists("gothic_ultra_ot.ttf", str, str2);
        }
        if (typefaceFile.getDroidName().equals("DroidSans-Bold.ttf")) {
            copyFontIfExists("RobotoCondensed-Bold.ttf", str, str2);
            copyFontIfExists("SoMABold.ttf", str, str2);
            copyFontIfExists("SJSans-Bold.ttf", str, str2);
        }
        return i;
    }

    /**
     * Always checks /system/fonts, whatever directory the install targets.
     */
    public static boolean systemFontExists(String str) {
        return FontInstaller.pathExists(new File("/system/fonts" + File.separator + str).getAbsolutePath());
    }

    /**
     * Mode i selects the restore: 2 empties the system theme folder, 3 undoes an install according
     * to installMode, 4 reinstalls the default font, and any other value returns -1.
     */
    public int restoreFonts(Context context, int i) {
        int result = -1;
        TypefaceFont font;
        switch (i) {
            case 2:
                FontInstaller.deleteFile(AppPaths.systemThemeDir + "/*");
                return 0;
            case 3:
                File file = new File(AppPaths.backupDir);
                // Mode 6 loads the backup folder as a font and installs it through
                // SystemFontInstaller, returning -1 if that fails.
                if (this.installMode == 6) {
                    font = FontAssets.loadFont(App.getContext(), file);
                    if (!SystemFontInstaller.installSystemFont(App.getContext(), font)) {
                        return -1;
                    }
                } else if (this.installMode == 17) {
                    // Mode 17 only deletes the theme font folder, which removes the whole install.
                    if (!FontInstaller.deleteFile("/data/system/theme/fonts")) {
                        return -1;
                    }
                } else {
                    if (file.exists() && file.canRead()) {
                        for (File file2 : file.listFiles()) {
                            // Empty backups are deleted instead of restored, so a 0-byte copy can
                            // never replace a system font.
                            if (FileSizeUtil.getSize(file2) != 0) {
                                try {
                                    String str = "/system/fonts" + File.separator + file2.getName();
                                    File file3 = new File(str);
                                    String name = file3.getName();
                                    try {
                                        // A system path whose absolute and canonical forms differ,
                                        // such as one reached through a symlink, is deleted before
                                        // the copy, except for DroidSans.ttf and
                                        // DroidSans-Bold.ttf.
                                        if (!(file3.getAbsolutePath().equals(file3.getCanonicalPath()) || name.equals("DroidSans.ttf"))) {
                                            if (!name.equals("DroidSans-Bold.ttf")) {
                                                FontInstaller.deleteFile(str);
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    int code = FontInstaller.installFileTo(file2.getAbsolutePath(), str);
                                    // Same rule as in backupSystemFonts: the first positive code
                                    // is kept, and -1 remains if no backup was restored.
                                    if (result <= 0) {
                                        result = code;
                                    }
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                    result = 3;
                                }
                            } else {
                                file2.delete();
                            }
                        }
                    }
                    // Runs even when no backup exists, so the fallback patch and extra file
                    // removal still apply.
                    cleanupSystemFonts();
                    // Only Lollipop up to Nougat also removes the ifont.ttf fallback written by
                    // installFont.
                    if (CompatHelper.isNougatOrLater() || !CompatHelper.isLollipopOrLater()) {
                        return result;
                    }
                    if (!systemFontExists("NotoSansHans-Regular.otf") && !systemFontExists("SourceHanSansCN-Normal.ttf")) {
                        systemFontExists("NotoSansSC-Regular.otf");
                    }
                    FontInstaller.deleteFile("/system/fonts" + File.separator + "ifont.ttf");
                    return result;
                }
                return 0;
            case 4:
                // Reinstalls the bundled default font through the normal install path, so the same
                // target and codes apply.
                font = FontAssets.getDefaultFont(context);
                if (font != null) {
                    return installFont(font);
                }
                return -1;
            default:
                return -1;
        }
    }

    /**
     * Patches the fallback font config and removes three extra font files from /system/fonts.
     */
    private void cleanupSystemFonts() {
        FontConfigWriter.patchFallbackFonts();
        FontInstaller.deleteFile("/system/fonts" + File.separator + "hifont.ttf");
        FontInstaller.deleteFile("/system/fonts" + File.separator + "whatsfont.ttf");
        FontInstaller.deleteFile("/system/fonts" + File.separator + "fonter.ttf");
    }
}
