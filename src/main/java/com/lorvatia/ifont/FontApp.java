/*
 * Android application class for the font app. onCreate publishes the static instance, starts
 * InitTask on a background thread, sets up the Calligraphy default font on the main thread, and
 * builds the storage object without waiting for that task. User flags ("donate", "need_donate",
 * "show_gdpr", "ad_person") and some URL and feature overrides live in default SharedPreferences
 * reached through getPrefs. The job manager, storage and database objects are created on first
 * request and cached in fields.
 */
package com.lorvatia.ifont;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.birbit.android.jobqueue.k_2;
import com.google.ads.consent.ConsentInformation;
import com.jiongbull.jlog.JLog;
import com.jiongbull.jlog.constant.LogLevel;
import com.lorvatia.ifont.ads.AdConfig;
import com.lorvatia.ifont.beans.AdLink;
import com.lorvatia.ifont.beansdao.DaoMaster;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.core.InitChecker;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.DeviceInfo;
import com.lorvatia.ifont.core.util.PackageUtil;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.x.installer.InstallerApp;
import com.sromku.simple.storage.d_2;
import com.sromku.simple.storage.e_2;
import com.sromku.simple.storage.f;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class FontApp extends InstallerApp {
    protected static final String TAG = "a";
    /**
     * Set in onCreate, so getInstance returns null to any caller before the app is created.
     */
    private static FontApp instance;
    private k_2 jobManager;
    private f storage;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    /**
     * Starts true and is overwritten from the background thread with InitChecker.check(). If an
     * earlier step in that try block throws, it keeps its previous value.
     */
    private boolean ready = true;

    private List<AdLink> adLinks = new ArrayList<AdLink>();

    public FontApp() {
        super();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before startInit so that getInstance returns this object during the init work
        // that follows.
        instance = this;

        startInit();

        // Called for its side effect of creating and configuring the storage object eagerly, on
        // the main thread.
        getStorage();

    }

    /**
     * Runs the startup steps off the main thread; its pre- and post-execute hooks only call super,
     * so nothing runs back on the UI thread afterwards.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        private Context context;



        public InitTask(Context context)
        {
            this.context = context;
        }

        @Override
        protected Void doInBackground(Void... param ) {


            // Ad setup has its own try so that a failure there still lets the remaining steps run.
            try
            {
                AdConfig.init(FontApp.this.getApplicationContext());
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // The remaining steps share one try, so the first exception skips the rest. For
            // example, a throw from DeviceInfo.init leaves ready unchanged and never sets up crash
            // reporting or the logger.
            try {

                initHooks(context);

                checkPremium();


                DeviceInfo.init(context);

                ready = InitChecker.check();

                CommonUtil.writeCustomReadme(context);

                initCrashReport(context);

                initLogger(context);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void param ) {
            super.onPostExecute(param);
        }

    }

    private void initHooks(Context context)
    {
    }

    /**
     * Errors from crash-report setup are logged and swallowed, so startup continues without it.
     */
    private void initCrashReport(Context context)
    {
        try {
            CrashReport.initCrashReport(context, "BUGLY_APP_ID", false);
        }
        catch(Exception e)
        {
            Log.d(TAG, "buggle init error");
        }
    }

    private void initLogger(Context context) {
        List<LogLevel> logLevels = new ArrayList<>();
        logLevels.add(LogLevel.ERROR);
        logLevels.add(LogLevel.JSON);
        // Debug output is off; only the ERROR and JSON levels are written to file.
        JLog.init(this)
                .setDebug(false)
                .writeToFile(true)
                .setLogLevelsForFile(logLevels);
    }

    private k_2 createJobManager(Context context) {
        // Locks the application object, the same lock getJobManager holds. Java monitors are
        // reentrant, so the nested call does not deadlock.
        synchronized (this) {
            com.birbit.android.jobqueue.c.a_2.a_3 builder = new com.birbit.android.jobqueue.c.a_2.a_3(this);
            // logs job queue events under the "JOBS" tag
            com.birbit.android.jobqueue.f.a_2 logger = new com.birbit.android.jobqueue.f.a_2() {
                private static final String TAG = "JOBS";

                @Override
                public void a(String text, Object... args) {
                    Log.d(TAG, String.format(text, args));
                }

                @Override
                public void a(Throwable t, String text, Object... args) {
                    Log.e(TAG, String.format(text, args), t);
                }

                @Override
                public boolean a() {
                    return false;
                }

                @Override
                public void b(String text, Object... args) {
                    Log.e(TAG, String.format(text, args));
                }

                @Override
                public void c(String text, Object... args) {
                    Log.v(TAG, String.format(text, args));
                }
            };

            return new k_2(builder.a(logger).c(3).b(6).d(6).a(120).a());
        }

    }

    private void startInit()
    {
        // execute returns at once, so Calligraphy is configured without waiting for the background
        // steps.
        new InitTask(this).execute();
        initCalligraphy();
    }
    private void initCalligraphy()
    {
        try {
            CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
            .setFontAttrId(com.lorvatia.ifont.lib.R.attr.fontPath).build());

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setDonate(boolean b) {
        // apply writes asynchronously; the in-memory preferences already reflect the new value
        // when this returns.
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("donate", b);
        editor.apply();
    }

    public static FontApp getInstance() {
        return instance;
    }

    /**
     * Sets the "donate" flag from whether the donate package is installed, but only while the flag
     * is still false. If the package is installed, the flag becomes true. If it is later
     * uninstalled, the flag stays true, because isDonated short-circuits first.
     */
    public void checkPremium() {
        boolean pre = PackageUtil.isAppInstalled(this, "com.lorvatia.ifont.donate");
        try {
            if (isDonated()) {
                Log.d(TAG, "is inner donate");
            } else {
                Log.d(TAG, "is premium:" + pre);
                setDonate(pre);
            }
        } catch (Exception e) {
            Log.e(TAG, "create share preferences error");
            e.printStackTrace();
        }
    }

    public void onPreInit(Context context) {

    }

    public void onPostInit(Context context) {

    }

    public void onReady(Context context) {

    }

    public boolean isNeedDonate() {
            // Defaults to true when the key has never been written.
            return getPrefs().getBoolean("need_donate", true);



    }

    public void setNeedDonate(boolean b) {
        SharedPreferences.Editor editor = getPrefs().edit();

            editor.putBoolean("need_donate", b);

        editor.apply();
    }

    public boolean isShowGdpr() {
        // Defaults to true; setGdprShown(false) is what makes this return false.
        return getPrefs().getBoolean("show_gdpr", true);
    }


    public void setGdprShown(boolean b)
    {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("show_gdpr", b);
        editor.apply();
    }

    public boolean needsConsent() {
        // Consent is needed only when the location is in the EEA or unknown and the "show_gdpr"
        // flag is still true.
        return (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown())
                && isShowGdpr();
    }

    /**
     * Reads the same key and default as isDonated, so the two always agree.
     */
    public boolean isDonate() {
        return getPrefs().getBoolean("donate", false);


    }

    public boolean isDonated() {
        return getPrefs().getBoolean("donate", false);


    }

    public boolean isAdPersonalized() {
        return getPrefs().getBoolean("ad_person", true);


    }

    public void setAdPersonalized(boolean adPersonalized) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean("ad_person", adPersonalized);
        editor.apply();
    }

    public boolean isAdsEnabled() {
        // Ads are on exactly when the donate flag is false.
        return !isDonate();
    }

    public String getAppTitle() {
        String text = getString(R.string.free_title);
        // A donating user gets donate_title whichever way isValid goes. Otherwise free_title is
        // kept, and an invalid device info also triggers AdConfig.update before returning.
        if (getInstance().isDonate()) {
            if (DeviceInfo.getInstance().isValid())
                text = getString(R.string.donate_title);
            else
                text = getString(R.string.donate_title);
        } else if (!DeviceInfo.getInstance().isValid()) {
            AdConfig.update(this);
        }

        return text;

    }


    public boolean isAdWallSupported() {
        return getResources().getBoolean(R.bool.support_ad_wall);
    }

    public boolean isRecomWallEnabled()
    {   boolean enabled = getResources().getBoolean(R.bool.support_recom_wall);
        return getPrefs().getBoolean("config_recom_wall", enabled);
    }

    public boolean openAdWall() {

        try {
            Intent in = new Intent();
            in.setAction("com.lorvatia.ifont.AD_WALL");
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        } catch (Exception e) {
            // Reached when nothing handles the action and startActivity throws; true is returned
            // in both paths.
            CommonUtil.launchRecommendApp(this);
            return true;
        }
        return true;
    }

    public String getOnekeyRootUrl() {

            // A stored URL takes precedence over the bundled resource string; the same holds for
            // the download URL below.
            return getPrefs().getString("onekey_root_url", getString(R.string.onekey_root_url));
    }

    public String getOnekeyRootDownUrl() {

        return getPrefs().getString("onekey_root_down_url", getString(R.string.onekey_root_down_url));
    }

    // prefers device protected storage when the platform offers it
    public SharedPreferences getPrefs() {
        Context appContext = getApplicationContext();
        // ContextCompat returns null on platforms without device-protected storage, hence the
        // fallback to the normal app context.
        Context deviceContext = ContextCompat.createDeviceProtectedStorageContext(appContext);

        if (deviceContext == null) {
            deviceContext = appContext;
        }

        return PreferenceManager.getDefaultSharedPreferences(deviceContext);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can load before
        // onCreate runs.
        MultiDex.install(this);
    }

    public k_2 getJobManager() {
        synchronized (this) {
            if (jobManager == null) {
                jobManager = createJobManager(this);
            }

            return jobManager;
        }
    }

    public f getStorage() {
        if (storage == null) {
            storage = d_2.a(this);
            // getCachePath runs after storage is assigned, so it chooses the path from this
            // storage's type: "ifont/.cache" for external, "cache" otherwise.
            storage.a( getCachePath());
            e_2 configuration = new e_2.a_2()
                    .a("abcdefghijklmnop", "secret1234567890")
                    .a();
            d_2.a(configuration);
        }

        return storage;
    }

    public String getCachePath() {
        if(storage!=null &&storage.c() == d_2.a_2.EXTERNAL)
        {
            return "ifont/.cache";
        }
        // Also returned while storage has not been created yet.
        return "cache";
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "ifont_db", null);
            // Opening the writable database happens on first call; the master is then reused for
            // the life of the process.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            // One session is created from the master and cached, so every caller shares it.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
