/*
 * Static helpers for an Android font app. They open theme and font-settings screens through chains
 * of fallback intents; install, query and uninstall packages; delete, extract and size font files;
 * read locale and device facts; and render or save bitmaps. A font's numeric type decides how its
 * files are reached: type 1 as "assets/fonts/" entries inside an archive at the font path, type 2
 * as files in a directory at that path, and type 3 as the single file at that path.
 * getFontDirectory and getFontFilePath fix where archive fonts are extracted, and the two
 * synchronized extract methods share the class lock. A nested comparator orders download URLs by
 * source priority.
 */
package com.lorvatia.ifont.core.util;

import proxy.FileSizeUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.lorvatia.download.util.FileUtils;
import com.lorvatia.ifont.App;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.AppPaths;
import com.lorvatia.ifont.core.FontTypeDetector;
import com.lorvatia.ifont.util.DeviceCheck;
import com.lorvatia.ifont.systemapi.SystemHelper;
import com.lorvatia.ifont.zip.ZipUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.ui.BaseActivity;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontUtils {
    /**
     * Log tag used by getApplicationInfo and getAppVersionName.
     */
    private static final String logTag = "e";

    /**
     * From API 26 the method returns true without reading any setting. Below that it reads the
     * global INSTALL_NON_MARKET_APPS flag, and an absent value counts as 0, meaning not allowed.
     */
    public static boolean canInstallUnknownApps(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            return true;
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) > 0;
    }

    /**
     * DeviceCheck chooses between the security settings screen and the application settings
     * screen. Neither launch is guarded, so an unresolved intent throws to the caller.
     */
    public static void openSecuritySettings(Context context) {
        if (DeviceCheck.useSecuritySettings()) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            context.startActivity(intent);
        }
    }

    /**
     * The intent has a target package and a launcher category but no action. A failed start is not
     * caught here.
     */
    public static void openThemeManager(Context context) {
        Intent intent = new Intent();
        intent.setPackage("com.android.thememanager");
        intent.addCategory("android.intent.category.LAUNCHER");
        context.startActivity(intent);
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launch activity, so starting
     * it throws and the explicit activity is tried instead. A failure of that second start reaches
     * the caller.
     */
    public static void openBaiduThemeManager(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.baidu.thememanager.ui");
            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent();
            intent.setClassName("com.baidu.thememanager.ui", "com.baidu.thememanager.ui.BaiduThemeActivity");
            context.startActivity(intent);
        }
    }

    /**
     * Same two-step launch as the method above, but a failure of the explicit-component start is
     * swallowed, so this method never throws from a missing theme app.
     */
    public static void openBbkTheme(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.bbk.theme");
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.bbk.theme", "com.bbk.theme.Theme");
                context.startActivity(intent);
            } catch (Exception e2) {

            }
        }
    }

    /**
     * Tries the launch intent first, then the explicit font manager activity. Only the first
     * failure is caught and printed.
     */
    public static void openLenovoFontManager(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.lenovo.fonttheme");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setClassName("com.lenovo.fonttheme", "com.lenovo.fonttheme.FontManager");
            context.startActivity(intent);
        }
    }

    /**
     * Tries the launch intent, then the explicit logo activity. A failure of the second start
     * propagates.
     */
    public static void openYunosThemeManager(Context context) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.yunos.theme.thememanager");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setClassName("com.yunos.theme.thememanager", "com.yunos.theme.thememanager.ThemeLogoActivity");
            context.startActivity(intent);
        }
    }

    public static void openFile(Context context, String path) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.fromFile(new File(path)));
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when startActivity did not throw. The intent carries no data, so
     * fileOrPackage and packageName do not affect what opens.
     */
    public static boolean openFontThemeIntent(Context context, String fileOrPackage, String packageName) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.theme.font");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * On any failure to start the explicit settings activity, control passes to
     * openFontSettingsFallback, and its result becomes this method's result.
     */
    public static boolean openOppoFontSettings(Context context) {
        try {
            Intent localIntent = new Intent();
            localIntent.setClassName("com.android.settings",
                    "com.oppo.settings.flipfont.FontSettingsActivity");
            context.startActivity(localIntent);
            return true;
        } catch (Exception e) {
            return openFontSettingsFallback(context);
        }
    }

    /**
     * Three attempts in order: the font activity, then the app's main activity, then the package
     * launch intent. Only the first two are guarded.
     */
    public static void openCoolShowFontSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.yulong.android.coolshow", "com.yulong.android.coolshow.app.font.FontActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e2) {
            e2.printStackTrace();
            try {
                Intent intent = new Intent();
                intent.setClassName("com.yulong.android.coolshow", "com.yulong.android.coolshow.app.CoolShowActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e3) {
                // If the package is missing, getLaunchIntentForPackage returns null and setFlags
                // throws out of this method.
                PackageManager pm = context.getPackageManager();
                Intent intent = pm.getLaunchIntentForPackage("com.yulong.android.coolshow");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Opens the package's launch activity in a fresh task. FLAG_ACTIVITY_CLEAR_TASK removes any
     * existing task of that app first. Both branches build the same intent.
     */
    public static void openCoolShowApp(Context context) {
        boolean openNewTask = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (openNewTask) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.yulong.android.coolshow");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } else {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.yulong.android.coolshow");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns false only for a null font, otherwise true, whether or not files were removed or an
     * uninstall prompt was shown.
     */
    public static boolean deleteFont(Context context, TypefaceFont typefaceFont) {
        // The broadcast goes out before the null check, so listeners hear it even when nothing is
        // deleted.
        context.sendBroadcast(new Intent("com.lorvatia.ifont.DELETE_FONT"));
        if (typefaceFont == null) {
            return false;
        }

        // Fonts reporting isInstalled() keep their files. Only the others have their files removed
        // here.
        boolean appInnerFont = typefaceFont.isInstalled();
        if (!appInnerFont) {
            deleteFontFiles(context, typefaceFont);
        }

        String packageName = typefaceFont.getFontPackageName();
        boolean needUninstall = false;
        // An uninstall is offered only when a package name is present and that package is
        // installed and enabled. Disabled or missing packages are left alone.
        if (!TextUtils.isEmpty(packageName)) {
            needUninstall = FontUtils.isPackageEnabled(context, packageName);
        }

        if (needUninstall) {
            uninstallPackage(context, packageName);
        }
        return true;
    }


    /**
     * Always returns true; the result does not report whether FileUtils.delete succeeded.
     */
    public static boolean deleteFontFiles(Context context, TypefaceFont typefaceFont) {
        File file = new File(typefaceFont.getFontPath());
        if (file.isFile()) {
            // A type 1 font at a regular file is an archive, so the directory its assets were
            // extracted into under the cache dir is removed along with it.
            if (typefaceFont.getType() == 1) {
                FileUtils.delete(getFontDirectory(typefaceFont.getFontPath()));
            }

            FileUtils.delete(file.getPath());
            return true;
        } else {
            FileUtils.delete(file.getPath());
            return true;
        }
    }

    /**
     * Shows the system uninstall prompt for the package and returns at once. The caller cannot see
     * whether the user confirmed.
     */
    public static void uninstallPackage(Context context, String packageName) {
        Intent removeIntent = new Intent(Intent.ACTION_DELETE, Uri.fromParts("package",
                packageName, null));
        context.startActivity(removeIntent);
    }

    /**
     * A BaseActivity handles installation itself. Otherwise the APK is sent to the package
     * installer, and the result comes back to the activity under requestCode.
     */
    public static void installApk(Activity activity, int requestCode, String path) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity)activity).installApk(path, requestCode);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority is the app's package name plus ".fileProvider". It must match a
                // FileProvider declared in the manifest, or getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, requestCode);
            } else {
                // Before API 24 a plain file URI is accepted by the installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivityForResult(intent, requestCode);
            }
        }
    }

    /**
     * Returns false when the explicit account activity cannot be started.
     */
    public static boolean openMeizuAccount(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClassName("com.meizu.account", "com.meizu.account.AccountMoreActivity");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Three outcomes: true after a normal start; true after showing a dialog when the start is
     * refused with SecurityException; false for any other failure. A true result therefore does
     * not mean the font screen opened.
     */
    public static boolean openHtcFontSettings(final Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.htc.font.util.intent.ACTION_FONT_STYLE");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {

            // The dialog's positive button opens the system settings launcher, and any failure
            // there is swallowed.
            DialogBuilder builder = DialogBuilder.create(context)
                    .setMessage(context.getString(R.string.msg_show_display_htc));
            builder.setPositiveListener(new DialogBuilder.PositiveListener() {
                @Override
                public void onPositive(int which) {
                    try {
                        Intent intent = new Intent();
                        intent.setPackage("com.android.settings");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }catch (Exception e) {
                    }
                }
            });
            builder.showDialog();
            // The dialog counts as handled, so openFontSettingsFallback stops here for type 14
            // devices.
            return true;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Tries font-related settings screens in a fixed order and returns true at the first start
     * that does not throw. The order is: settings launcher on devices whose PDA build property
     * contains "N900"; the HTC style screen when the detector reports type 14; the easysettings
     * font category; then the class list built below.
     */
    public static boolean openFontSettingsFallback(Context context) {
        // An empty or missing property skips the first attempt.
        String PDAV = SystemHelper.getSystemPropertyValue("ro.build.PDA");
        if (!TextUtils.isEmpty(PDAV) && PDAV.contains("N900")) {
            try {
                Intent intent = new Intent();
                intent.setPackage("com.android.settings");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {

            }
        }
        List<String> categories = new ArrayList<>();
        // The detected type is read once and used for both the type 14 and type 13 checks.
        int type = FontTypeDetector.detectType();
        if (type == 14 && openHtcFontSettings(context)) {
            return true;
        }

        // If this start succeeds, the method returns before the candidate list is ever filled, so
        // the loop below only runs after this attempt fails.
        try {
            Intent intent = new Intent();
            intent.setPackage("com.sec.android.easysettings");
            intent.addCategory("com.sec.android.easysettings.font.FontSetting");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e2) {

            // For type 13 an extra activity goes first, so it is tried before the shared
            // candidates. Example: type 13 gives seven candidates, any other type six.
            if (type == 13) {
                categories.add("com.android.settings.GnFontSizeActivity");
            }
            categories.add("com.android.settings.FontPreview");
            categories.add("com.android.settings.FontPreviewTablet");
            categories.add("com.android.settings.flipfont.FontListProgressActivity");
            categories.add("com.android.settings.Settings$FontSettingsActivity");
            categories.add("com.android.settings.ScreenDisplay");
            categories.add("com.android.settings.DisplaySettings");
        }


        // Each class name is tried as an explicit component in the settings package. The first one
        // that starts wins, and if all throw the method returns false.
        for (String category : categories) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.android.settings", category);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                // try the next settings activity
            }
        }
        return false;
    }

    /**
     * Asks the theme chooser for its fonts component and passes the package name when one is
     * given. On failure the same request is retried with the other theme category through
     * openMokeeThemes.
     */
    public static boolean openCyanogenThemes(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory("cyanogenmod.intent.category.APP_THEMES");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("component_filter", "mods_fonts");
        if (!TextUtils.isEmpty(packageName)) {
            intent.putExtra("pkgName", packageName);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback's result becomes this method's result.
            return openMokeeThemes(context, packageName);
        }
    }

    public static boolean openMokeeThemes(Context context, String packageName) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory("mokee.intent.category.APP_THEMES");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("component_filter", "mods_fonts");
        if (!TextUtils.isEmpty(packageName)) {
            intent.putExtra("pkgName", packageName);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Counts the theme app as present only when exactly one activity resolves the category. Zero
     * or several matches fall through to the second category check.
     */
    public static boolean hasCyanogenThemeApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory("cyanogenmod.intent.category.APP_THEMES");

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        // Example: two resolving activities give size 2, so the check fails and hasMokeeThemeApp
        // decides.
        if (resolveInfos != null && resolveInfos.size() == 1) {
            return true;
        }

        return hasMokeeThemeApp(context);
    }

    /**
     * Same exactly-one rule as hasCyanogenThemeApp, for the other theme category.
     */
    public static boolean hasMokeeThemeApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory("mokee.intent.category.APP_THEMES");

        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfos != null && resolveInfos.size() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Reads the package name from the archive at packagePath, then checks whether that package is
     * installed. Parsing goes through getArchivePackageInfo, which deletes archives it cannot
     * parse.
     */
    public static boolean isPackageInstalled(Context context, String packagePath) {
        PackageInfo info = FontUtils.getArchivePackageInfo(context, packagePath);
        if (info == null) {
            return false;
        }
        return FontUtils.getInstalledPackageInfo(context, info.packageName) != null;
    }

    /**
     * True only for a non-empty name whose installed package has its application enabled. Missing
     * packages and lookup failures give false.
     */
    public static boolean isPackageEnabled(Context context, String packageName) {
        if(TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo packageInfo = getInstalledPackageInfo(context, packageName);
        if(packageInfo != null) {
            if(packageInfo.applicationInfo.enabled) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null context falls back to the application context. Every lookup failure is swallowed and
     * gives null.
     */
    public static PackageInfo getInstalledPackageInfo(Context context, String packageName) {
        if (context == null) {
            context = App.getInstance().getApplicationContext();
        }

        PackageInfo info = null;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages removed while keeping their data, so
            // a non-null result does not by itself mean the app is fully installed.
            info = FileSizeUtil.getPackageInfo(context.getPackageManager(), packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception e) {
        }
        return info;
    }

    /**
     * Returns null for a missing file or a failed parse. A parse that returns null also deletes
     * the file at path, so calling this on an unparsable archive removes it.
     */
    public static PackageInfo getArchivePackageInfo(Context context, String path) {
        if (!new File(path).exists()) {
            return null;
        }

        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            // Exceptions thrown during parsing skip this delete; only a null result removes the
            // file.
            if (info == null) {
                FileUtils.delete(path);
            }
        } catch (Exception ex) {
        }
        return info;
    }

    /**
     * Free bytes on the volume that getStorageRoot picks for path. Returns 0 when that root does
     * not exist, and for an empty path, whose root "" does not exist.
     */
    public static long getAvailableStorageSize(String path) {
        String storageRoot = getStorageRoot(path);

        File file = new File(storageRoot);
        if (!file.exists()) {
            return 0;
        }

        StatFs fs = new StatFs(storageRoot);
        int blockSize = fs.getBlockSize();
        int availableBlocks = fs.getAvailableBlocks();
        // Widening to long before multiplying avoids int overflow. Example: 4096-byte blocks times
        // 1,000,000 blocks gives 4,096,000,000, which is past the int maximum.
        return (long) blockSize * availableBlocks;
    }

    /**
     * Maps a path to the directory treated as its volume root. Empty becomes "", "/" stays "/",
     * and relative paths come back unchanged. External storage paths map to the external storage
     * directory. Other absolute paths map to their first component.
     */
    public static String getStorageRoot(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        } else if (path.equals(File.separator)) {
            return path;
        }

        // A separator anywhere but index 0 means a relative path, and it is returned as is.
        int index = path.indexOf(File.separator);
        if (index != 0) {
            return path;
        }

        // Paths under the reported external directory, or under the legacy "/sdcard" or
        // "/mnt/sdcard" prefixes, all map to the reported directory.
        String extRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (path.indexOf(extRoot) == 0
                || path.indexOf("/sdcard") == 0
                || path.indexOf("/mnt/sdcard") == 0) {
            return extRoot;
        }

        // Example: "/data/local/fonts" finds the next separator at 5 and returns "/data". "/data"
        // has no second separator and is returned whole.
        index = path.indexOf(File.separator, 1);
        if (index != -1) {
            return path.substring(0, index);
        } else {
            return path;
        }
    }

    /**
     * 0 when the package is not installed or the lookup fails.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        PackageInfo info = getInstalledPackageInfo(context, packageName);
        return info != null ? info.versionCode : 0;
    }

    /**
     * Null when the package is not found; that case is logged at debug level.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(logTag, "package not found:" + packageName);
        }
        return applicationInfo;
    }

    /**
     * True only when the installed app has the FLAG_SYSTEM bit. A missing package gives false
     * after printing the stack trace.
     */
    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            if (info != null && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Extraction directory for an archive: the cache dir joined with the name
     * FileUtils.getFileName gives for that path with its flag false. Archives that yield the same
     * name share one directory.
     */
    public static String getFontDirectory(String path) {
        return AppPaths.cacheDir + File.separator + FileUtils.getFileName(path, false);
    }

    public static String getFontFilePath(String zipFile, String assetsPath) {
        return getFontDirectory(zipFile) + File.separator + assetsPath;
    }

    /**
     * Extracts archive entries under "assets/fonts" into the archive's cache directory.
     * Synchronized on the class, so it never overlaps extractFontFile.
     */
    public static synchronized void extractFontAssets(final String zipFile) {
        String extractDir = getFontDirectory(zipFile);
        // An existing directory is taken as already extracted and nothing is redone. A partly
        // filled directory therefore stays partial until it is deleted, as deleteFontFiles does
        // for type 1 fonts.
        if (new File(extractDir).exists()) {
            return;
        }

        org.b.a.g.a(new File(zipFile), new File(extractDir),
                new org.b.a.b_2() {
                    @Override
                    public String a(String zipEntryName) {
                        // For matching entries the callback returns the rest of the name after the
                        // prefix, for example "assets/fonts/a.ttf" gives "/a.ttf"; for all other
                        // entries it returns null. The test is a plain prefix check, so a sibling
                        // such as "assets/fontsX/b" also matches.
                        if (zipEntryName.startsWith("assets/fonts")) {
                            String name = zipEntryName.substring("assets/fonts".length());
                            return name;
                        }
                        return null;
                    }
                });
    }

    /**
     * Extracts the entries for one asset path into the location getFontFilePath gives, under the
     * same class lock as extractFontAssets. On any exception the target path is deleted so no
     * partial output is left.
     */
    public static synchronized void extractFontFile(final String zipFile, final String filePath) {
        String extractFile = getFontFilePath(zipFile, filePath);
        // The prefix includes filePath, so for the exact entry "assets/fonts/" plus filePath the
        // callback returns an empty remainder.
        final String prefix = "assets/fonts/" + filePath;
        try {
            org.b.a.g.a(new File(zipFile), new File(extractFile),
                    new org.b.a.b_2() {
                        @Override
                        public String a(String zipEntryName) {
                            if (zipEntryName.startsWith(prefix)) {
                                String name = zipEntryName.substring(prefix.length());
                                return name;
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FileUtils.delete(extractFile);
        }
    }

    /**
     * Sums byte sizes by font type. Type 1 reads entry sizes inside the archive, type 2 measures
     * each listed file in the font directory, and type 3 measures the single font file. Other
     * types give 0. An exception stops the sum and returns what was added so far.
     */
    public static long getFontSize(Context context, TypefaceFont font) {
        long total = 0;

        int type = font.getType();
        try {
            if(type == 1) {
                for (TypefaceFile file : font.getTypefaceFiles()) {
                    total += ZipUtils.getEntrySize(font.getFontPath(), "assets/fonts/" + file.getFileName());
                }
            } else if(type == 2){
                for (TypefaceFile file : font.getTypefaceFiles()) {
                    File file1 = new File(font.getFontPath() + File.separator + file.getFileName());
                    total += FileSizeUtil.length(file1);
                }
            } else if(type == 3) {
                File file2 = new File(font.getFontPath());
                total += FileSizeUtil.length(file2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Like getFontSize, but for the one typeface file found by targetFontName. Type 3 ignores the
     * name and measures the whole font file. Any exception leaves the total at 0.
     */
    public static long getFontFileSize(Context context, TypefaceFont font, String targetFontName) {
        long total = 0;

        int type = font.getType();

        try {
            if(type == 1) {
                TypefaceFile file = font.getTypefaceFileByFontName(targetFontName);
                total += ZipUtils.getEntrySize(font.getFontPath(), "assets/fonts/" + file.getFileName());
            } else if(type == 2){
                TypefaceFile file = font.getTypefaceFileByFontName(targetFontName);
                File file1 = new File(font.getFontPath() + File.separator + file.getFileName());
                total += FileSizeUtil.length(file1);
            } else if(type == 3) {
                File file1 = new File(font.getFontPath());
                total += FileSizeUtil.length(file1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return total;
    }

    /**
     * Returns 0 unless AppPaths.forceRefresh is set. Otherwise it adds up the sizes of the system
     * font files named by each typeface file's droid name, skipping names that do not exist.
     */
    public static long getSystemFontSize(Context context, TypefaceFont font) {
        if (!AppPaths.forceRefresh) {
            return 0;
        }

        long total = 0;

        try {
            for(TypefaceFile file : font.getTypefaceFiles()) {
                File file1 = new File("/system/fonts" + File.separator + file.getDroidName());
                if(file1.exists()) {
                    // The file is re-created from its canonical path, so a symbolic link is
                    // measured at its target.
                    if(!file1.getAbsoluteFile().equals(file1.getCanonicalPath())){
                        file1 = new File(file1.getCanonicalPath());
                    }
                    total += FileSizeUtil.length(file1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return total;
    }

    /**
     * Case-insensitive suffix test for ".ttf" and ".ttc". Other font extensions such as ".otf" are
     * not counted.
     */
    public static boolean isFontFile(String name) {
        return name.toLowerCase().endsWith(".ttf") || name.toLowerCase().endsWith(".ttc");
    }

    /**
     * Formats the size of a single file, or the total of the font files directly inside a
     * directory. Subdirectories are not searched. A path that cannot be listed gives 0, which is
     * still formatted.
     */
    public static String openFontSizeText(Context context, final String path) {
        File file = new File(path);

        long length = 0;
        if (file.isFile()) {
            length = FileSizeUtil.length(file);
        } else {
            File[] fontFiles = file.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return isFontFile(filename);
                }
            });

            if (fontFiles != null && fontFiles.length > 0) {
                for (File f : fontFiles) {
                    length += FileSizeUtil.length(f);
                }
            }
        }

        return FileUtils.formatSize(context, length);
    }

    /**
     * Reads the raw resource one byte at a time and decodes it with the platform default charset.
     * On IOException it returns whatever was read before the failure.
     */
    public static String readRawResource(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

        try {
            int i = inputStream.read();
            while (i != -1) {
                byteOut.write(i);
                i = inputStream.read();
            }
            inputStream.close();
            return byteOut.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException, in which case the stream is left unclosed.
        return byteOut.toString();
    }


    /**
     * 获取文件名，以后缀名结尾
     */
    public static String getFileNameFromUrl(String url) {
        return parseFileName(url, true);
    }

    /**
     * Extracts a file name from a possibly URL-encoded address. The result is the first path
     * segment ending in .apk, .zip, .jpg or .png; without one, the whole decoded string is handed
     * to FileUtils.getFileName. Empty or null gives "".
     */
    public static String parseFileName(String url, boolean endWithSuffix) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        try {
            // A "%" not followed by two hex digits is escaped to "%25". Without this, URLDecoder
            // would throw on a lone percent sign, and the decode below would be skipped.
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // Escaping "+" keeps a literal plus, because URLDecoder would otherwise turn it into a
            // space.
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pattern pattern = Pattern.compile("/(.[^/]+?(.apk|.zip|.jpg|.png))");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return FileUtils.getFileName(matcher.group(1), endWithSuffix);
        }

        return FileUtils.getFileName(url, endWithSuffix);
    }

    /**
     * Equivalent to isSimplifiedChinese: only the exact default locale "zh_CN" counts.
     */
    public static boolean isChinese() {
        return isSimplifiedChinese();
    }

    public static boolean isJapanese() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("ja");
    }


    public static boolean isChineseLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("zh");
    }

    /**
     * Compares the whole Locale.toString(). A locale that also carries a script or variant has a
     * longer string and does not match.
     */
    public static boolean isTraditionalChinese() {
        Locale locale = Locale.getDefault();
        return locale.toString().equals("zh_TW") || locale.toString().equals("zh_HK");
    }

    /**
     * Exact match on "zh_CN". A bare "zh" locale or one with an added script gives false, unlike
     * isChineseLanguage.
     */
    public static boolean isSimplifiedChinese() {
        Locale locale = Locale.getDefault();
        return locale.toString().equals("zh_CN");
    }

    public static boolean isRussian() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("ru");
    }

    public static boolean isKorean() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("ko");
    }

    public static boolean isArabic() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("ar");
    }

    public static boolean isFrench() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("fr");
    }

    public static boolean isSpanish() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("es");
    }

    public static boolean isVietnamese() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("vi");
    }

    public static boolean isBurmese() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("my");
    }

    public static boolean isUyghur() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage().equals("ug");
    }

    /**
     * One-line summary of build fields, for example "MODEL: X, SDK: 19, VERSION.RELEASE: 4.4,
     * ...". SDK is the string form of the API level.
     */
    public static String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append("MODEL: ").append(Build.MODEL);
        builder.append(", SDK: ").append(Build.VERSION.SDK);
        builder.append(", VERSION.RELEASE: ").append(Build.VERSION.RELEASE);
        builder.append(", DISPLAY: ").append(Build.DISPLAY);
        builder.append(", DEVICE: ").append(Build.DEVICE);
        return builder.toString();
    }

    /**
     * Returns "" when the package info cannot be read; the exception is logged.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";

        try {
            PackageInfo pi=FileSizeUtil.getPackageInfo(context.getPackageManager(),
                    context.getPackageName(), 0);
            versionName=pi.versionName;
        } catch (Exception e) {
            Log.e(logTag, e.getMessage(), e);
        }
        return versionName;
    }

    /**
     * A new formatter is made on each call because SimpleDateFormat is not thread-safe. It uses
     * the default locale and time zone.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns the drawable's own bitmap when it has one, not a copy, so recycling the result
     * recycles the drawable's bitmap. Otherwise it draws the drawable into a new ARGB_8888 bitmap
     * of its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            if (bd.getBitmap() != null) {
                return bd.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables without an intrinsic size, such as colour fills, report -1 and get a 1x1
        // bitmap.
        if (drawable.getIntrinsicWidth() > 0
                && drawable.getIntrinsicHeight() > 0) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before drawing, or the drawable paints into an empty area.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static boolean saveDrawable(Drawable drawable, String imagePath) {
        return saveBitmap(drawableToBitmap(drawable), imagePath);
    }

    /**
     * Always recycles the bitmap after writing, whether or not the write succeeded.
     */
    public static boolean saveBitmap(Bitmap bitmap, String imagePath) {
        return saveBitmapAndRecycle(bitmap, imagePath, true);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 whatever the file extension is, creating parent
     * directories as needed. Returns false when the bitmap is null or writing throws.
     */
    public static boolean saveBitmapAndRecycle(Bitmap bitmap, String imagePath,
                                               boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        File file = new File(imagePath);
        File parentDir = file.getParentFile();
        // If mkdirs fails, the FileOutputStream below throws and the method returns false.
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        file = new File(imagePath);
        boolean ret = true;
        BufferedOutputStream fos = null;
        try {
            fos = new BufferedOutputStream(
                    new FileOutputStream(file));
            // JPEG has no alpha channel, so transparent areas are not kept in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            // Recycling happens in finally, so after this call the caller must not use the bitmap,
            // even when the save failed.
            if (recycle) {
                bitmap.recycle();
                System.gc();
            }
        }
        return ret;
    }

    /**
     * Lays out the view at its current size and returns its drawing cache. The bitmap belongs to
     * the view's cache and is replaced the next time the cache is rebuilt. The view must have
     * layout params.
     */
    public static Bitmap viewToBitmap(View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        // With wrap_content height, the width is an upper bound and the height is unconstrained,
        // so the content decides the final height. Otherwise both dimensions stay exactly as they
        // are now.
        if (view.getLayoutParams().height == FrameLayout.LayoutParams.WRAP_CONTENT) {
            view.measure(MeasureSpec.makeMeasureSpec(view.getWidth(),
                    MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    view.getHeight(), MeasureSpec.UNSPECIFIED));
        } else {
            view.measure(MeasureSpec.makeMeasureSpec(view.getWidth(),
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                    view.getHeight(), MeasureSpec.EXACTLY));
        }
        // Layout at the origin with the measured size, so the cache covers the whole view.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Orders download URLs so that lower priority numbers come first, with unrecognised URLs last
     * at 10. Only the two kinds of bucket URL change order with the source preference: with
     * preferChinaSource, URLs containing "donatebucket" rank 1 and other bucket URLs 2; without it
     * the order is reversed.
     */
    public static class SourcePriorityComparator implements Comparator<String> {
        private Context context;
        private boolean preferChinaSource;

        public SourcePriorityComparator(Context context) {
            this.context = context;
            // The preference is read once, so a comparator made earlier keeps the old order after
            // the setting changes.
            this.preferChinaSource = App.getInstance().isPreferChinaSource();
        }

        private int getSourcePriority(String downloadUrl) {
            if (preferChinaSource) {
                if (downloadUrl.contains("bcebos.com")) {
                    if(downloadUrl.contains("donatebucket")) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else if (downloadUrl.contains("sourceforge")) {
                    return 4;
                } else if (downloadUrl.startsWith("https://gitlab.com")) {
                    return 8;
                } else if (downloadUrl.startsWith("https://raw.github.com")) {
                    return 5;
                } else if (downloadUrl.startsWith("https://bitbucket.org")) {
                    return 6;
                } else if (downloadUrl.startsWith("https://gitcafe.com")) {
                    return 7;
                }
            } else if(isChinese()) {
                if (downloadUrl.contains("bcebos.com")) {
                    if(downloadUrl.contains("donatebucket")) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else if (downloadUrl.contains("sourceforge")) {
                    return 4;
                } else if (downloadUrl.startsWith("https://gitlab.com")) {
                    return 8;
                } else if (downloadUrl.startsWith("https://raw.github.com")) {
                    return 5;
                } else if (downloadUrl.startsWith("https://bitbucket.org")) {
                    return 6;
                } else if (downloadUrl.startsWith("https://gitcafe.com")) {
                    return 7;
                }
            } else {
                if (downloadUrl.contains("bcebos.com")) {
                    if(downloadUrl.contains("donatebucket")) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else if (downloadUrl.contains("sourceforge")) {
                    return 4;
                } else if (downloadUrl.startsWith("https://gitlab.com")) {
                    return 8;
                } else if (downloadUrl.startsWith("https://raw.github.com")) {
                    return 5;
                } else if (downloadUrl.startsWith("https://bitbucket.org")) {
                    return 6;
                } else if (downloadUrl.startsWith("https://gitcafe.com")) {
                    return 7;
                }
            }
            // Example: sorting a GitLab URL (8) against an unknown URL (10) gives 8 - 10 = -2, so
            // the GitLab URL comes first.
            return 10;
        }

        @Override
        public int compare(String lhs, String rhs) {
            // Subtraction cannot overflow because every priority lies between 1 and 10.
            return getSourcePriority(lhs) - getSourcePriority(rhs);
        }
    }


    /**
     * Sends the legacy launcher broadcast that asks for a home-screen shortcut to this app's
     * launch activity. Launchers that ignore the broadcast do nothing, and every exception here is
     * swallowed.
     */
    public static void addDesktopShortcut(Context context) {
        try {
//           在手机的桌面上创建一个快捷方式的图标
            Intent shortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

//             创建一个要显示的图片对象
            Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context,
                    R.drawable.ic_launcher);
//             快捷方式的名称是否可创建多个?
            shortCutIntent.putExtra("duplicate", false);
//             当点击快捷方式时开启的Activity的Intent信息
            Intent startAppIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // A missing launch intent makes this line throw, which the catch swallows, so no
            // shortcut request is sent.
            startAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
//             快捷方式的名称
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(R.string.app_name));
            shortCutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", iconResource);
//             把开启那个Activity的Intent发送给快捷
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, startAppIntent);
//             发送广播
            context.sendBroadcast(shortCutIntent);
        }catch (Exception e) {

        }
    }
}
