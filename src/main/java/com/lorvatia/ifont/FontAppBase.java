/*
 * Application base that sets up the app's shared services and keeps donation, GDPR and feature
 * flags. onCreate publishes the singleton and then starts an AsyncTask that runs config, cache,
 * crash-report and logger setup off the main thread, while Calligraphy and Obrivio start on the
 * main thread. Storage is built last. Flags live in the default SharedPreferences and are read
 * fresh on every call, so setters and getters share no in-memory copy. The greenDAO master and
 * session and the job manager are created on first request and reused after that.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.obrivio.BatAdConfig;
import com.obrivio.ObrivioLib;
import com.obrivio.GdprRegionCheckListener;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.jiongbull.jlog.JLog;
import com.jiongbull.jlog.constant.LogLevel;
import com.lorvatia.ifont.app.AppUtils;
import com.lorvatia.ifont.beans.AdLink;
import com.lorvatia.ifont.beansdao.DaoMaster;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.core.CacheChecker;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.ConfigHelper;
import com.lorvatia.ifont.core.util.FontUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.x.installer.InstallerApplication;
import com.sromku.simple.storage.SimpleStorage;
import com.sromku.simple.storage.SimpleStorageConfiguration;
import com.sromku.simple.storage.Storage;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@SuppressWarnings("unused")
public class FontAppBase extends InstallerApplication {

    protected static final String TAG = "a";
    /**
     * Starts true and is overwritten by CacheChecker.check() once the background init task reaches
     * that step.
     */
    private boolean cacheReady = true;
    private JobManager jobManager;
    private Storage storage;
    /**
     * These are process-wide and built lazily by getDaoMaster and getDaoSession on the ifont_db
     * database.
     */
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    private static FontAppBase instance;
    /**
     * Holds the inGdprRegion value from the Obrivio check; it stays false until that check
     * succeeds and is left unchanged if the check fails.
     */
    private boolean gdprAllowed;
    private List<AdLink> adLinks = new ArrayList<>();

    public static FontAppBase getInstance() {
        return instance;
    }

    /**
     * The first call opens the writable database and caches the master; later calls ignore the
     * context.
     */
    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,
                    "ifont_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * Creates a single session on first use, building the master first if needed; every caller,
     * TypefaceDbManager included, shares it.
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
     * Starts the AD_WALL action as a new task, which a non-activity context needs. If starting
     * throws, for example because nothing handles the action, it falls back to the recommend-app
     * launcher. It always returns true.
     */
    public boolean openAdWall() {
        try {
            Intent intent = new Intent();
            intent.setAction("com.lorvatia.ifont.AD_WALL");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            CommonUtil.launchRecommendApp(this);
        }
        return true;
    }

    /**
     * Asks for 50 ads per load and records the region result from the GDPR check.
     */
    private void initObrivio(Context context) {
        BatAdConfig adConfig = new BatAdConfig();
        adConfig.setAdsNum(50);
        ObrivioLib.init(context,
                "YOUR_OBRIVIO_APP_ID", adConfig,
                new GdprRegionCheckListener() {
                    @Override
                    public void onCheckFailed() {
                    }

                    @Override
                    public void onCheckSuccess(boolean inGdprRegion) {
                        gdprAllowed = inGdprRegion;
                    }
                });
    }

    private void initPlaceholder(Context context) {
    }

    private void initBugly(Context context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Only ERROR and JSON levels are written to file, and debug output is off.
     */
    private void initLogger(Context context) {
        List<LogLevel> logLevelsForFile = new ArrayList<LogLevel>();
        logLevelsForFile.add(LogLevel.ERROR);
        logLevelsForFile.add(LogLevel.JSON);
        JLog.init(this).setDebug(false).writeToFile(true)
                .setLogLevelsForFile(logLevelsForFile);
    }

    /**
     * doInBackground runs the whole init chain, and onPostExecute only forwards to the base class,
     * so nothing extra happens when it completes.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {

        private Context context;

        public InitTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * AppUtils runs first, and its failure is swallowed so the later steps still run. Then
         * come donate status, config, the cache check, the readme, crash reporting and logging.
         * cacheReady is written from this background thread.
         */
        protected Void doInitWork(Void... params) {
            try {
                AppUtils.init(getApplicationContext());
            } catch (Exception ignore1) {
            }
            initPlaceholder(context);
            checkDonateStatus();
            ConfigHelper.init(context);
            cacheReady = CacheChecker.check();
            CommonUtil.writeCustomReadme(context);
            initBugly(context);
            initLogger(context);
            return null;
        }

        protected void onInitFinished(Void result) {
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return doInitWork(voids);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onInitFinished(aVoid);
        }

    }

    /**
     * The task runs asynchronously, so Calligraphy and Obrivio start before the background steps
     * finish. Code that reads donate status or cacheReady right after onCreate may see the earlier
     * values.
     */
    private void initComponents() {
        InitTask task = new InitTask(this);
        task.execute();
        initCalligraphy();
        initObrivio(this);
    }

    /**
     * Returns ifont/.cache when storage.c() is EXTERNAL; otherwise, and while storage is still
     * null, it returns cache.
     */
    public String getCachePath() {
        return storage != null && storage.c() == SimpleStorage.StorageType.EXTERNAL
                ? "ifont/.cache" : "cache";
    }

    public void initExtras(Context context) {
    }

    public void initServices(Context context) {
    }

    public void initTools(Context context) {
    }

    /**
     * commit writes synchronously, so the value is saved before this returns. FontReceiver and
     * checkDonateStatus call it.
     */
    public void setDonated(boolean isDonated) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("donate", isDonated);
        editor.commit();
    }

    /**
     * Uses the same synchronous commit; show_gdpr reads as true when it was never written.
     */
    public void setGdprShown(boolean gdprShown) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("show_gdpr", gdprShown);
        editor.commit();
    }

    public void setNeedDonate(boolean needDonate) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("need_donate", needDonate);
        editor.commit();
    }

    /**
     * Both the Obrivio region value and the show_gdpr preference must be true.
     */
    public boolean isAdAllowed() {
        return gdprAllowed && isGdprShown();
    }

    public boolean isGdprShown() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("show_gdpr", true);
    }

    public boolean isDonated() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("donate", false);
    }

    public boolean needsDonate() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("need_donate", true);
    }

    public boolean checkDonated() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("donate", false);
    }

    /**
     * Base rule: any user who has not donated gets ads.
     */
    public boolean needsAds() {
        return !isDonated();
    }

    /**
     * Starts with the free title. Donated users get the donate title, and for a non-donated user
     * an invalid ConfigHelper triggers AppUtils.checkFreeVersion.
     */
    public String getAppTitle() {
        String appTitle = getString(R.string.free_title);
        if (FontAppBase.getInstance().isDonated()) {
            appTitle = ConfigHelper.getInstance().isValid() ? getString(R.string.donate_title) : getString(R.string.donate_title);
        } else if (!ConfigHelper.getInstance().isValid()) {
            AppUtils.checkFreeVersion(this);
        }
        return appTitle;
    }

    /**
     * The flag can only be raised here. If donate is already true it stays true; otherwise it
     * takes whether the donate package is enabled. Example: flag false and package enabled gives
     * true; flag true and package disabled stays true.
     */
    public void checkDonateStatus() {
        boolean isThemePro = FontUtils.isPackageEnabled(this, "com.lorvatia.ifont.donate");
        if (!checkDonated()) {
            setDonated(isThemePro);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * A stored config_recom_wall preference overrides the support_recom_wall resource default.
     */
    public boolean isRecommendWallEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("config_recom_wall",
                getResources().getBoolean(R.bool.support_recom_wall));
    }

    public boolean isAdWallSupported() {
        return getResources().getBoolean(R.bool.support_ad_wall);
    }

    @Override
    public void onCreate() {
        // instance is assigned before initComponents, so getInstance works for anything started
        // there.
        super.onCreate();
        instance = this;
        initComponents();
        getStorage();
    }

    /**
     * On the first call it assigns storage before calling getCachePath, so the path check sees the
     * storage type; it then installs an encrypted-content configuration for SimpleStorage.
     */
    public Storage getStorage() {
        if (storage == null) {
            storage = SimpleStorage.a(this);
            storage.a(getCachePath());
            SimpleStorageConfiguration conf = new SimpleStorageConfiguration.Builder()
                    .setEncryptContent("YOUR_IVX", "YOUR_SECRET_KEY").build();
            SimpleStorage.updateConfiguration(conf);
        }
        return storage;
    }

    private void initCalligraphy() {
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setFontAttrId(R.attr.fontPath)
                .build());
    }

    /**
     * Synchronized on the application, so concurrent first calls build only one JobManager.
     */
    public JobManager getJobManager() {
        synchronized (this) {
            if (jobManager == null) {
                jobManager = createJobManager(this);
            }
            return jobManager;
        }
    }

    /**
     * Routes job-queue logging to Logcat under the JOBS tag, with debug reporting off.
     */
    private JobManager createJobManager(Context context) {
        synchronized (this) {
            JobManager jobManager = new JobManager(new Configuration.Builder(this)
                    .customLogger(new CustomLogger() {
                        @Override
                        public void d(String text, Object... args) {
                            Log.d("JOBS", String.format(text, args));
                        }

                        @Override
                        public void e(Throwable t, String text, Object... args) {
                            Log.e("JOBS", String.format(text, args), t);
                        }

                        @Override
                        public boolean isDebugEnabled() {
                            return false;
                        }

                        @Override
                        public void e(String text, Object... args) {
                            Log.e("JOBS", String.format(text, args));
                        }

                        @Override
                        public void v(String text, Object... args) {
                            Log.v("JOBS", String.format(text, args));
                        }
                    }).c(3)
                    .b(6)
                    .d(6)
                    .a(120).build());
            return jobManager;
        }
    }

    /**
     * A stored onekey_root_url preference wins over the built-in string resource.
     */
    public String getOneKeyRootUrl() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getString("onekey_root_url", getString(R.string.onekey_root_url));
    }

    public String getOneKeyRootDownUrl() {
        return PreferenceManager.getDefaultSharedPreferences(this)
                .getString("onekey_root_down_url", getString(R.string.onekey_root_down_url));
    }
}
