package com.lorvatia.ifont;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;

import com.android.vending.a.a.e;
import com.f.a.b.g_2;
import com.lorvatia.ifont.beans.AdLink;
import com.lorvatia.ifont.beansdao.DaoMaster;
import com.lorvatia.ifont.beansdao.DaoSession;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.MarketLauncher;
import com.path.android.jobqueue.f_2;

import java.util.ArrayList;
import java.util.List;

public class IFontApplication extends com.lorvatia.ifont.x.installer.BaseApplication {

    protected final static String TAG = IFontApplication.class
            .getSimpleName();

    private com.sromku.simple.storage.k storage;
    private f_2 jobManager;
    private e licenseChecker;

    private static IFontApplication instance;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    public static boolean donateEnabled = false;

    boolean needRecheck = true;

    private List<AdLink> adLinks = new ArrayList<>();

    public static IFontApplication getInstance() {

        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    final void initBugly(Context context) {
        com.tencent.bugly.crashreport.a_2.a(context, "YOUR_BUGLY_APP_ID", true);

    }

    public void setDonate(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("donate", value);
        editor.commit();
    }

    public boolean checkLicense(String publicKey) {
        if (licenseChecker == null)
            return false;

        return licenseChecker.a(publicKey);
    }

    private synchronized f_2 createJobManager(Context context) {
        com.path.android.jobqueue.b.a_2 config = new com.path.android.jobqueue.b.c_2(this)
                .a(new JobQueueLogger(this)).c(3).b(6).d(6)
                .a(120).a();
        return new f_2(context, config);
    }

    public synchronized f_2 getJobManager() {
        if (jobManager == null) {

            jobManager = createJobManager(this);
        }
        return jobManager;
    }

    public static void initImageLoader(Context context) {

        com.f.a.b.h config = new com.f.a.b.j(context)
                .a(3).a()
                .a(new com.f.a.a.a.b.c_2())
                .b(50 * 1024 * 1024).a(com.f.a.b.a.h.LIFO)
                .b();

        g_2.a().a(config);
    }

    public static com.f.a.b.d_2 createDisplayOptions() {

        return new com.f.a.b.f_2()
                .a(true)
                .b(true).c(true).a(new com.f.a.b.c.b_2(20))
                .a();
    }

    public boolean isFreeVersion() {
        boolean donate = isDonated();
        return !donate;
    }


    private void startInit() {
        new AppInitTask(this, this).execute();
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {

            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context,
                    "ifont_db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    public void setNeedDonate(boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putBoolean("need_donate", value);
        editor.commit();
    }

    public boolean isDonated() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        return mPrefs.getBoolean("donate", false);
    }

    public boolean isNeedDonate() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        return mPrefs.getBoolean("need_donate", true);
    }

    public boolean isRecomWallEnabled(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean support = context.getResources().getBoolean(R.bool.support_recom_wall);
        return mPrefs.getBoolean("config_recom_wall", true) && support;
    }

    public boolean isDonatedCached() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        return mPrefs.getBoolean("donate", false);
    }

    public boolean isAdWallSupported(Context context) {


        boolean support = context.getResources().getBoolean(R.bool.support_ad_wall);
        return support;
    }

    public String getOnekeyRootUrl(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String local = context.getString(R.string.onekey_root_url);
        return mPrefs.getString("onekey_root_url", local);
    }


    public String getOnekeyRootDownUrl(Context context) {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        String local = context.getString(R.string.onekey_root_down_url);
        return mPrefs.getString("onekey_root_down_url", local);
    }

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

    public void initSecondary(Context context) {

    }

    public void initExtra(Context context) {

    }

    public void initTertiary(Context context) {

    }

    public void checkDonateStatus() {


        boolean isInstalled = ThemeUtils.isPackageInstalled(this, "com.lorvatia.ifont.donate");

        if (! this.isDonatedCached()) {
            this.setDonate(isInstalled);
        }
    }


    @Override
    public void onCreate() {

        super.onCreate();
        instance = this;

        this.startInit();
        getStorage();
    }

    public String getCachePath() {
        String path = "cache";
        if (storage != null) {
            if (storage.c() == com.sromku.simple.storage.g.EXTERNAL) {
                path = "ifont/.cache";
            }
        }
        return path;
    }

    public com.sromku.simple.storage.k getStorage() {

        if (storage == null) {

            storage = com.sromku.simple.storage.f.a(this);
            storage.a(getCachePath());

            String password = "abcdefghijklmnop";
            String secret = "secret1234567890";

            // initialize and create the encrypted simple storage
            com.sromku.simple.storage.j crypto = new com.sromku.simple.storage.j()
                    .a(password, secret)
                    .a();

            com.sromku.simple.storage.f.a(crypto);
        }

        return storage;
    }

}
