/*
 * Gathers the static helpers the app's screens call to start its own activities with intent
 * extras, send users to a store page or to DownloadHelper for an APK, pick which tabs, banners and
 * dialogs to show, and run the chores done on each user launch. Most branches turn on the donation
 * flag from IFontApplication and on whether MarketLauncher reports Google Play as usable. Most
 * methods only build an Intent and call startActivity on the context they are given, so callers
 * must pass a live context. The one shared state is mProgressDialog, which showRestoreProgress
 * opens for launchFontSize and dismissRestoreProgress closes.
 */
package com.lorvatia.ifont.core.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.arasthel.asyncjob.AsyncJob;
import de.cketti.library.changelog.ChangeLog;
import com.ipaulpro.afilechooser.utils.FileUtils;
import com.lorvatia.download.service.DownloadHelper;
import com.lorvatia.download.util.DownloadUtils;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.ad.BaseAd;
import com.lorvatia.ifont.beans.AppInfo;
import com.lorvatia.ifont.beans.AppInfoSet;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.apply.FontApplyController;
import com.lorvatia.ifont.core.pack.SignatureUtils;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.ui.FontAllActivity;
import com.lorvatia.ifont.ui.FontDownloadActivity;
import com.lorvatia.ifont.ui.FontLocalActivity;
import com.lorvatia.ifont.ui.FontOnlineActivity;
import com.lorvatia.ifont.ui.FontViewTabActivity;
import com.lorvatia.ifont.ui.HelpActivity;
import com.lorvatia.ifont.ui.MyInfoActivity;
import com.lorvatia.ifont.ui.RecommendActivity;
import com.lorvatia.ifont.ui.RootActivity;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.AppLog;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.lorvatia.ifont.sysutil.SystemUtils;
import com.lorvatia.ifont.util.zip.ZipUtils;
import com.lorvatia.ifont.x.installer.task.XposedInstallerTask;
import com.lorvatia.ifont.perappfonts.AppsListActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * 通用工具类
 */
public class CommonUtil {

	/**
	 * The single progress dialog shared by showRestoreProgress and dismissRestoreProgress; null
	 * means none is open. Being static, it keeps the context it was built with until
	 * dismissRestoreProgress clears it.
	 */
	private static ProgressDialog mProgressDialog;

	/**
	 * 自动备份
	 */
	public static void backupFont(FragmentActivity context) {
		BackupHelper helper = new BackupHelper(context);

		// The false argument is passed through as is; onUserLaunch calls this on every launch.
		helper.startBackup(false);
	}

	/**
	 * 检查积分
	 */
	public static void checkPoint(final Activity activity) {
		IFontApplication.getInstance().checkPoint(activity);
	}

	/**
	 * 检查签名
	 */
	public static void checkSign(FragmentActivity context) {
		// The dialog appears only when both checks fail: the package is not accepted by
		// SignatureUtils and MarketLauncher does not report the Amazon channel.
		if (!SignatureUtils.isReleasePackage(context, context.getPackageName())
				&& !MarketLauncher.isAmazonChannel(context)) {
			DialogBuilder.showSignErrorDialog(context);
		}
	}

	/**
	 * 创建nomedia文件
	 */
	public static void createNoMedia() {
		String path = FontPaths.SDCARD_IFONT_DIR;
		
		// Gives SDCARD_IFONT_DIR plus a separator plus ".nomedia"; an existing file is left
		// untouched.
		path += File.separator + ".nomedia";
		File noMedia = new File(path);
		if (!noMedia.exists()) {
			try {
				// Parent folders are created first, because createNewFile throws IOException when
				// the directory is missing; the mkdirs result is not checked.
				if (!noMedia.getParentFile().exists()) {
					noMedia.getParentFile().mkdirs();
				}
				noMedia.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 关闭进度框
	 */
	static void dismissRestoreProgress() {
		// The field is set to null only after a successful dismiss. If dismiss throws, for example
		// because the window is already gone, the old dialog stays in the field and
		// showRestoreProgress will reuse it.
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		} catch (Exception e) {
			AppLog.logError("","dismissDialog exception");
		}
	}

	/**
	 * 下载root apk
	 */
	public static void downOnekeyRoot(Context context) {
		AppInfoSet appInfoSet = AppInfoSet.loadFromLocal("root");
		// Prefers a random entry from the locally stored list named "root". If that list exists
		// but the chosen entry has no URL, nothing is downloaded and there is no fallback, unlike
		// getOnekeyRootUrl.
		if(appInfoSet != null && appInfoSet.getInfos().size() > 0){
			List<AppInfo> appInfos = appInfoSet.getInfos();
			// The bounds passed are 0 and size - 1, so a list of three entries asks for an index
			// from 0 to 2.
			AppInfo appInfo = appInfos.get(RandomUtil.randomInt(0, appInfos.size() - 1));
			String appUrl = appInfo.getAppUrl();
			if(!TextUtils.isEmpty(appUrl)){				
				Analytics.trackEventWithLabel(context, "down_root_apply", appUrl+"");
				DownloadHelper.openOrDownload(context, appUrl, appInfo.getAppName() + ".apk");
			}
		}else{
			// Used only when no stored list exists. The file is saved under the onekey_root string
			// plus ".apk", and the event is logged as "root" with a "down_root_apply:" label
			// instead of the event name used above.
			String appUrl = IFontApplication.getInstance().getOnekeyRootDownUrl(context);
			IFontApplication.getInstance().getOnekeyRootUrl(context);
			if (!TextUtils.isEmpty(appUrl)) {				
				Analytics.trackEventWithLabel(context, "root", "down_root_apply:"+appUrl);
				DownloadHelper.openOrDownload(context, appUrl, context.getString(R.string.onekey_root) + ".apk");
			}			
		}
	}
	
	/**
	 * 下载root apk
	 */
	public static void downOnekeyRoot(Context context, AppInfo appInfo) {
		// appInfo must not be null. An entry with an empty URL does nothing.
		String appUrl = appInfo.getAppUrl();
		if(!TextUtils.isEmpty(appUrl)){				
			Analytics.trackEventWithLabel(context, "down_root_menu", ""+appUrl);
			DownloadHelper.openOrDownload(context, appUrl, appInfo.getAppName() + ".apk");
		}
	}
	
	/**
	 * 发送反馈邮件
	 */
	public static void feedbackMail(Context context, String deviceInfo) {
		final String deviceInfoStr = deviceInfo;
		// The address from the email_fackback resource is wrapped in double quotes inside the
		// mailto URI.
		Uri mailUri = Uri
				.parse("mailto:" + "\"" + context.getString(R.string.email_fackback) + "\"");

		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, mailUri);
		// The subject is the mail_to_title string followed by the app version name. The body is
		// the device info, a newline, then the caller's text.
		sendIntent.putExtra(
				Intent.EXTRA_SUBJECT,
				context.getString(R.string.mail_to_title)
						+ ThemeUtils.getAppVersionName(context));
		sendIntent.putExtra(Intent.EXTRA_TEXT, ThemeUtils.getDeviceInfo()
				+ "\n" + deviceInfoStr);
		try {
			context.startActivity(sendIntent);
		} catch (ActivityNotFoundException ignored) {
			Toast.makeText(context, R.string.mail_config, Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * 获取onekey root的下载地址
	 */
	public static String getOnekeyRootUrl(Context context) {
		String appUrl = null;
		// Returns a random stored entry's URL when it is non-empty; otherwise it falls through to
		// the application's URL.
		AppInfoSet appInfoSet = AppInfoSet.loadFromLocal("root");
		if(appInfoSet != null && appInfoSet.getInfos().size() > 0){
			List<AppInfo> appInfos = appInfoSet.getInfos();
			AppInfo appInfo = appInfos.get(RandomUtil.randomInt(0, appInfos.size() - 1));
			appUrl = appInfo.getAppUrl();
			if(!TextUtils.isEmpty(appUrl)){				
				return appUrl;
			}
		}
		appUrl = IFontApplication.getInstance().getOnekeyRootDownUrl(context);
		IFontApplication.getInstance().getOnekeyRootUrl(context);
		// An empty fallback becomes null, so callers get either a non-empty URL or null, never "".
		if (TextUtils.isEmpty(appUrl)) {				
			appUrl = null;
		}
		return appUrl;
	}

	/**
	 * 跳转到google play
	 */
	public static void gotoGoogleMarketDetail(Context context, Uri uri) {
		if(MarketLauncher.isGooglePlayInstalled(context)){
			MarketLauncher.openGooglePlayUri(context, uri);
		} else {
			// Without Google Play, a plain ACTION_VIEW is sent with NEW_TASK so that non-activity
			// contexts can start it. If nothing handles the URI, ActivityNotFoundException reaches
			// the caller; launchAppInfo catches it and shows a toast.
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 跳转到google play
	 */
	public static void gotoGoogleMarketDetail(Context context, String pkgName) {
		if(MarketLauncher.isGooglePlayInstalled(context)){
			MarketLauncher.openGooglePlay(context, pkgName);
		} else {
			Uri uri = Uri.parse("market://details?id=" + pkgName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
	
	/**
	 * 下载链接
	 */
	public static void gotoUrl(Context context, String url, String saveName) {
		DownloadHelper.openOrDownload(context, url, saveName);
	}

	/**
	 * 安装或者卸载颜色字体
	 */
	public static void installOrUninstallColorFont(Activity context) {
		final XposedInstallerTask installTask = new XposedInstallerTask(context);
		// The order is: if the task is not available, the incompatibility dialog; if the installer
		// package is present, the config page whatever the module state; otherwise the uninstall
		// dialog when the module is active, or the install dialog when it is not.
		if (installTask.isAvailable()) {
			boolean isXposedInstalled = ThemeUtils.isPackageInstalled(context,
					"de.robv.android.xposed.installer");
			boolean isXposedModuleEnabled = AppsListActivity.isModActive();
			if (isXposedInstalled) {
				launchColorFontMain(context, null, null);
			} else if (isXposedModuleEnabled) {
				DialogBuilder.showColorFontUninstallDialog(context);
			} else {
				DialogBuilder.showColorFontInstallDialog(context);
			}
		} else {
			DialogBuilder.showXposedIncompatibleDialog(context);
		}
	}

	/** 当前版本是否激活颜色字体 */
	public static boolean isColorFontActived() {
		return AppsListActivity.isModActive();
	}

	public static boolean isLaunchByLauncher(Intent intent) {
		// A null intent gives false. ACTION_VIEW alone is enough; otherwise any category equal to
		// CATEGORY_LAUNCHER counts. A home-screen tap with ACTION_MAIN and CATEGORY_LAUNCHER
		// returns true through the category loop.
		if (intent != null) {
			String action = intent.getAction();
			if (!TextUtils.isEmpty(action)
					&& action.equals(Intent.ACTION_VIEW)) {
				return true;
			}

			Set<String> categories = intent.getCategories();
			if (categories != null) {
				Iterator<String> iterator = categories.iterator();
				String category;
				while (iterator.hasNext()) {
					category = iterator.next();
					if (category.equals(Intent.CATEGORY_LAUNCHER)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否是premium版本
	 */
	public static boolean isPremium(Context context) {
		// The context is not used; the result is only the donation flag.
		return IFontApplication.getInstance().isDonated();
	}

	/**
	 * 是否显示广告
	 */
	public static boolean isShowAdBanner(Context context) {
		// The result is the inverse of the donation flag: false for donors, true for everyone
		// else.
		boolean isPremium = IFontApplication.getInstance().isDonated();
		MarketLauncher.isAmazonChannel(context);
		if (!isPremium) {
			return true;
		}
		return false;
	}

	/**
	 * 是否显示推荐tab
	 */
	public static boolean isShowRecomTab(Context context) {
		// Returns true only for users who have not donated and have no usable Google Play. Donors
		// never see the tab.
		boolean isAmazonVersion = !MarketLauncher.isFullGoogleBuild(context);
		boolean isPremium = IFontApplication.getInstance().isDonated();
		if(isPremium){
			return false;
		}
		if (isAmazonVersion) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 是否显示root tab
	 */
	public static boolean isShowRootTab(Context context) {
		boolean isAmazonVersion = !MarketLauncher.isFullGoogleBuild(context);
		// The local name is inverted, so the tab shows exactly when Google Play is usable.
		return !isAmazonVersion;
	}

	/**
	 * 启动广告墙，失败时启动推荐页面
	 */
	public static void launchAdWallApp(Context context) {
		if (IFontApplication.getInstance().isAdWallSupported(context)) {
			// The implicit AD_WALL action is tried first. Any exception when starting it, such as
			// no matching activity, falls back to the built-in recommend page, as does an
			// unsupported wall.
			try {
				Intent intent = new Intent();
				intent.setAction("com.lorvatia.ifont.AD_WALL");
				context.startActivity(intent);
			} catch (Exception e) {
				launchRecommendApp(context);
			}
		} else {
			launchRecommendApp(context);
		}
	}

	/**
	 * 启动第三方应用
	 */
	public static void launchApp(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		// The package must be installed and have a launcher activity. A null launch intent is not
		// handled here, and setFlags replaces any flags the intent already had.
		Intent intent = pm.getLaunchIntentForPackage(pkgName);
		intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 启动第三方应用
	 */
	public static void launchAppInfo(Context context, AppInfo appInfo) {
		String pkgName = appInfo.getPkgName();
		String marketUrl = appInfo.getAppMarketUrl();
		String appUrl = appInfo.getAppUrl();
		// Sources are tried in priority order: a direct APK URL, then a market URL, then a store
		// page found by package name.
		if (!TextUtils.isEmpty(appUrl)) {
			String savePath = DownloadHelper.getDownloadPath(context, appUrl, appInfo.getAppName() + ".apk");
			File saveFile = new File(savePath);
			// An APK already at the download path is parsed. If its package is installed, the app
			// is launched; if not, the APK is installed. If the archive cannot be parsed, nothing
			// happens.
			if(saveFile.exists()){
				PackageInfo packageInfo = ThemeUtils.getApkArchiveInfo(context, savePath);
				if(packageInfo != null){
					if(ThemeUtils.isPackageInstalled(context, packageInfo.packageName)){
						launchApp(context, packageInfo.packageName);
					}else{
						Analytics.trackEventWithLabel(context, "recommend_install", appInfo.getAppName());
						DownloadUtils.installApk(context, savePath);								
					}
				}
			}else{
				// A failure to start the download is swallowed silently, unlike the market
				// branches, which show msg_nomarket.
				try {
					Analytics.trackEventWithLabel(context, "recommend_download", appInfo.getAppName());
					gotoUrl(context, appUrl, appInfo.getAppName() + ".apk");
				} catch (Exception e) {
				}				
			}
		} else if(!TextUtils.isEmpty(marketUrl)){
			try {
				Analytics.trackEventWithLabel(context, "recommend_market", appInfo.getAppName());
				gotoGoogleMarketDetail(context, Uri.parse(marketUrl));
			} catch (Exception e) {
				Toast.makeText(context,
						context.getString(R.string.msg_nomarket),
						Toast.LENGTH_LONG).show();
			}
		} else {
			try {
				Analytics.trackEventWithLabel(context, "recommend_market", appInfo.getAppName());
				gotoGoogleMarketDetail(context, pkgName);
			} catch (Exception e) {
				Toast.makeText(context,
						context.getString(R.string.msg_nomarket),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * 显示应用限制对话框
	 */
	public static void launchAppLimit(Context context) {
		DialogBuilder.showMaxAppDialog(context);
	}

	/**
	 * 显示更新说明页面
	 */
	public static void launchChangelogDialog(FragmentActivity activity) {
		ChangeLog log = new ChangeLog(activity,
				"h1 { margin-left: 10px; font-size: 12pt; color: #006b9a; margin-bottom: 0px;}"
						+ "li { margin-left: 0px; font-size: 12pt; padding-top: 10px; }" + "ul { padding-left: 30px; margin-top: 0px; }"
						+ ".summary { margin-left: 10px; font-size: 10pt; color: #006b9a; margin-top: 5px; display: block; clear: left; }"
						+ ".date { margin-left: 10px; font-size: 10pt; color: #006b9a; margin-top: 5px; display: block; }");
		// Both changelog methods pass the same style text and differ only in the final call: the
		// full log here, the log of new versions on first run in launchChangelogNewDialog.
		log.getFullLogDialog().show();
	}

	/**
	 * 显示更新说明页面
	 */
	public static void launchChangelogNewDialog(FragmentActivity activity) {
		ChangeLog log = new ChangeLog(activity,
				"h1 { margin-left: 10px; font-size: 12pt; color: #006b9a; margin-bottom: 0px;}"
				+ "li { margin-left: 0px; font-size: 12pt; padding-top: 10px; }" + "ul { padding-left: 30px; margin-top: 0px; }"
				+ ".summary { margin-left: 10px; font-size: 10pt; color: #006b9a; margin-top: 5px; display: block; clear: left; }"
				+ ".date { margin-left: 10px; font-size: 10pt; color: #006b9a; margin-top: 5px; display: block; }");
		if (log.isFirstRun()) {
			log.getLogDialog().show();
		}
	}
	
	/**
	 * 显示颜色字体设置页面或者安装对话框
	 */
	public static void launchColorFont(Activity context) {
		launchColorFont(context, null, null);
	}

	/**
	 * The order is: if the task is unavailable, the incompatibility dialog. An active module opens
	 * the config page whether or not the installer is present. If the installer is present but the
	 * module is inactive, the not-enabled dialog is shown; if neither, the install dialog.
	 */
	public static void launchColorFont(Activity context, String fontName, String fontPath) {
		final XposedInstallerTask installTask = new XposedInstallerTask(context);
		if (installTask.isAvailable()) {
			boolean isXposedInstalled = ThemeUtils.isPackageInstalled(context,
					"de.robv.android.xposed.installer");
			boolean isXposedModuleEnabled = AppsListActivity.isModActive();
			if (isXposedInstalled) {
				if (isXposedModuleEnabled) {
					launchColorFontMain(context, fontName, fontPath);
				} else {
					DialogBuilder.showXposedNotEnabledDialog(context);
				}
			} else {
				if (isXposedModuleEnabled) {
					launchColorFontMain(context, fontName, fontPath);
				} else {
					DialogBuilder.showColorFontInstallDialog(context);
				}
			}
		} else {
			DialogBuilder.showXposedIncompatibleDialog(context);
		}
	}

	/**
	 * 显示颜色字体配置页面
	 */
	public static void launchColorFontMain(Activity context) {
		launchColorFontMain(context, null, null);
	}

	public static void launchColorFontMain(Activity context, String fontName, String fontPath) {
		Intent intent = new Intent(context, AppsListActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Both extras are attached only when fontName is non-empty, so the null arguments from the
		// short overloads send neither.
		if(!TextUtils.isEmpty(fontName)){
			intent.putExtra("font_name", fontName);
		}
		if(!TextUtils.isEmpty(fontName)){
			intent.putExtra("font_path", fontPath);
		}
		context.startActivity(intent);
	}

	/**
	 * 下载字体的主页面
	 */
	public static void launchDownloadFontMain(Context context) {
		Intent intent = new Intent(context, FontDownloadActivity.class);
		context.startActivity(intent);
	}

	public static void launchFontInfo(Context context, FontInfo fontInfo) {
		// A font with an empty name is ignored. Otherwise a FontLoadTask is handed to
		// AsyncJob.doInBackground.
		if (!TextUtils.isEmpty(fontInfo.getName())) {
			AsyncJob.doInBackground(new FontLoadTask(context, fontInfo));
		}
	}

	/**
	 * 启动字体列表主界面
	 */
	public static void launchFontMain(Context context, String locale) {
		Intent intent = new Intent(context, FontAllActivity.class);
		// The locale extra is added only for a non-null, non-empty value, so the activity can tell
		// "no locale" apart from an empty one.
		if (locale != null && !locale.equals("")) {
			intent.putExtra("locale", locale);
		}
		context.startActivity(intent);
	}

	/** 字体尺寸配置 */
	public static void launchFontSize(Activity context) {
		// The event is logged before any branch. Users who are not eligible get the font size
		// dialog. Eligible users with a license go straight to the display settings. Those without
		// a license get the progress dialog and a PermissionCheckTask chained to a
		// RestoreResultCallback.
		Analytics.trackEvent(context, "launch_font_size");
		if (AdEligibility.isEligible()) {
			if (AdEligibility.hasLicense()) {
				ThemeUtils.openDisplaySettings(context);
			} else {
				// Opened before the job is built so it is on screen while the check runs;
				// dismissRestoreProgress is what closes it.
				showRestoreProgress(context);

				new AsyncJob.AsyncJobBuilder<Boolean>()
				.doInBackground(new PermissionCheckTask(context))
				.doWhenFinished(new RestoreResultCallback(context)).create().start();

			}
		} else {
			DialogBuilder.showFontSizeDialog(context);
		}
	}

	/**
	 * 启动帮助界面
	 */
	public static void launchHelpMain(Context context) {
		Intent intent = new Intent(context, HelpActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动sd卡字体界面
	 */
	public static void launchLocalFontMain(Context context, String tag,
			String title) {
		Intent intent = new Intent(context, FontLocalActivity.class);
		intent.putExtra("tag", tag);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * 启动最新字体
	 */
	public static void launchNewFontMain(Context context) {
		Intent intent = new Intent(context, FontOnlineActivity.class);
		// The key spelling, including "SortType", must match what FontOnlineActivity reads.
		intent.putExtra("locale", LocaleUtil.getLocaleCode());
		intent.putExtra("limited", 30);
		intent.putExtra("label", "NEW");
		intent.putExtra("SortType", 0);
		intent.putExtra("title", context.getString(R.string.tag_font_new));
		context.startActivity(intent);
	}

	/**
	 * 启动在线帮助
	 */
	public static void launchOnlineHelp(Context context) {
		Uri uri = Uri.parse(context.getString(R.string.pref_faq_url));
		// There is no catch here, so a missing browser raises ActivityNotFoundException to the
		// caller.
		context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * 启动推荐
	 */
	public static void launchRecommendApp(Context context) {
		if (IFontApplication.getInstance().isRecomWallEnabled(context)) {
			// The external recommend ad counts only when launchRecomAd returns true; otherwise the
			// built-in RecommendActivity opens.
			if (SystemUtils.launchRecomAd(context)) {
				return;
			}
		}
		Intent intent = new Intent(context, RecommendActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动ROOT工具界面
	 */
	public static void launchRootMain(Context context) {
		Intent intent = new Intent(context, RootActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 启动设置界面
	 */
	public static void launchSetting(Context context) {
		context.startActivity(new Intent(context, MyInfoActivity.class));
	}

	/** 捐赠 */
	public static void launchSupport(FragmentActivity context) {

		// Donation is checked first, so a donor on the free build sees the thank-you dialog, not
		// the donate limit.
		boolean isPremium = IFontApplication.getInstance().isDonated();
		if (isPremium) {
			DialogBuilder.showThankDialog(context);
			return;
		}

		boolean isFree = IFontApplication.getInstance().isFreeVersion();
		if (isFree) {
			DialogBuilder.showDonateLimitDialog(context,
					context.getSupportFragmentManager(), null);
			return;
		}

		launchRecommendApp(context);

	}

	/**
	 * 启动字体详情界面
	 */
	public static void launchTypefaceFont(Context context,
			TypefaceFont typefaceFont) {
		Intent intent = new Intent(context, FontViewTabActivity.class);
		intent.putExtra("typefaceFont", typefaceFont);
		// The cache is keyed by the font's file path; the fontInfo extra is sent only when an
		// entry is found.
		FontInfo fontInfo = FontSetCache.getInstance().findInfoByName(
				typefaceFont.getFontPath());
		if (fontInfo != null) {
			intent.putExtra("fontInfo", fontInfo);
		}
		context.startActivity(intent);
	}

	/** 启动xposed安装器 */
	public static void launchXposed(Activity context) {
		PackageManager packageManager = context.getPackageManager();
		try {
			// When the installer is not present, the launch intent is null and startActivity
			// throws. The exception is swallowed, so the call does nothing.
			Intent it = packageManager
					.getLaunchIntentForPackage("de.robv.android.xposed.installer");
			context.startActivity(it);
		} catch (Exception e) {
		}
	}

	public static void onUserLaunch(FragmentActivity context) {
		// The count is read before it is incremented, so the first launch sees 0.
		int launchCount = SettingsStore.getInstance(context).getLaunchCount();
		SettingsStore.getInstance(context).incrementLaunchCount();

		// The shortcut is added only on the very first launch.
		if (launchCount == 0) {
			ThemeUtils.addLauncherShortcut(context);
		}

		// 创建nomedia
		createNoMedia();
		
		backupFont(context);
		
		// Even counts taken before the increment, 0, 2, 4, mean the update check runs on the 1st,
		// 3rd and 5th launches and so on.
		if (launchCount % 2 == 0) {
			UpdateChecker update = new UpdateChecker(context);
			update.checkUpdate(false);
		}
	}

	public static void restartApplication(Context context) {
		Intent intent = context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName());
		// CLEAR_TOP removes activities above the launcher activity if it is already in the task;
		// the process itself is not restarted.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}

	/**
	 * 恢复自动备份
	 */
	public static void restoreFont(FragmentActivity context) {
		FontApplyController controller = new FontApplyController(context,
				context.getSupportFragmentManager(), null);
		// Re-applies the default font; the null third argument is passed to the controller as is.
		controller.applyFontAsDefault();
	}

	/** show ad source banner */
	public static BaseAd showAdBanner(Activity context, ViewGroup container) {
		// The ad is created even for donors and returned, possibly null, so the caller can manage
		// it. The view is added only when banners are allowed, and addAdView failures are
		// swallowed.
		BaseAd baseAd = SystemUtils.createAd(context);
		if (CommonUtil.isShowAdBanner(context) && baseAd != null) {
			try {
				baseAd.addAdView(container);
			} catch (Exception e) {
			}
		}
		return baseAd;
	}

	/**
	 * 显示魅族授权
	 */
	public static void showMeizuLicense(final FragmentActivity context,
			final int result) {
		String msg = context.getString(R.string.meizu_license_trial);
		// Only the message changes by code: 2 gives the expired text. 0 and any other value keep
		// the trial text set above, and 0 then returns without a dialog.
		switch (result) {
		case 0:
			break;
		case 1:
			msg = context.getString(R.string.meizu_license_trial);
			break;
		case 2:
			msg = context.getString(R.string.meizu_license_expired);
			break;
		case 3:
			msg = context.getString(R.string.meizu_license_trial);
			break;
		case 4:
			msg = context.getString(R.string.meizu_license_trial);
			break;
		default:
			break;
		}

		if (result == 0) {
			return;
		}

		DialogBuilder dialogBuilder = DialogBuilder.create(context)
				.setMessage(msg);

		// The positive button hands the result code to ActivityCloseCallback; the negative one
		// does nothing.
		dialogBuilder
				.setPositiveCallback(new ActivityCloseCallback(context, result));
		dialogBuilder.setNegativeCallback(new NoOpCompletionCallback());

		dialogBuilder.setPositiveText(R.string.meizu_license_pay);
		// For an expired license (code 2) only the pay button is offered. Together with
		// setCancelable(false), the user must press it.
		if (result == 2) {
			dialogBuilder.setNegativeShown(false);
		} else {
			dialogBuilder.setNegativeShown(true);
		}

		dialogBuilder.setCancelable(false);
		dialogBuilder.show2(context.getSupportFragmentManager(),
				"showMeizuLicense");
	}

	private static void showRestoreProgress(Context context) {
		// The dialog is built only once and then reused, so a reused dialog keeps the context and
		// message from its first creation.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(context);
			mProgressDialog.setMessage(context
					.getString(R.string.confirm_loading_message));

			// It cannot be cancelled with back; only dismissRestoreProgress closes it.
			mProgressDialog.setCancelable(false);
		}

		try {
			// Show failures, such as a finishing activity, are ignored, and the field is cleared
			// so the next call builds a new dialog.
			mProgressDialog.show();
		} catch (Exception e) {
			mProgressDialog = null;
		}
	}

	/**
	 * 分享给朋友
	 */
	public static void showShareIntent(Context context, String text,
			String pathToImage) {
		File fileWithinMyDir = new File(pathToImage == null ? "" : pathToImage);
		Uri uri = Uri.fromFile(fileWithinMyDir);
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// A non-empty path attaches the file as EXTRA_STREAM with a MIME type from FileUtils;
		// otherwise only plain text is shared.
		if (uri == null || pathToImage == null || pathToImage.isEmpty()) {
			sendIntent.setType("text/plain");
		} else {
			sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
			sendIntent.setType(FileUtils.getMimeType(fileWithinMyDir));
		}
		// The same text is placed under three keys, "sms_body", "Kdescription" and EXTRA_TEXT, so
		// that receivers reading any one of them get it.
		sendIntent.putExtra("sms_body", text);
		sendIntent.putExtra("Kdescription", text);
		sendIntent.putExtra(Intent.EXTRA_TEXT, text);
		try {
			context.startActivity(sendIntent);
		} catch (Exception e) {
			try {
				context.startActivity(sendIntent);
			} catch (Exception e1) {
				Toast.makeText(context, R.string.send_share_fail,
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 解压预览文件，失败时返回空字符串
	 */
	public static String unzipPrev(String url, String filePath) {
		new ZipUtils();
		File file = new File(filePath);
		String prevPath = "";
		try {
			// Only the first listed entry is used; an empty or null listing returns "" and leaves
			// the archive in place.
			List<File> fileList = ZipUtils.listEntries(filePath, true, true);
			if (fileList != null && fileList.size() > 0) {
				File tmp = fileList.get(0);
				String oldName = tmp.getName();

				InputStream is = null;
				ZipFile zipFile = new ZipFile(filePath);
				try {
					is = zipFile.getInputStream(zipFile.getEntry(oldName));

					// The output goes beside the archive, named from the URL with a ".dat" suffix.
					// For an archive at /sdcard/x/a.zip this gives /sdcard/x/ plus that name plus
					// ".dat".
					prevPath = file.getParent() + File.separator + ThemeUtils.getFileNameFromUrl(url, false) + ".dat";

					DownloadUtils.copyStreamToFile(is, prevPath);

					// The archive is deleted only after a successful copy. On any failure the
					// result is "" and the archive stays.
					file.delete();
				} catch (Exception e) {
					prevPath = "";
				} finally {
					try {
						if (is != null) {
							is.close();
						}
					} finally {
						zipFile.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			prevPath = "";
		}
		return prevPath;
	}

	/**
	 * 按目录写入自定义readme.txt
	 */
	public static void writeCustomReadme(Context context) {
		String content = ThemeUtils.readRawResource(context,
				R.raw.custom);

		// The readme is written only when storage reports MEDIA_MOUNTED; write errors are only
		// printed.
		if (DownloadUtils.getStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				DownloadUtils.writeTextFile(
						FontPaths.CUSTOM_DIR + File.separator + "readme.txt",
						content);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
