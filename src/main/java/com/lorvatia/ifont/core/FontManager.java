/*
 * Installs a chosen font's files over the system fonts (or into the font folder when mode is 2)
 * and can undo that from a backup. applyFont walks the font's sans files. It saves each system
 * original with backupFont, copies the file into place through FontInstaller, then calls
 * installCompanions so that other vendor and locale font names in the same role get the same file.
 * handleOperation clears the font folder, restores from REL_BACKUP_PATH, or applies the first font
 * bundled in the app's own package. The mode field is fixed by a constructor and steers these
 * paths. Results are integer codes: 0 success, 2 general failure, 3 I/O failure, 4 not enough
 * space, 9 storage not mounted.
 */
package com.lorvatia.ifont.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.install.RecoveryInstaller;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.fallback.FallbackFontInstaller;
import com.lorvatia.ifont.util.ActionBarHelper;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.preference.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public class FontManager {

    private static final String TAG = FontManager.class.getSimpleName();
    private boolean ready = true;
    /**
     * Compared against 0, 2 and 6 below; both constructors overwrite this -1 before any method can
     * read it.
     */
    private int mode = -1;

    public FontManager() {
        // Takes the mode from FontTypeChecker.currentFontType(), so callers that pass nothing
        // follow the detected font type.
        this(FontTypeChecker.currentFontType());
    }

    public FontManager(int mode) {
        this.mode = mode;
    }

    /**
     * Here targetFileName is the source: the file just written for item is copied again over other
     * names in targetPath that share its role. DroidSansFallback.ttf gets the CJK and other
     * fallback faces, DroidSans.ttf the regular Latin faces, and DroidSans-Bold.ttf the bold ones.
     * Only the Roboto installs assign ret, so the result is 0 unless one of them returned a code.
     */
    public static int installCompanions(TypefaceFile item, String targetPath, String targetFileName) throws IOException {
        int ret = 0;
        String fontPath = targetPath;
        // install companions
        if (item.getDroidName().equals("DroidSansFallback.ttf")) {
            // installFile writes a name only if it already exists in fontPath or in /system/fonts,
            // so a name absent from both is skipped.
            installFile("FangZhengLTH.ttf", fontPath, targetFileName);
            installFile("FZLTH_GB18030.ttf", fontPath, targetFileName);
            installFile("FZLTH.ttf", fontPath, targetFileName);

            // MTLmr3m.ttf is left untouched whenever AdEligibility.excludesMtlmr3m() is true.
            if (!AdEligibility.excludesMtlmr3m()) {
                installFile("MTLmr3m.ttf", fontPath, targetFileName);
            }
            installFile("MTLc3m.ttf", fontPath, targetFileName);
            installFile("DFHEIA5A.ttf", fontPath, targetFileName);
            installFile("DroidSansFallback-htc.ttf", fontPath, targetFileName);
            installFile("Chinese-Hei.ttf", fontPath, targetFileName);

            installFile("SJGothicFull.ttf", fontPath, targetFileName);

            if (ThemeUtils.hasThemeEngine()) {

            }

            // With this flag false, the installFileIfPresent branch is the one taken.
            boolean isForceInstallNoto = false;

            if (isForceInstallNoto) {
                installFile("NanumGothic.ttf", fontPath, targetFileName);
            } else {
                installFileIfPresent("NanumGothic.ttf", fontPath, targetFileName);
            }

            installFile("NotoSansHans-Regular.otf", fontPath, targetFileName);
            installFile("NotoSansHant-Regular.otf", fontPath, targetFileName);
            installFile("NotoSansJP-Regular.otf", fontPath, targetFileName);
            installFile("NotoSansKR-Regular.otf", fontPath, targetFileName);
        }

        if (item.getDroidName().equals("DroidSans.ttf")) {

            File Roboto = new File(fontPath + File.separator + "Roboto-Regular.ttf");
            File DroidSansArabic = new File(fontPath + File.separator + "DroidSans.ttf");

            if (AdEligibility.hasRobotoFonts()) {
                // Roboto-Regular.ttf is written with no existence check once hasRobotoFonts()
                // holds. Roboto-Light.ttf is added only when no vendor theme, custom theme or
                // theme engine is found, and ret keeps the later of the two codes.
                ret = FontInstaller.installFont(targetFileName, fontPath + File.separator + "Roboto-Regular.ttf");
                if (!ThemeUtils.hasVendorTheme() && !ThemeUtils.hasCustomTheme() && !ThemeUtils.hasThemeEngine()) {
                    ret = FontInstaller.installFont(targetFileName, fontPath + File.separator + "Roboto-Light.ttf");
                }
            }

            if (AdEligibility.hasRobotoCondensedFonts()) {
                installFileIfPresent("RobotoCondensed-Regular.ttf", fontPath, targetFileName);
            }

            installFileIfPresent("SoMARegular.ttf", fontPath, targetFileName);
            installFileIfPresent("SoMADigitLight.ttf", fontPath, targetFileName);
            installFileIfPresent("Arial.ttf", fontPath, targetFileName);
            installFileIfPresent("SJSans.ttf", fontPath, targetFileName);
            // Unlike its neighbours, this goes through installFile, so an existing copy in
            // fontPath is replaced with installFileByRoot.
            installFile("Vega_Gothic.ttf", fontPath, targetFileName);
            installFileIfPresent("gothic_ultra_ot.ttf", fontPath, targetFileName);
        }

        if (item.getDroidName().equals("DroidSans-Bold.ttf")) {
            installFileIfPresent("RobotoCondensed-Bold.ttf", fontPath, targetFileName);
            installFileIfPresent("SoMABold.ttf", fontPath, targetFileName);
            installFileIfPresent("SJSans-Bold.ttf", fontPath, targetFileName);
        }


        return ret;
    }


    /**
     * Destination is toPath/file. If that file already exists, it is replaced by a root copy and 0
     * is returned whatever happens. Otherwise the copy goes through installFont, only when the
     * same name exists under /system/fonts, and its code is returned. When the name is absent from
     * both places the call returns 0 with no write.
     */
    public static int installFile(String file, String toPath, String targetFileName) throws IOException {
        int ret = 0;
        final File testFile = new File(toPath + File.separator + file);

        if (FontInstaller.fileExists(testFile)) {
            FontInstaller.installFileByRoot(targetFileName, toPath + File.separator + file);
        } else {
            if (existsInSystemFonts(file)) {
                ret = FontInstaller.installFont(targetFileName, toPath + File.separator + file);
            }
        }

        return ret;
    }

    /**
     * Uses the same existence test as installFile, but always copies with installFont and returns
     * its code; 0 means either success or that nothing was present to replace.
     */
    public static int installFileIfPresent(String file, String toPath, String targetFileName) throws IOException {
        int ret = 0;
        final File testFile = new File(toPath + File.separator + file);

        if (FontInstaller.fileExists(testFile) || existsInSystemFonts(file)) {
            ret = FontInstaller.installFont(targetFileName, toPath + File.separator + file);
        }

        return ret;
    }

    /**
     * Restores the fallback fonts and configs, then deletes hifont.ttf and fonter.ttf from
     * /system/fonts. It runs before writing into /system/fonts and again after a restore.
     */
    private void deleteExtraFonts() {
        FallbackFontInstaller.restoreFallbackFonts();
        FallbackFontInstaller.installFallbackConfigs();
        FontInstaller.removeRecursively("/system/fonts" + File.separator + "hifont.ttf");
        FontInstaller.removeRecursively("/system/fonts" + File.separator + "fonter.ttf");
    }


    /**
     * Checks only by name under /system/fonts, not under the folder a caller is writing to.
     */
    public static boolean existsInSystemFonts(String file) {
        File testFile = new File("/system/fonts" + File.separator + file);
        return FontInstaller.fileExists(testFile);
    }

    /**
     * Saves every listed system font name into the backup folder through backupFont. Only the code
     * of the last name, DroidNaskhUI-Regular.ttf, is returned: for example -1 if it was already
     * backed up, or 0 if it was copied or does not exist.
     */
    public int backupAllFonts() throws IOException {
        List<String> typefaces = new ArrayList<String>();
        typefaces.add("DroidSans.ttf");
        typefaces.add("DroidSans-Bold.ttf");
        typefaces.add("DroidSansFallback.ttf");
        typefaces.add("Roboto-Bold.ttf");
        typefaces.add("Roboto-BoldItalic.ttf");
        typefaces.add("Roboto-Regular.ttf");
        typefaces.add("Roboto-Light.ttf");
        typefaces.add("RobotoCondensed-Regular.ttf");
        typefaces.add("RobotoCondensed-Bold.ttf");
        typefaces.add("RobotoCondensed-BoldItalic.ttf");
        typefaces.add("MTLmr3m.ttf");
        typefaces.add("MTLc3m.ttf");
        typefaces.add("NotoColorEmoji.ttf");
        typefaces.add("NanumGothic.ttf");
        typefaces.add("FangZhengLTH.ttf");
        typefaces.add("FZLTH_GB18030.ttf");
        typefaces.add("FZLTH.ttf");
        typefaces.add("SoMABold.ttf");
        typefaces.add("SoMARegular.ttf");
        typefaces.add("SoMADigitLight.ttf");
        typefaces.add("Arial.ttf");

        typefaces.add("Miui-Bold.ttf");
        typefaces.add("Miui-Regular.ttf");

        typefaces.add("DroidSansFallback-zh.ttf");
        typefaces.add("Chinese-Hei.ttf");
        typefaces.add("DFHEIA5A.ttf");
        typefaces.add("DFHEIA7A.ttf");
        typefaces.add("DroidSansFallback-htc.ttf");
        typefaces.add("DroidSansArabic.ttf");

        typefaces.add("SJGothicFull.ttf");
        typefaces.add("SJSans.ttf");
        typefaces.add("SJSans-Bold.ttf");
        typefaces.add("Vega_Gothic.ttf");
        typefaces.add("NotoSansHans-Regular.otf");
        typefaces.add("NotoSansHant-Regular.otf");
        typefaces.add("NotoSansJP-Regular.otf");
        typefaces.add("NotoSansKR-Regular.otf");

        typefaces.add("DroidNaskh-Regular.ttf");
        typefaces.add("DroidNaskh-Regular-SystemUI.ttf");
        typefaces.add("DroidNaskhUI-Regular.ttf");

        int ret = -1;
        for (String fontFile : typefaces) {
            ret = backupFont(fontFile);
        }

        return ret;
    }

    /**
     * Runs operation 2 (clear font folder), 3 (roll back from backup) or 4 (apply the bundled default font).
     */
    public int handleOperation(Context context, int opt) {
        // Stays -1 for an unknown opt, and for case 4 when no bundled font can be loaded.
        int result = -1;

        switch (opt) {
            case 2:
                // remove all files in font path
                FontInstaller.removeRecursively(FontPaths.REL_FONT_FOLDER_PATH + "/*");
                result = 0;
                break;

            case 3:
                File fontDir = new File(FontPaths.REL_BACKUP_PATH);

                // In mode 6 the backup directory is loaded as one TypefaceFont and handed to
                // RecoveryInstaller. The result is 0 or -1, and the per-file copy and cleanup
                // below are skipped.
                if (mode == 6) {
                    TypefaceFont backup = FontLoader.fontFromDirectory(IFontApplication.getInstance(), fontDir);
                    if (!RecoveryInstaller.installToSystem(IFontApplication.getInstance(), backup)) {
                        result = -1;
                    } else {
                        result = 0;
                    }
                    break;
                }

                // Each backed-up file is copied back to /system/fonts under its own name. result
                // ends as the last file's code, or 3 if its copy threw. A missing or unreadable
                // backup folder leaves result at -1, but the cleanup below still runs.
                if (fontDir != null && fontDir.exists() && fontDir.canRead()) {
                    for (File f : fontDir.listFiles()) {
                        try {
                            String targetFontPath = "/system/fonts" + File.separator + f.getName();
                            File target = new File(targetFontPath);
                            String checkFileName = target.getName();

                            // A path whose absolute and canonical forms differ runs through a
                            // symbolic link. If getCanonicalPath throws, only the removal is
                            // skipped and the copy still happens.
                            try {
                                // remove linked system fonts, except DroidSans and DroidSans-Bold
                                if (!target.getAbsolutePath().equals(target.getCanonicalPath())
                                        && !checkFileName.equals("DroidSans.ttf") && !checkFileName.equals("DroidSans-Bold.ttf")) {
                                    FontInstaller.removeRecursively(targetFontPath);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            result = FontInstaller.installFont(f.getAbsolutePath(), targetFontPath);
                        } catch (IOException e) {
                            result = 3;
                            e.printStackTrace();
                        }
                    }
                }
                // Undoes the fallback and extra-font changes that applyFont made.
                deleteExtraFonts();

                if (ActionBarHelper.isLollipop()) {
                    // On Lollipop applyFont writes the fallback face as ifont.ttf, so that name
                    // is cleared here to leave the restored set.
                    FontInstaller.removeRecursively("/system/fonts" + File.separator + "ifont.ttf");

                }
                break;
            case 4:

                FontLoader pm = new FontLoader();

                List<TypefaceFont> defaultFonts = null;
                try {
                    // Reads the fonts declared in this app's own package. Any of the three
                    // exceptions leaves defaultFonts null, and result stays -1.
                    defaultFonts = FontLoader.loadPackageFonts(context, ThemeUtils.getPackageInfo2(context, context.getPackageName()));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                if (defaultFonts != null && defaultFonts.size() > 0) {
                    TypefaceFont font = defaultFonts.get(0);
                    // Only the first bundled font is used, and its applyFont code becomes the
                    // result.
                    result = applyFont(font);
                }

                break;

            default:
                break;
        }

        return result;
    }

    /**
     * Returns 2 for a null font and 4 when targetPath lacks space; otherwise it returns the final
     * install code. That code is 0 only if no processed file failed, the last file's companions
     * installed and the follow-up steps finished without an exception.
     */
    public int applyFont(TypefaceFont font) {
        int result = 2;

        if (font != null) {
            FallbackFontInstaller.installFallbackConfigs();

            int ret = -1;
            String targetPath;
            // Mode 2 writes into the font folder and leaves /system/fonts extras alone; every
            // other mode cleans those extras first.
            if (mode == 2) {
                targetPath = FontPaths.REL_FONT_FOLDER_PATH;
            } else {
                deleteExtraFonts();
                targetPath = "/system/fonts";
            }
            ThemeUtils.preparePath(FontPaths.BAHA_PATH);
            // check if we have enough space
            boolean has = FontInstaller.hasEnoughSpaceForFont(IFontApplication.getInstance(), font, targetPath);
            if (!has) {
                result = 4;
            } else {
                List<TypefaceFile> items = font.getSansFonts();
                List<String> fontPath = new ArrayList<String>();
                for (TypefaceFile item : items) {
                    try {
                        // Bold files are skipped entirely, neither backed up nor installed, unless
                        // the force-English-bold setting is on.
                        if (item.getDroidName().equals("Roboto-Bold.ttf") || item.getDroidName().equals("DroidSans-Bold.ttf")) {
                            if (!SettingsStore.getInstance(IFontApplication.getInstance()).isForceEnBold()) {
                                continue;
                            }

                        }

                        String targetFileName = targetPath + File.separator + item.getDroidName();

                        // The backup comes before the selection check, so every sans file name has
                        // its system original saved. backupFont never overwrites an earlier
                        // backup, so the first saved copy is kept.
                        int backupRet = backupFont(item.getDroidName());
                        if (backupRet == 9 || backupRet == 2) {
                            ret = backupRet;
                            break;
                        }
                        fontPath.add(item.getDroidName());

                        // Only font types this font selects are written; an unselected file
                        // continues without changing ret.
                        if (!font.containsSelect(item.getFontType())) {
                            continue;
                        }
                        if (item.getDroidName().equals("DroidSansFallback.ttf")) {
                            if (ActionBarHelper.isLollipop()) {
                                // On Lollipop the fallback face goes to ifont.ttf, and
                                // DroidSansFallback.ttf is left as it was.
                                targetFileName = targetPath + File.separator + "ifont.ttf";
                            }

                        }
                        // Type 2 keeps separate files in a folder joined with the item's file
                        // name. Type 3 is one file at getFontPath() used for every item. Any other
                        // type is read through installFontFromSource.
                        if (font.getType() == 2) {
                            ret = FontInstaller.installFont(font.getFontPath() + File.separator
                                    + item.getFileName(), targetFileName);
                        } else if (font.getType() == 3) {
                            ret = FontInstaller.installFont(font.getFontPath(), targetFileName);
                        } else {
                            ret = FontInstaller.installFontFromSource(font, item.getFileName(), targetFileName);
                        }

                        if (ret == 0) {
                            // After a successful copy, the companions' code replaces ret and the
                            // loop moves on. A nonzero install code falls through to the break
                            // below.
                            ret = installCompanions(item, targetPath, targetFileName);
                            continue;
                        }
                    } catch (IOException e) {
                        AppLog.logDebug(TAG, "Exception in file operation, " + e);
                        // An exception ends the loop like a failed install: ret becomes 3 here, or 2
                        // below.
                        ret = 3;
                    } catch (Exception e) {
                        AppLog.logDebug(TAG, "Exception in file operation, " + e);
                        ret = 2;
                    }
                    // stop at the first failed install
                    break;
                }

                // The follow-up steps run only when the last processed file left ret at 0. For
                // example, if DroidSans.ttf installs but DroidSansFallback.ttf then returns 1, the
                // loop breaks and 1 is returned without them.
                if (ret == 0) {
                    try {
                        if (mode == 0 || targetPath.equals("/system/fonts")) {
                            FontInfo enFontInfo = FontInfo.loadFromLocal(font);
                            if (enFontInfo != null) {
                                String lang = enFontInfo.getLang();
                                String targetFileName = targetPath + File.separator + "DroidSans.ttf";
                                // For a font whose language contains "ar", the new DroidSans.ttf
                                // is copied over the Naskh names, through installFile, so only
                                // where they already exist.
                                if (lang.contains("ar")) {
                                    installFile("DroidNaskh-Regular.ttf", targetPath, targetFileName);
                                    installFile("DroidNaskh-Regular-SystemUI.ttf", targetPath, targetFileName);
                                    installFile("DroidNaskhUI-Regular.ttf", targetPath, targetFileName);
                                }
                            }

                            // remove Miui and DFHEIA fonts
                            if (existsInSystemFonts("Miui-Regular.ttf"))
                                FontInstaller.removeRecursively("/system/fonts" + File.separator + "Miui-Regular.ttf");
                            if (existsInSystemFonts("Miui-Bold.ttf"))
                                FontInstaller.removeRecursively("/system/fonts" + File.separator + "Miui-Bold.ttf");
                            if (existsInSystemFonts("DFHEIA5A.ttf"))
                                FontInstaller.removeRecursively("/system/fonts" + File.separator + "DFHEIA5A.ttf");
                            if (existsInSystemFonts("DFHEIA7A.ttf"))
                                FontInstaller.removeRecursively("/system/fonts" + File.separator + "DFHEIA7A.ttf");
                        }
                        return ret;
                    } catch (Exception e) {
                        AppLog.logDebug(TAG, "Exception in file operation, " + e);
                        // result is still 2 at this point, so a failure in the follow-up steps
                        // reports 2 even though the files were already written.
                        return result;
                    }
                }
                return ret;
            }
        }
        return result;
    }

    /**
     * Source is /system/fonts/target, resolved through resolveSdcardPath, and the copy goes to
     * REL_BACKUP_PATH. Returns 9 if external storage is not mounted, and 0 if the copy worked or
     * the source does not exist. Returns -1 if a backup is already there, so an earlier saved
     * original is never replaced.
     */
    public int backupFont(String target) throws IOException {
        int ret = 0;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // not ready ...
            ret = 9;
        } else {
            String tmp = FontInstaller.resolveSdcardPath("/system/fonts" + File.separator + target);
            File oldFile = new File(tmp);
            String targetFileName = FontPaths.REL_BACKUP_PATH + File.separator + target;
            File fontFile = new File(targetFileName);
            if (oldFile.exists()) {
                if (!fontFile.getParentFile().exists()) {
                    // Creates the backup folder the first time any font is saved.
                    fontFile.getParentFile().mkdirs();
                }

                if (!fontFile.exists()) {
                    // not exist, copy to target
                    boolean success = FontInstaller.copyFileWithFallback(IFontApplication.getInstance(), tmp, targetFileName);
                    if (!success) {
                        // A failed copy is retried with installFont, and the method then returns 2
                        // whatever that retry does.
                        FontInstaller.installFont(tmp, targetFileName);
                    }
                    if (!success) {
                        ret = 2;
                    }
                } else {
                    // already backed up
                    ret = -1;
                }
            }
        }
        return ret;
    }
}
