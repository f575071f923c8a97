/*
 * Static helpers for a font app, covering files, installed packages, and system or vendor screens.
 * File helpers measure free storage, capture and save view bitmaps, and derive download names from
 * URLs. They also size and delete fonts, with getCacheDirFor and buildCachePath fixing the cache
 * layout that copyFontFromAssets writes and deleteFontFile removes. Package lookups return null or
 * zero instead of throwing, and uninstallFont chains them with deletion. The remaining helpers
 * build intents for settings, installers and theme screens, or test the default locale and
 * operator region, with no shared state but the log tag.
 */
package com.lorvatia.ifont.core.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;

import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.TypefaceFile;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.sysutil.SystemUtils;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.Operator;
import com.lorvatia.ifont.util.OperatorUtil;
import com.lorvatia.ifont.util.RootShell;
import com.lorvatia.ifont.util.zip.ZipUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("NewApi")
public class ThemeUtils {


	/**
	 * Returns free bytes on the storage holding the directory, or 0 when the resolved root does
	 * not exist, as with a null or empty directory that resolves to an empty path. The int block
	 * count is multiplied by a long block size, so the product stays in long: 1000 blocks of 4096
	 * bytes give 4096000.
	 */
	public static long getAvailableSpace(final String directory) {
		final String path = resolveStoragePath(directory);
		final File fd = new File(path);
		if (!fd.exists()) {
			return 0;
		}
		final StatFs statfs = new StatFs(path);
		final long blockSize = statfs.getBlockSize();
		return statfs.getAvailableBlocks() * blockSize;
	}

	/*
	 * Returns the storage root that holds the given absolute path.
	 */
	public static String resolveStoragePath(String path) {
		// Null or empty becomes empty; relative paths and the bare separator pass through
		// unchanged.
		if (TextUtils.isEmpty(path)) {
			path = "";
		} else if (!path.equals(File.separator) && path.indexOf(File.separator) == 0) {
			final String externalPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			// Paths on external storage, or under either sdcard spelling, map to the external
			// storage root. Any other absolute path is cut to its first component, so
			// /data/local/tmp becomes /data, while /data with no second separator stays whole.
			if (path.indexOf(externalPath) != 0 && path.indexOf("/sdcard") != 0 && path.indexOf("/mnt/sdcard") != 0) {
				final int end = path.indexOf(File.separator, 1);
				if (end != -1) {
					path = path.substring(0, end);
				}
			} else {
				path = externalPath;
			}
		}
		return path;
	}

	/**
	 * Renders the view into its drawing cache and returns that cache bitmap, which the view still
	 * holds. The old cache is destroyed first so the bitmap reflects the new layout. A
	 * WRAP_CONTENT height is measured unbounded under the current width, so content taller than
	 * the view's current height is captured; otherwise the current size is kept exactly.
	 */
	public static Bitmap captureView(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		if(view.getLayoutParams().height == LayoutParams.WRAP_CONTENT){
			view.measure(MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.AT_MOST), 
					MeasureSpec.makeMeasureSpec(view.getHeight(), MeasureSpec.UNSPECIFIED));
		}else{
			view.measure(MeasureSpec.makeMeasureSpec(view.getWidth(), MeasureSpec.EXACTLY), 
					MeasureSpec.makeMeasureSpec(view.getHeight(), MeasureSpec.EXACTLY));
		}
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		return bitmap;
	}

	/**
	 * Recycles the bitmap after saving, so callers must not use it afterwards.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path) {
		return saveBitmap(bitmap, path, true);
	}

	/**
	 * Writes JPEG at quality 80 whatever the path's extension, creating missing parent directories
	 * first. Any exception gives false. With recycle set, the bitmap is recycled in the finally
	 * block, so it is released even after a failed write.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
		final File parentFile = new File(path).getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}
		final File file = new File(path);
		BufferedOutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(file));
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
			out.flush();
			out.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			if (recycle) {
				bitmap.recycle();
				System.gc();
			}
		}
	}

	/**
	 * Yields <cache dir for url>/<fontFile>; copyFontFromAssets writes here, and deleteFontFile
	 * removes the parent directory for type 1 fonts.
	 */
	public static String buildCachePath(String url, String fontFile){
		return getCacheDirFor(url)+ File.separator + fontFile;
	}

	/**
	 * Reads the raw resource one byte at a time and decodes it with the platform default charset.
	 * On an IOException the bytes read so far are returned.
	 */
	public static String readRawResource(Context ctx, int resId){
		InputStream inputStream = ctx.getResources().openRawResource(resId);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		int i;
		try {
			i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return byteArrayOutputStream.toString();
	}
	

	public static String getFileNameFromUrl(final String url, final boolean isCreateRandom) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		final String decodedUrl = URLDecoder.decode(url);
		final Pattern p = Pattern.compile("/(.[^/]+?(.apk|.zip|.jpg|.png))");
		final Matcher m = p.matcher(decodedUrl);
		if (m.find()) {
			return DownloadUtils.getFileName(m.group(1), isCreateRandom);
		}
		return DownloadUtils.getFileName(decodedUrl, isCreateRandom);
	}

	/**
	 * Same extraction as getFileNameFromUrl, but the segment goes to DownloadUtils.getFileTitle.
	 */
	public static String getFileTitleFromUrl(final String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		final String decodedUrl = URLDecoder.decode(url);
		final Pattern p = Pattern.compile("/(.[^/]+?(.apk|.zip|.jpg|.png))");
		final Matcher m = p.matcher(decodedUrl);
		if (m.find()) {
			return DownloadUtils.getFileTitle(m.group(1));
		}
		return DownloadUtils.getFileTitle(decodedUrl);
	}

	/**
	 * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe; the
	 * default locale applies.
	 */
	public static String formatDate(Date date){          
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");  
		return format.format(date);     
	} 

	@SuppressLint("InlinedApi")
	public static void openSecuritySettings(final Activity activity) {
		// AdEligibility picks the screen: security settings when eligible, application settings
		// otherwise.
		if(AdEligibility.isEligible()){
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
			activity.startActivity(intent);
		}
	}

	public static void installApkForResult(final Activity activity, final int requestCode, 
			final String fileName) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse("file://" + fileName), "application/vnd.android.package-archive");
		activity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * The viewer is chosen from the file URI alone, with no MIME type; failures, including no
	 * matching activity, are only printed.
	 */
	public static void openFile(final Activity activity, final String fileName) {
		try {
			Intent intent = new Intent();
			intent.setData(Uri.fromFile(new File(fileName)));
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the file under a custom theme-font action that only an app declaring that action can
	 * receive; exceptions are printed and dropped.
	 */
	public static void openFontFile(final Activity activity, final String packageName, final String filePath) {
		try {
			Intent intent = new Intent();
			intent.setData(Uri.fromFile(new File(filePath)));
			intent.setAction("android.intent.action.theme.font");
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			activity.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void uninstallPackage(final Context context, final String packageName) {
		// Opens the system uninstall prompt; the user confirms the removal, so the package may
		// still be present when this returns.
		context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.fromParts("package", packageName, null)));
	}

	/**
	 * Reads the secure setting for installs from outside the market, treating an absent value as
	 * 0, meaning off.
	 */
	public static boolean isUnknownSourcesEnabled(final Context context){
		final int auto = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS,0);
		return auto > 0;
	}

	/**
	 * Sends the delete broadcast first, even for a null font. A font that is not installed has its
	 * files removed through deleteFontFile, and if its package is present the uninstall prompt
	 * opens. The result is true for any non-null font whatever the deletions did, and false only
	 * for null.
	 */
	public static boolean uninstallFont(final Context context, final TypefaceFont font){
		boolean ok = false;
		context.sendBroadcast(new Intent("com.lorvatia.ifont.DELETE_FONT"));
		if(font != null){
			// delete the font files if the font is not installed.
			if(!font.isInstalled()){
				deleteFontFile(context, font);
			}
			String fontPackageName = font.getFontPackageName();
			if(!TextUtils.isEmpty(fontPackageName)){
				ok = isPackageInstalled(context, fontPackageName);
			}
			if(ok){
				uninstallPackage(context, fontPackageName);
			}
			ok = true;
		}
		return ok;
	}

	
	/**
	 * Names a subdirectory of FontPaths.CACHE_DIR after DownloadUtils.getFileName(url) with the
	 * random flag off.
	 */
	public static String getCacheDirFor(String url) {
		return FontPaths.CACHE_DIR + File.separator +  DownloadUtils.getFileName(url, false);
	}


	/**
	 * Synchronized on the class, so concurrent copies run one at a time. Here url is a local
	 * archive path; the call gets that archive, the destination from buildCachePath, and a
	 * PrefixStripper for the assets/fonts/<fontFile> entry name.
	 */
	public static synchronized void copyFontFromAssets(String url, String fontFile){
		String cachedFontFilePath = buildCachePath(url, fontFile);
		String zipEntrySource = "assets/fonts/" + fontFile;
		File zipFile = new File(url);
		final File dest = new File(cachedFontFilePath);
		org.zeroturnaround.zip.ZipUtil.unpack(zipFile, dest, new PrefixStripper(zipEntrySource));
	}

	/**
	 * Only the language code is checked, so every zh region counts.
	 */
	public static boolean isChineseLanguage(){
		Locale current = Locale.getDefault();
		return current.getLanguage().equals("zh");
	}



	/**
	 * getLaunchIntentForPackage returns null when the app is absent, so startActivity fails and
	 * the explicit component is tried instead. Errors from that fallback reach the caller.
	 */
	public static void openBaiduTheme(Activity activity){
		// open theme settings.
		try{
			PackageManager pm = activity.getPackageManager();
			Intent intent  = pm.getLaunchIntentForPackage("com.baidu.thememanager.ui");
			activity.startActivity(intent);
		}catch (Exception e) {
			Intent intent = new Intent();
			intent.setClassName("com.baidu.thememanager.ui","com.baidu.thememanager.ui.BaiduThemeActivity");
			activity.startActivity(intent);
		}
	}


	/**
	 * True only when exactly one activity answers the theme category; none or several give false.
	 */
	public static boolean hasCyanogenThemes(Context context) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory("cyanogenmod.intent.category.APP_THEMES");
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
		return list != null && list.size() == 1;

	}

	/** The CyanogenMod theme engine, which lays its own font theme over the system fonts. */
	public static boolean hasThemeEngine() {
		return hasCyanogenThemes(IFontApplication.getInstance());
	}

	/** A vendor theme manager (MIUI, Huawei) that ships fonts of its own. */
	public static boolean hasVendorTheme() {
		RomDetector rom = RomDetector.getDefault();
		return rom.hasAndroidThemeManager() || rom.hasHuaweiThemeManager();
	}

	/** A theme applied by the user that brought its own fonts. */
	public static boolean hasCustomTheme() {
		return new File("/data/system/theme/fonts").exists();
	}

	/** Creates the folder, as root where the app may not. */
	public static void preparePath(String path) {
		if (!new File(path).isDirectory()) {
			RootShell.makeDirectory(path);
		}
	}

	/**
	 * Parses the APK, then looks its package up on the device. getApkArchiveInfo deletes a file it
	 * cannot parse, so this check can remove the file.
	 */
	public static boolean isApkInstalled(final Context context, String fileName){
		final PackageInfo packageInfo = getApkArchiveInfo(context, fileName);
		return packageInfo != null && getPackageInfo2(context, packageInfo.packageName) != null;
	}
	
	/**
	 * Sums sizes by type. Type 1 adds each typeface's entry under assets/fonts inside the archive
	 * at the font path, and type 2 adds each typeface file in the font directory. Type 3 takes the
	 * single file at the font path, and any other type gives 0. A missing file counts as 0, and an
	 * exception keeps the sum reached so far.
	 */
	public static long getFontSize(final Context context, final TypefaceFont fontInfo){
		long length = 0;
		final int type = fontInfo.getType();
		if(type == 1){
			try{
				List<TypefaceFile> typefaceFiles = fontInfo.getTypefaceFiles();
				for(TypefaceFile typefaceFile : typefaceFiles){
					length += ZipUtils.getEntrySize(fontInfo.getFontPath(), "assets/fonts/" + typefaceFile.getFileName());
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else if(type == 2){
			try {
				List<TypefaceFile> typefaceFiles = fontInfo.getTypefaceFiles();
				for(TypefaceFile typefaceFile : typefaceFiles){
					File fontFile = new File(fontInfo.getFontPath() + File.separator + typefaceFile.getFileName());
					length += fontFile.length();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(type == 3){
			try {
				length += new File(fontInfo.getFontPath()).length();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return length;
	}

	/**
	 * Null when the file is absent, cannot be parsed, or parsing throws. An existing file the
	 * package manager cannot parse is deleted through deletePath.
	 */
	public static PackageInfo getApkArchiveInfo(final Context context, final String apkFilePath){
		PackageInfo packageInfo = null;
		if((new File(apkFilePath)).exists()){
			try {
				packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
				if(packageInfo == null){
					deletePath(apkFilePath);
				}
			} catch (final Exception e) {
			}
		}
		return packageInfo;
	}

	/**
	 * UNKNOW counts with CHINA, so an undetected operator is treated as the China region.
	 */
	public static boolean isChinaOrUnknownRegion(){
		Operator current = OperatorUtil.getCurrentOperator();
		return current == Operator.CHINA || current == Operator.UNKNOW;
	}

	/**
	 * Locale strings are compared whole, so zh_TW matches but plain zh does not. Either a matching
	 * locale or a HONGKONG or TAIWAN operator is enough.
	 */
	public static boolean isTraditionalChinese(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.toString().equals("zh_TW") || 
				locale.toString().equals("zh_HK") || 
				current == Operator.HONGKONG || 
				current == Operator.TAIWAN;
	}

	/**
	 * Needs the exact zh_CN locale or the CHINA operator; unlike isChinaOrUnknownRegion, UNKNOW
	 * does not count.
	 */
	public static boolean isSimplifiedChinese(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.toString().equals("zh_CN") || 
				current == Operator.CHINA;
	}

	/**
	 * Same launch-then-fallback pattern as the other theme launchers: a null launch intent makes
	 * startActivity fail, and the explicit component is started instead.
	 */
	public static void openBbkTheme(Activity activity){
		try {
			PackageManager pm = activity.getPackageManager();
			Intent intent  = pm.getLaunchIntentForPackage("com.bbk.theme");
			activity.startActivity(intent);
		}catch (Exception e) {
			Intent intent = new Intent();
			intent.setClassName("com.bbk.theme","com.bbk.theme.Theme");
			activity.startActivity(intent);
		}
	}

	/**
	 * Empty string if the app's own package is not found, with the failure logged under TAG.
	 */
	public static String getAppVersionName(Context context){
		String versionName = "";
		try{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		}catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, e.getMessage(), e);
		}
		return versionName;
	}

	/**
	 * A null or empty name gives false before any lookup.
	 */
	public static boolean isPackageInstalled(Context context, String pkgName) {
		return !TextUtils.isEmpty(pkgName) && getPackageInfo2(context, pkgName) != null;
	}


	/**
	 * Returns null instead of throwing for an unknown package; GET_UNINSTALLED_PACKAGES also finds
	 * packages uninstalled with their data kept. isPackageInstalled, isApkInstalled and
	 * getPackageVersionCode all rely on this null.
	 */
	public static PackageInfo getPackageInfo2(final Context context, final String packageName){
		PackageInfo packageInfo = null;
		PackageManager pm = context.getPackageManager();
		try{
			packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
		}catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo;
	}

	/**
	 * 0 stands for a package that was not found.
	 */
	public static int getPackageVersionCode(Context context, String packageName){
		int versionCode = 0;
		PackageInfo packageInfo = getPackageInfo2(context, packageName);
		if(packageInfo != null){
			versionCode = packageInfo.versionCode;
		}
		return versionCode;
	}

	/**
	 * Null when the package is not found, with a debug log.
	 */
	public static ApplicationInfo getApplicationInfo(final Context context, final String packageName){
		ApplicationInfo applicationInfo = null;
		PackageManager pm = context.getPackageManager();
		try{
			applicationInfo = pm.getApplicationInfo(packageName, 0);
		}catch (PackageManager.NameNotFoundException e) {
			Log.d(TAG, "package not found:" + packageName);
		}
		return applicationInfo;
	}

	/**
	 * Returns 0 unless FontPaths.RESOLVE_CANONICAL is set. Each typeface's system name is looked
	 * up in /system/fonts, and missing files are skipped. The length is read at the file's
	 * canonical path, and an exception keeps the partial sum.
	 */
	public static long getSystemFontSize(final Context context, final TypefaceFont font){
		long length = 0;
		if(FontPaths.RESOLVE_CANONICAL){
			try {
				List<TypefaceFile> typefaceFiles = font.getTypefaceFiles();
				for(TypefaceFile typefaceFile : typefaceFiles){
					final File file = new File("/system/fonts" + File.separator + typefaceFile.getDroidName());
					if(file.exists()){
						File file2 = file.getAbsoluteFile().equals(file.getCanonicalPath())?file:new File(file.getCanonicalPath());
						length += file2.length();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return length;
	}

	/**
	 * Case-insensitive: FONT.TTF and a.ttc pass, a.otf does not; a null name throws.
	 */
	public static boolean isFontFile(String fileName){
		return fileName.toLowerCase().endsWith(".ttf") || fileName.toLowerCase().endsWith(".ttc");
	}



	/**
	 * Same launch-then-fallback pattern; the first failure is printed before the explicit
	 * component is tried.
	 */
	public static void openLenovoFontTheme(Activity activity){
		// open theme settings.
		try{
			PackageManager pm = activity.getPackageManager();
			Intent intent  = pm.getLaunchIntentForPackage("com.lenovo.fonttheme");
			activity.startActivity(intent);
		}catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent();
			intent.setClassName("com.lenovo.fonttheme", "com.lenovo.fonttheme.FontManager");
			activity.startActivity(intent);
		}
	}

	/**
	 * Matches by package plus launcher category with no action; failures propagate to the caller.
	 */
	public static void openThemeManager(Activity activity){
		Intent intent = new Intent();
		intent.setPackage("com.android.thememanager");
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		activity.startActivity(intent);
	}

	/**
	 * When the build property contains the model marker, opens the settings app's launcher
	 * activity, and otherwise falls through to the class list.
	 */
	public static boolean openDisplaySettings(Context context){
		String pda = SystemUtils.getSystemPropertyShell("ro.build.PDA");
		if(!TextUtils.isEmpty(pda)){
			if(pda.contains("N900")){
				try {
					Intent intent = new Intent();
					intent.setPackage("com.android.settings");
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
					return true;
				} catch (Exception e) {
				}	
			}
		}
		// Class names are tried in order, and the first one that starts returns true; false means
		// none could be launched.
		List<String> settingsList = new ArrayList<String>();
		
		settingsList.add("com.android.settings.ScreenDisplay");
		settingsList.add("com.android.settings.DisplaySettings");
		for(String clazz : settingsList){
			try {
				Intent intent = new Intent();
				intent.setClassName("com.android.settings", clazz);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				return true;
			}catch (Exception e) {
			}
		}
		return false;
	}

	public static boolean isArabic(){
		@SuppressWarnings("unused")
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("ar");
	}
	
	/**
	 * Either the language code or the operator region is enough; isRussian, isKorean and isBurmese
	 * follow the same rule.
	 */
	public static boolean isVietnamese(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("vi") || current == Operator.VIETNAM;
	}
	
	public static boolean isRussian(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("ru") || current == Operator.RUSSIAN;
	}
	
	public static boolean isJapanese(){
		@SuppressWarnings("unused")
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("ja");
	}
	
	public static boolean isKorean(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("ko") || current == Operator.KOREA;
	}
	
	public static boolean isBurmese(){
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("my") || current == Operator.MYANMAR;
	}
	
	public static boolean isSpanish(){
		@SuppressWarnings("unused")
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("es");
	}
	
	public static boolean isFrench(){
		@SuppressWarnings("unused")
		Operator current = OperatorUtil.getCurrentOperator();
		Locale locale = Locale.getDefault();
		return locale.getLanguage().equals("fr");
	}
	
	/**
	 * A plain file is deleted, after removing its getCacheDirFor directory first for type 1.
	 * Anything else is removed as a directory tree. The result reflects only the final deletion.
	 */
	public static boolean deleteFontFile(final Context context, final TypefaceFont fontInfo){
		boolean ok = false;
		final File fontFile = new File(fontInfo.getFontPath());
		if(fontFile.isFile()){
			if(fontInfo.getType() == 1){
				deleteDirectory(getCacheDirFor(fontInfo.getFontPath()));
			}
			ok = deletePath(fontFile.getPath());
		}else{
			ok = deleteDirectory( fontFile.getPath());
		}
		return ok;
	}

	/**
	 * A file gives true without checking delete's result. Any other path, including a missing one,
	 * goes to deleteDirectory, which gives false when nothing is there.
	 */
	public static boolean deletePath(final String path) {
		final File file = new File(path);
		if (file.isFile()) {
			if (file.exists()) {
				file.delete();
			}
			return true;
		} else {
			return deleteDirectory(path);
		}
	}

	/**
	 * Deletes children first, stopping at the first failure, then the directory itself. Returns
	 * false when the path is not an existing directory or any step fails, and whatever was already
	 * removed stays gone.
	 */
	public static boolean deleteDirectory(final String path) {
		// File drops a trailing separator, so both spellings reach the same directory.
		final String _path = path.endsWith(File.separator) ? path : (path + File.separator);
		final File file = new File(_path);
		if (file.exists() && file.isDirectory()) {
			final File[] files = file.listFiles();
			boolean ok = true;
			int i = 0;
			for (; i < files.length; i++) {
				if (files[i].isFile()) {
					ok = deletePath(files[i].getAbsolutePath());
					if (!ok) {
						break;
					}
				} else {
					ok = deleteDirectory(files[i].getAbsolutePath());
					if (!ok) {
						break;
					}
				}
			}
			return ok && file.delete();
		}
		return false;
	}

	/**
	 * Broadcasts the launcher install-shortcut action with this app's name, icon and launch
	 * intent; duplicate false asks the launcher not to add a second copy.
	 */
	public static void addLauncherShortcut(Context context){
		String shortcutIntent = "com.android.launcher.action.INSTALL_SHORTCUT";
		String appName = context.getString(R.string.app_name);
		Intent i = new Intent(shortcutIntent);
		Intent.ShortcutIconResource resource = Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher);
		i.putExtra("duplicate", false);
		PackageManager pm = context.getPackageManager();
		Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
		launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
		i.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, resource);
		i.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		context.sendBroadcast(i);
	}

	/**
	 * Tests the FLAG_SYSTEM bit; an unknown package gives false.
	 */
	public static boolean isSystemApp(final Context context, final String packageName){
		boolean isSystemApp = false;
		final PackageManager packageManager = context.getPackageManager();
		try {
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
			isSystemApp = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			isSystemApp = false;
		}
		return isSystemApp;
	}

	/**
	 * True when the explicit component started, false on any exception such as a missing activity.
	 */
	public static boolean openMeizuAccount(Activity activity){
		try {
			Intent intent = new Intent();
			intent.setClassName("com.meizu.account","com.meizu.account.AccountMoreActivity");
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Same launch-then-fallback pattern; the first failure is printed, and errors from the
	 * fallback reach the caller.
	 */
	public static void openYunosTheme(Activity activity){
		try{
			PackageManager pm = activity.getPackageManager();
			Intent intent  = pm.getLaunchIntentForPackage("com.yunos.theme.thememanager");
			activity.startActivity(intent);
		}catch (Exception e) {
			e.printStackTrace();
			Intent intent = new Intent();
			intent.setClassName("com.yunos.theme.thememanager", "com.yunos.theme.thememanager.ThemeLogoActivity");
			activity.startActivity(intent);
		}
	}

	public static void openHuaweiThemeManager(Context context) {
		try {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.huawei.android.thememanager");
			context.startActivity(intent);
		} catch (Exception e) {
			Intent intent = new Intent();
			intent.setClassName("com.huawei.android.thememanager", "com.huawei.android.thememanager.HwThemeManagerActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Produces one line shaped like "MODEL: x, SDK: y, VERSION.RELEASE: z, DISPLAY: d, DEVICE: e".
	 */
	public static String getDeviceInfo(){
		StringBuilder sb = new StringBuilder();
		sb.append("MODEL: ").append(android.os.Build.MODEL);
		sb.append(", SDK: ").append(android.os.Build.VERSION.SDK);
		sb.append(", VERSION.RELEASE: ").append(android.os.Build.VERSION.RELEASE);
		sb.append(", DISPLAY: ").append(android.os.Build.DISPLAY);
		sb.append(", DEVICE: ").append(android.os.Build.DEVICE);
		return sb.toString();
	}

	/**
	 * A file gives its own length, and a directory sums only the font files directly inside it,
	 * not subfolders. A missing path gives 0 bytes, which is still formatted.
	 */
	public static String getFileSizeText(Context context, String path){
		long size = 0;
		File file = new File(path);
		if(file != null){
			if(file.isFile()){
				size = file.length();
			}else{
				File[] files = file.listFiles(new FontFileFilter2());
				if(files != null && files.length > 0){
					for (File file2 : files) {
						size += file2.length();
					}
				}
			}
		}
		return DownloadUtils.formatFileSize(context, size);
	}
	
	/**
	 * Opens the theme category with a fonts component filter and, when given, the file name as
	 * pkgName; false if starting throws.
	 */
	public static boolean openCyanogenThemes(Context context, String fontFileName){
		boolean isOk = false;
		Intent i = new Intent();
		i.setAction(Intent.ACTION_MAIN);
		i.addCategory("cyanogenmod.intent.category.APP_THEMES");
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("component_filter", "mods_fonts");
		if(!TextUtils.isEmpty(fontFileName)){
			i.putExtra("pkgName", fontFileName);
		}
		try{
			context.startActivity(i);
			isOk = true;
		}catch(Exception e){
			e.printStackTrace();
			isOk = false;
		}
		return isOk;
	}

	/**
	 * Log tag for the package lookups above.
	 */
	private static final String TAG = ThemeUtils.class.getSimpleName();
}
