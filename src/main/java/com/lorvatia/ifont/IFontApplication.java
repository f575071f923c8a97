/*
 * Application class that holds process-wide state. This covers the singleton instance, a lazily
 * built greenDAO master and session, a job manager, encrypted file storage, and donate, ad and URL
 * settings read from default SharedPreferences. onCreate stores the instance, starts AppInitTask
 * for background setup, creates storage and registers an AdMob provider. getInstance returns null
 * until onCreate has run; the DAO accessors only need a Context.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.lorvatia.ifont.ad.AdMobAdProvider;
import com.lorvatia.ifont.ad.AdProviderPool;
import com.android.vending.billing.util.Inventory;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.lorvatia.ifont.beans.AdLink;
import com.lorvatia.ifont.beansdao.DaoMaster;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;
import com.sromku.simple.storage.SimpleStorage;
import com.sromku.simple.storage.SimpleStorageConfiguration;
import com.sromku.simple.storage.Storage;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class IFontApplication extends com.lorvatia.ifont.x.installer.BaseApplication {

    protected final static String TAG = IFontApplication.class
            .getSimpleName();

    /**
     * Created on the first getStorage call; getCachePath reads its type.
     */
    private Storage storage;
    private JobManager jobManager;
    /**
     * checkLicense returns false while this is null.
     */
    private Inventory licenseChecker;

    /**
     * Assigned in onCreate; getInstance returns it as is.
     */
    private static IFontApplication instance;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    public static boolean donateEnabled = false;

    /**
     * Overwritten by AppInitTask with the root-permission result.
     */
    boolean needRecheck = true;

    private List<AdLink> adLinks = new ArrayList<>();

    public static IFontApplication getInstance() {

        return instance;
    }

    /**
     * MultiDex has to install here, before onCreate, so classes in secondary dex files can load.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Runs on AppInitTask's background thread; the true argument turns on the crash reporter's
     * debug mode.
     */
    final void initBugly(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true);

    }

    /**
     * commit writes synchronously, so isDonated sees the new value as soon as this returns.
     * FontReceiver and checkDonateStatus both call this.
     */
    public void setDonate(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("donate", value);
        editor.commit();
    }

    /**
     * Asks the purchase inventory whether it holds the given id.
     */
    public boolean checkLicense(String publicKey) {
        if (licenseChecker == null)
            return false;

        return licenseChecker.hasPurchase(publicKey);
    }

    /**
     * Uses 3 to 6 consumer threads and adds a consumer for every 6 pending jobs. Idle consumers
     * are kept for 120 seconds, and logs go to JobQueueLogger.
     */
    private synchronized JobManager createJobManager(Context context) {
        Configuration config = new Configuration.Builder(this)
                .customLogger(new JobQueueLogger(this)).minConsumerCount(3).maxConsumerCount(6).loadFactor(6)
                .consumerKeepAlive(120).build();
        return new JobManager(config);
    }

    /**
     * Synchronized, so concurrent first callers share one JobManager.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {

            jobManager = createJobManager(this);
        }
        return jobManager;
    }

    /**
     * Configures the global ImageLoader. It uses thread priority 3, keeps one size per image in
     * memory, names disk files by MD5 and has a 50 MB disk cache (50 * 1024 * 1024 = 52,428,800
     * bytes). LIFO order means the newest request loads first.
     */
    public static void initImageLoader(Context context) {

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        ImageLoader.getInstance().init(config);
    }

    /**
     * Builds new options on each call: memory and disk caching, EXIF orientation honoured, and
     * images drawn with 20-pixel rounded corners.
     */
    public static DisplayImageOptions createDisplayOptions() {

        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).displayer(new RoundedBitmapDisplayer(20))
                .build();
    }

    /**
     * Base rule: free unless the donate preference is true. FontAppExt overrides this.
     */
    public boolean isFreeVersion() {
        boolean donate = isDonated();
        return !donate;
    }


    /**
     * AppInitTask receives this object both as the application and as its Context.
     */
    private void startInit() {
        new AppInitTask(this, this).execute();
    }

    /**
     * Opens ifont_db writable on first use. DevOpenHelper is greenDAO's helper that drops and
     * recreates tables on a schema upgrade.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {

            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context,
                    "ifont_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Builds the master first when needed, then creates one session that later calls reuse.
     */
    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * isNeedDonate reads this key and defaults to true when it was never written.
     */
    public void setNeedDonate(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("need_donate", value);
        editor.commit();
    }

    /**
     * Personalized ads stay on until ad_person is stored as false.
     */
    public boolean isPersonalizedAdsEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("ad_person", true);
    }

    public boolean isDonated() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        return mPrefs.getBoolean("donate", false);
    }

    public boolean isNeedDonate() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        return mPrefs.getBoolean("need_donate", true);
    }

    /**
     * True only when the build's support_recom_wall resource is true and config_recom_wall, which
     * defaults to true, hasn't been stored as false.
     */
    public boolean isRecomWallEnabled(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean support = context.getResources().getBoolean(R.bool.support_recom_wall);
        return mPrefs.getBoolean("config_recom_wall", true) && support;
    }

    /**
     * Reads the same donate key as isDonated; checkDonateStatus uses it to see whether a donation
     * is already recorded.
     */
    public boolean isDonatedCached() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        return mPrefs.getBoolean("donate", false);
    }

    /**
     * Comes straight from the build's support_ad_wall boolean resource, with no preference
     * override.
     */
    public boolean isAdWallSupported(Context context) {


        boolean support = context.getResources().getBoolean(R.bool.support_ad_wall);
        return support;
    }

    /**
     * The day's download limit is lifted through the ad wall where this build supports one.
     */
    public boolean isWallLimited() {
        return isAdWallSupported(this);
    }

    /**
     * A stored onekey_root_url preference wins; otherwise the string resource of the same name is
     * returned.
     */
    public String getOnekeyRootUrl(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String local = context.getString(R.string.onekey_root_url);
        return mPrefs.getString("onekey_root_url", local);
    }


    /**
     * Same pattern, using the onekey_root_down_url key and resource.
     */
    public String getOnekeyRootDownUrl(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String local = context.getString(R.string.onekey_root_down_url);
        return mPrefs.getString("onekey_root_down_url", local);
    }

    /**
     * Donated users get donate_title on every ROM; everyone else keeps free_title. Donation state
     * is read through getInstance, so this relies on onCreate having run.
     */
    public String getTitle() {
        String title = getString(R.string.free_title);

        IFontApplication app = IFontApplication.getInstance();
        if (app.isDonated()) {
            if (RomDetector.getDefault().isFlymeRom()) {
                title = getString(R.string.donate_title);
            } else {
                title = getString(R.string.donate_title);
            }
        } else {
            if (RomDetector.getDefault().isFlymeRom()) {

            } else if (MarketLauncher.isAmazonChannel(this)) {

            }
        }

        return title;
    }

    /**
     * Empty in this class, as are initExtra and initTertiary.
     */
    public void initSecondary(Context context) {

    }

    public void initExtra(Context context) {

    }

    public void initTertiary(Context context) {

    }

    /**
     * Writes only when no donation is recorded yet, so a stored true is never cleared here. A
     * stored false is replaced by whether the donate package is installed. For example, stored
     * false with the package present becomes true; stored true with the package gone stays true
     * until FontReceiver sees the removal.
     */
    public void checkDonateStatus() {


        boolean isInstalled = ThemeUtils.isPackageInstalled(this, "com.lorvatia.ifont.donate");

        if (! this.isDonatedCached()) {
            this.setDonate(isInstalled);
        }
    }


    @Override
    public void onCreate() {

        super.onCreate();
        // The instance is set before anything else starts, so getInstance works for everything
        // this method launches.
        instance = this;

        this.startInit();
        getStorage();
        AdProviderPool.getInstance().addProvider(new AdMobAdProvider(this), 1);
    }

    /**
     * Returns ifont/.cache only for external storage, and cache otherwise, including while storage
     * is still null. getStorage picks internal storage, so it gets cache.
     */
    public String getCachePath() {
        String path = "cache";
        if (storage != null) {
            if (storage.getStorageType() == SimpleStorage.StorageType.EXTERNAL) {
                path = "ifont/.cache";
            }
        }
        return path;
    }

    /**
     * On first use, picks internal storage and creates the cache directory. It then switches
     * SimpleStorage to content encryption through a static configuration call, which applies to
     * SimpleStorage as a whole rather than to this instance.
     */
    public Storage getStorage() {

        if (storage == null) {

            storage = SimpleStorage.getInternalStorage(this);
            storage.createDirectory(getCachePath());

            String password = "abcdefghijklmnop";
            String secret = "secret1234567890";

            // initialize and create the encrypted simple storage
            SimpleStorageConfiguration crypto = new SimpleStorageConfiguration.Builder()
                    .setEncryptContent(password, secret)
                    .build();

            SimpleStorage.updateConfiguration(crypto);
        }

        return storage;
    }

}
