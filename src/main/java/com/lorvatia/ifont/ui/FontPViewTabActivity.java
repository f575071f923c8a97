/*
 * Shows a tabbed preview of one font, passed as the "fontInfo" extra of the launching Intent, and
 * drives its purchase, download or use from a single action button. onCreate starts and binds a
 * download service through serviceConnection. Once remoteService is set, queryDownInfo asks the
 * service for this font's current download, and updateButtonState combines that with a file check
 * and a version check to choose the button label and the progress display. Pressing the button
 * runs onActionClicked, which requests a purchase, opens a store page, gates and then starts or
 * cancels a download, or launches the installed font. postUiUpdate and postButtonUpdate route
 * refresh tasks through runOnUiThread, and onDestroy unregisters the callback and unbinds the
 * service.
 */
package com.lorvatia.ifont.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lorvatia.download.beans.DownInfo;
import com.lorvatia.download.service.DownLoadService;
import com.lorvatia.download.service.IDownloadCallback;
import com.lorvatia.download.service.IRemoteService;
import com.lorvatia.download.service.RemoteServiceCallback;
import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.IFontApplication;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.cache.FontSetCache;
import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.MirrorUrls;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.preference.SettingsStore;
import com.lorvatia.ifont.util.MarketLauncher;
import com.lorvatia.ifont.util.RandomUtil;
import com.lorvatia.ifont.util.ShareHelper;

import java.io.File;

public class FontPViewTabActivity extends TabbedMainActivity implements
        View.OnClickListener {

    private static final String logTag = FontPViewTabActivity.class
            .getSimpleName();

    /**
     * Stays null until the bound service connects; callers check it, and the progress bar is kept
     * hidden while it is null.
     */
    IRemoteService remoteService = null;
    private Button actionButton;

    private ImageView shareButton;
    private ImageView supportButton;
    private TabPagerAdapter pagerAdapter2;

    /**
     * Set true as soon as bindService is called, so unbindDownloadService unbinds at most once per
     * bind.
     */
    private boolean serviceBound;

    private ProgressBar progressBar;

    /**
     * Passed with every download request to the remote service in enqueueDownload.
     */
    private IDownloadCallback downloadCallback = new FontDownloadListener(this);

    /**
     * The listener that unbindDownloadService unregisters from the remote service before
     * unbinding.
     */
    RemoteServiceCallback remoteCallback = new PreviewDownloadListener(this);
    FontInfo fontInfo;

    private ShareHelper shareHelper;

    private ServiceConnection serviceConnection = new PreviewServiceConnection(
            this);

    /**
     * Below 100 the bar is shown, and at 100 or more it is hidden. 0 makes it indeterminate and
     * any other value makes it determinate out of 100. For example, 0 gives a visible spinner, 45
     * a visible bar at 45/100, and 100 hides the bar.
     */
    private void updateProgress(int progress) {
        if (progress < 100) {
            if (progressBar.getVisibility() == View.INVISIBLE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
        if (progress == 0) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setIndeterminate(false);
        }

        progressBar.setProgress(progress);
        progressBar.setMax(100);
    }

    /**
     * Looks for the font's file name under FontPaths.SDCARD_IFONT_DIR. A file that exists and is
     * readable counts only if a TypefaceFont can be built from it.
     */
    private boolean isFontInstalled(FontInfo fontInfo) {
        boolean installed = false;
        String fileName = fontInfo.getFileName();
        File destFile = new File(FontPaths.SDCARD_IFONT_DIR + File.separator + fileName);
        if (destFile.exists() && destFile.canRead()) {
            TypefaceFont font = TypefaceFont.getTypefaceFont(FontPViewTabActivity.this,
                    this.fontInfo);
            // Deleting the unreadable file means later checks report the font as not installed,
            // which lets the action button offer a fresh download.
            if (font == null) {
                //delete invalid font file
                ThemeUtils.deletePath(destFile.getAbsolutePath());
            } else {
                installed = true;
            }
        }
        return installed;
    }

    final void postUiUpdate() {
        // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise,
        // so this can be called from service callback threads.
        this.runOnUiThread(new FontPViewLoadTask(this));
    }

    final void refreshFragments() {
        // Only fragments that implement Refreshable are refreshed; other tabs are left as they
        // are.
        int pagerCount = pagerAdapter2.getCount();
        for (int i = 0; i < pagerCount; i++) {
            Fragment f = pagerAdapter2.getItem(i);
            if (f instanceof Refreshable) {
                ((Refreshable) f).refresh();
            }
        }
    }

    boolean isCurrentFont(FontInfo font) {
        return fontInfo != null && font != null && fontInfo.getUrl().equals(font.getUrl());
    }

    /**
     * find all views from layout
     */
    private void findViews() {
        actionButton = (Button) findViewById(R.id.btn_action);
        actionButton.setOnClickListener(this);

        shareButton = (ImageView) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);


        supportButton = (ImageView) findViewById(R.id.btn_support);
        supportButton.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.down_progress);

    }

    private void initPlaceholder() {
    }

    private void initState() {
        initPlaceholder();
    }

    private void startAndBindDownloadService() {
        Intent downIntent = new Intent(FontPViewTabActivity.this,
                DownLoadService.class);
        // Starting the service as well as binding it keeps it running after this activity unbinds,
        // so downloads can continue after the screen closes.
        startService(downIntent);
        bindService(downIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    /**
     * unbind download service
     */
    private void unbindDownloadService() {
        if (serviceBound) {
            if (remoteService != null) {
                try {
                    // A RemoteException here is ignored so that unbinding and the flag reset still
                    // happen.
                    remoteService.unregisterListener(remoteCallback);
                } catch (RemoteException e) {
                }
            }
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private void shareFont() {
        if (fontInfo != null) {
            shareHelper.share();
        }
    }

    final void postButtonUpdate() {
        this.runOnUiThread(new FontPViewUpdateTask(this));
    }

    final void updateButtonState() {
        // The disk check comes first, then the progress bar is synced from the service's download
        // record, then the label is chosen.
        boolean installed = isFontInstalled(this.fontInfo);
        DownInfo info = null;
        try {
            if (remoteService != null) {
                info = queryDownInfo();

                if (info != null) {
                    updateProgress(info.getProgress());
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        if (installed) {
            //check update for installed font
            if (isUpdateAvailable()) {
                actionButton.setText(R.string.update);
            } else {
                actionButton.setText(R.string.apply_font);
            }
        } else {
            actionButton.setText(R.string.download);
        }

        // A font that is neither installed nor downloading gets update when the stored file is
        // older, buy for an unlicensed product id, and download otherwise; cancel while a download
        // exists; an installed font keeps the label set above.
        if (info == null && !installed) {
            //not downloading now
            if (isUpdateAvailable()) {
                actionButton.setText(R.string.update);
            } else
            if (!TextUtils.isEmpty(fontInfo.getProductId())) {
                //Paid App
                if (IFontApplication.getInstance().checkLicense(fontInfo.getProductId())) {
                    actionButton.setText(R.string.download);
                } else {
                    actionButton.setText(R.string.buy);
                }
            } else {
                actionButton.setText(R.string.download);
            }
        } else if (info != null) {
            //is downloading now
            actionButton.setText(R.string.cancel);
        }
    }

    /**
     * @return true if need update
     */
    private boolean isUpdateAvailable() {
        boolean updateAvailable = false;
        // Reads package metadata from the stored font file. For example, a stored versionCode of 3
        // against a catalog version of 4 gives true. A missing or unparsable file yields null,
        // which gives false.
        PackageInfo installedApk = ThemeUtils.getApkArchiveInfo(this, FontPaths.SDCARD_IFONT_DIR + File.separator + fontInfo.getFileName());
        if (installedApk != null && installedApk.versionCode < fontInfo.getVersion()) {
            updateAvailable = true;
        }
        return updateAvailable;
    }

    /**
     * Checks are made in priority order. An unlicensed paid product goes to the billing client
     * first; a missing or outdated file goes to the download flow; otherwise the installed font is
     * opened.
     */
    private void onActionClicked() {
        com.android.vending.billing.util.IabHelper service = getBillingClient();

        if (!TextUtils.isEmpty(this.fontInfo.getProductId()) && !IFontApplication.getInstance().checkLicense(this.fontInfo.getProductId())) {
            // The product id is passed to the billing client's a method, and nothing is downloaded
            // on this path.
            service.launchPurchaseFlow(this.fontInfo.getProductId());
        } else if (!isFontInstalled(fontInfo) || isUpdateAvailable()) {
            //not installed yet
            if (TextUtils.isEmpty(fontInfo.getUrl())) {
                //no file download available
                if (!TextUtils.isEmpty(fontInfo.getPackageName())) {
                    MarketLauncher.openMarketOrFallback(this,
                            fontInfo.getPackageName());
                } else {
                    //invalid packageName
                    Toast.makeText(this, "Download url is error!",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // The counter is adjusted by zero and then read back, so the limit checks below
                // compare against the stored value before this download. startDownload increments
                // it only when a new download is queued.
                SettingsStore.getInstance(IFontApplication.getInstance()).addDownCount(0);
                int downCount = SettingsStore.getInstance(IFontApplication.getInstance()).getDownCount();
                // There are two limits: marketLimitCount applies to restricted store builds, and
                // limitCount applies elsewhere.
                int marketLimitCount = getResources().getInteger(R.integer.config_market_down_count);
                int limitCount = getResources().getInteger(R.integer.config_down_count);
                boolean freeVersion = IFontApplication.getInstance().isFreeVersion();
                boolean paidVersion = IFontApplication.getInstance().isDonated();

                boolean hasMarket = MarketLauncher.isGooglePlayInstalled(this);

                boolean isAmazon = MarketLauncher.isAmazonChannel(this);

                //有GP且非国内版,或亚马逊
                boolean shouldRestrict = (hasMarket && !ThemeUtils.isChinaOrUnknownRegion())
                        || isAmazon;
                // A font with any product id reaches this point only when licensed or on the
                // update path, so it is never count-limited.
                boolean paidFont = !TextUtils.isEmpty(fontInfo.getProductId());
                boolean adWallSupported = IFontApplication.getInstance().isAdWallSupported(this);
                if (paidVersion || paidFont) {
                    //允许下载付费字体
                    startDownload();
                } else {
                    //免费字体
                    if (RomDetector.getDefault().isFlymeRom()) {
                        // Flyme devices are checked before the store restriction, so they never
                        // use marketLimitCount.
                        if (adWallSupported) {
                            //有积分墙的
                            if (downCount >= limitCount) {
                                // The limit dialog also receives the billing client from
                                // getBillingClient.
                                DialogBuilder.showDonateLimitDialog(this, getSupportFragmentManager(), service);
                            } else {
                                startDownload();
                            }
                        } else {
                            //没有积分墙的,下载达到1次后
                            if (downCount >= 1) {
                                //开放flyme用户下载和打赏
                                if (RandomUtil.oneIn(3)) {
                                    //显示下载提示（3选1中）
                                    showDownloadDialog();
                                } else {
                                    startDownload();
                                }
                            } else {
                                startDownload();
                            }
                        }
                    } else if (freeVersion && shouldRestrict) {
                        // If the limit resource were 5, stored counts 0 to 4 would start a
                        // download and 5 or more would show the limit dialog.
                        if (downCount >= marketLimitCount) {
                            //超过数量,不能继续下载
                            DialogBuilder.showDonateLimitDialog(this, getSupportFragmentManager(), service);
                        } else {
                            startDownload();
                        }
                    } else if (freeVersion) {
                        //国内版,免费版
                        if (adWallSupported) {
                            //有积分墙的
                            if (downCount >= limitCount) {
                                DialogBuilder.showDonateLimitDialog(this, getSupportFragmentManager(), service);
                            } else {
                                startDownload();
                            }
                        } else {
                            //没有积分墙的,下载达到上限后
                            if (downCount >= limitCount) {
                                //开放国内版和打赏
                                if (RandomUtil.oneIn(3)) {
                                    //显示下载提示（3选1中）
                                    showDownloadDialog();
                                } else {
                                    startDownload();
                                }
                            } else {
                                startDownload();
                            }
                        }
                    } else {
                        // Builds that are not the free version download without any count check.
                        startDownload();
                    }
                }
            }
        } else {
            //already installed
            openInstalledFont();
        }
    }

    private void showDownloadDialog() {
        // FontPViewDialogClickListener receives the user's choice from the donate dialog.
        DialogBuilder
                .showDonateWithListener(this, getBillingClient(),
                        new FontPViewDialogClickListener(this));
    }

    private DownInfo queryDownInfo() throws RemoteException {
        DownInfo info = null;
        if (remoteService != null) {
            // Downloads are keyed by the font's file path, so this finds only a download for this
            // font.
            String filePath = fontInfo.getFilePath();
            info = remoteService.getDownInfo(filePath);
        }
        return info;
    }

    /**
     * Works as a toggle. With no active download it records the event, increments the download
     * count and queues the file; with one active it cancels that download using its URL. The
     * button is then refreshed either way.
     */
    final void startDownload() {
        try {
            if (remoteService != null) {
                DownInfo info = queryDownInfo();
                if (info == null) {
                    Analytics.trackEventWithLabel(FontPViewTabActivity.this, "downloadFont", fontInfo.getName());
                    //update download count
                    SettingsStore.getInstance(IFontApplication.getInstance()).incrementDownCount();
                    // The local name comes from getFileNameFromUrl on the URL, placed in the same
                    // directory that the install checks read.
                    String localFileName = FontPaths.SDCARD_IFONT_DIR + File.separator
                            + ThemeUtils.getFileNameFromUrl(fontInfo.getUrl(), true);
                    enqueueDownload(fontInfo.getUrl(), localFileName,
                            fontInfo.getName(), true);
                } else {
                    cancelDownload(info.getUrl());
                }
            }
            updateButtonState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    final void openInstalledFont() {
        // The activity finishes whether or not the font could be parsed, so the user always leaves
        // the preview.
        TypefaceFont newFont = TypefaceFont
                .getTypefaceFont(FontPViewTabActivity.this,
                        this.fontInfo);
        if (newFont != null) {
            CommonUtil.launchTypefaceFont(FontPViewTabActivity.this, newFont);
        } else {
            Toast.makeText(FontPViewTabActivity.this,
                    getString(R.string.msg_parse_font_fail),
                    Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * @return true if the download was started
     */
    public boolean enqueueDownload(String url, String fileName, String title,
                                   boolean isStart) {
        boolean isSuc = false;
        try {
            if (remoteService != null) {
                //replace with mirror if need
                String mirrorUrl = MirrorUrls.resolveMirror(url);
                DownInfo info = new DownInfo(mirrorUrl, fileName);
                info.setFileName(title);
                info.setPaused(isStart);
                // The font is marked as downloading in FontInfoCache before the request is sent,
                // even if the service then rejects it. The method returns false when the service
                // is null or throws.
                FontSetCache.getInstance().markDownloading(fontInfo);
                isSuc = remoteService.startDownload(info, downloadCallback);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isSuc;
    }

    @Override
    public PagerAdapter createPagerAdapter() {
        // The adapter is stored in pagerAdapter2 so refreshFragments can walk its tabs.
        pagerAdapter2 = new TabPagerAdapter(
                this);
        //extract extra
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("fontInfo")) {
                fontInfo = bundle.getParcelable("fontInfo");
            }
            // finish() only schedules the close, so the tabs below are still built with the same
            // bundle.
            if (fontInfo == null) {
                finish();
            } else {
                Analytics.trackEventWithLabel(FontPViewTabActivity.this, "viewFontPrev", fontInfo.getName());
            }
        }
        //add fragments
        pagerAdapter2.addTab(FontPreviewFragment.class, bundle, R.string.tab_view);
        boolean showPrevTab = SettingsStore.getInstance(IFontApplication.getInstance()).isShowPrevImg();
        if (showPrevTab) {
            pagerAdapter2.addTab(ThumbPreviewFragment.class, bundle, R.string.tab_thumb);
        }

        boolean showRecomTab = CommonUtil.isShowRecomTab(this);
        if (showRecomTab) {
            pagerAdapter2.addTab(MoreAppFragment.class, bundle, R.string.app_top_label);
        }

        return pagerAdapter2;
    }

    /**
     * @return true if the download was stopped
     */
    public boolean cancelDownload(String url) {
        boolean isStop = false;
        try {
            // The cache entry is removed before the stop request, so it is cleared even if the
            // service call throws.
            FontSetCache.getInstance().unmarkDownloading(fontInfo);
            isStop = remoteService.stopDownload(url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isStop;
    }

    //---设置主布局的层包含的View的层次---

    @Override
    public int getLayoutResId() {
        return R.layout.layout_pview_tab;
    }

    public com.android.vending.billing.util.IabHelper getBillingClient() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are only logged here; no request code is acted on.
        Log.d(logTag, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

    }

    @Override
    public void onClick(View v) {
        // The three buttons registered in findViews share this one listener and are told apart by
        // view id.
        if (v.getId() == R.id.btn_action) {
            onActionClicked();
        } else if (v.getId() == R.id.btn_support) {
            CommonUtil.launchSupport(this);
        } else if (v.getId() == R.id.btn_share) {
            shareFont();
        }
    }

    //---生命周期---
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // shareHelper must exist before findViews makes the share button clickable, since
        // shareFont uses it.
        shareHelper = new ShareHelper(this, new FontShareProvider(this));
        findViews();
        initState();

        // Views are found before the service is bound, because connection callbacks can refresh
        // actionButton and progressBar.
        startAndBindDownloadService();

        this.setTitle(R.string.tab_title_prev);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            // Dialog id 0 is a loading spinner that the user cannot dismiss with back.
            case 0:
                dialog = new ProgressDialog(this);
                ((ProgressDialog) dialog).setMessage(getString(R.string.confirm_loading_message));
                dialog.setCancelable(false);
                break;
            default:
                dialog = super.onCreateDialog(id);
                break;
        }
        return dialog;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_online_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Because super is not called, the framework's saved view and fragment state is skipped as
     * well.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //state is not saved
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The download service is unbound only when the activity is destroyed, so the connection
        // stays open across pause and stop.
        unbindDownloadService();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isProcessed = true;
        // The home (up) item closes the screen, and the share menu item does the same thing as the
        // share button.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_share) {
            shareFont();
        } else {
            isProcessed = super.onOptionsItemSelected(item);
        }
        return isProcessed;
    }

    @Override
    protected void onPause() {
        super.onPause();

        Analytics.untrackActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Analytics.trackActivity(this);
        // CommonUtil.checkPoint is called on every resume, not only on first creation.
        CommonUtil.checkPoint(this);
    }
}
