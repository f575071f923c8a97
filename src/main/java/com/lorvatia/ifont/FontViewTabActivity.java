/*
 * Shows one font in a tabbed pager and lets the user apply it, install it as an APK, delete it or
 * share it. onCreate resolves the font from the launching intent, in order: package and name, then
 * path and name, then a parcelable "font" extra, then a file from the intent data URI. It finishes
 * at once if none of these yields a font. A TypefaceCache built from that font feeds the tabs.
 * LoadTask runs in the background and reports back through the static helpers at the bottom, which
 * show or dismiss a progress dialog and pass the cache to each fragment that implements
 * TypefaceListener. Before applying, the apply button can render preview images into the font
 * directory.
 */
package com.lorvatia.ifont;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.vending.a.a.r;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.config.AppConfig;
import com.lorvatia.ifont.core.AppUtils;
import com.lorvatia.ifont.core.CacheCleaner;
import com.lorvatia.ifont.core.DeviceUtils;
import com.lorvatia.ifont.core.FontInfoStore;
import com.lorvatia.ifont.core.TypefaceCache;
import com.lorvatia.ifont.core.UpdateChecker;
import com.lorvatia.ifont.lib.R;
import com.viewpagerindicator.TitlePageIndicator;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Its package-private fields are read and written by the static helpers below and by the task,
 * handler and receiver objects built with this activity.
 */
public class FontViewTabActivity extends android.support.v7.a.f implements View.OnClickListener, r {
    TypefaceFont font;
    ViewPager pager;
    TabAdapter tabAdapter;
    private TitlePageIndicator pagerHeader;
    TypefaceCache typefaceCache;
    private UpdateChecker updateChecker;
    TextView titleView;
    private TextView previewSmallView;
    private ImageButton shareButton;
    private ViewGroup previewFontsView;
    private FontInfo fontInfo;
    private Button applyButton;
    private Button deleteButton;
    private FontOperation fontOperation;
    private Button returnButton;
    private Button apkButton;
    /**
     * Not assigned in the code shown here.
     */
    FontTask fontTask;
    /**
     * Created with the activity, and before it is registered in onCreate.
     */
    private Handler handler = new UiHandler(this);
    ProgressDialog progressDialog;
    /**
     * Registered in onCreate only after typefaceCache is set, which is why onDestroy unregisters
     * it only when the cache is non-null.
     */
    private final BroadcastReceiver packageReceiver = new PackageReceiver(this);
    private static final String TAG = FontViewTabActivity.class.getSimpleName();

    @Override
    protected Dialog onCreateDialog(int id) {
        // Id 0 gives a non-cancelable loading dialog. Any other id falls through to the framework.
        switch (id) {
            case 0:
                ProgressDialog pdialog = new ProgressDialog(this);
                pdialog.setMessage(getString(R.string.confirm_loading_message));
                pdialog.setCancelable(false);
                return pdialog;
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_local_view, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TypefaceCache cache = this.typefaceCache;
        // A null cache means onCreate finished before registering packageReceiver. Skipping
        // unregisterReceiver here avoids unregistering a receiver that was never registered.
        if (cache == null) {
            CacheCleaner.clear();
            return;
        }
        for (Map.Entry<String, Typeface> entry : cache.typefaces.entrySet()) {
            entry.getKey();
            entry.getValue();
        }
        // Drops every cached Typeface so that the cache no longer holds them after the activity is
        // gone.
        cache.typefaces.clear();
        unregisterReceiver(this.packageReceiver);
        CacheCleaner.clear();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home, share and discard items are all reported as handled. Other items are passed to
        // the superclass.
        boolean consumed = true;
        int mid = item.getItemId();
        if (mid == android.R.id.home) {
            finish();
        } else if (mid == R.id.menu_share) {
            share();
        } else if (mid == R.id.menu_discard) {
            // The discard item and the delete button lead to the same confirmation dialog.
            showDeleteDialog();
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.a.b.f.b(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.a.b.f.a(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each call replaces fontOperation with a new instance bound to the current font before
     * starting it.
     */
    public void startOperation() {
        this.fontOperation = new FontOperation(this, this.font);
        this.fontOperation.start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_apply) {
            // Preview images are built only when one of these two settings is on. Otherwise the
            // click goes straight to apply.
            boolean allowSuAction = AppConfig.isAllowSuAction();
            boolean genPreview = AppConfig.isGenPreview();
        	if (allowSuAction || genPreview) {
                // before apply font generate preview pictures;
                AppUtils.prepareDir(AppPaths.fontDir);
                this.previewSmallView.setVisibility(View.VISIBLE);
                this.previewSmallView.setText(font.getName());
                // The small preview shows the font's own name drawn in the cache's main typeface.
                this.previewSmallView.setTypeface(typefaceCache.getTypeface());

                Bitmap previewBitmap = AppUtils.captureView(this.previewSmallView);
                // The small preview is saved only when preview generation is off, so that is the
                // allowSuAction-only case.
                if (previewBitmap != null && !AppConfig.isGenPreview()) {
                    AppUtils.saveBitmap(previewBitmap, AppPaths.fontDir + "/preview/preview_fonts_small_0.jpg");
                }
                // Each preview view is made visible just long enough to capture it, then hidden
                // again with GONE.
                this.previewSmallView.setVisibility(View.GONE);

                this.previewFontsView.setVisibility(View.VISIBLE);
                
                TextView text1 = (TextView)previewFontsView.findViewById(R.id.text_1);
                text1.setText(getString(R.string.miui_text_1));
                text1.setTypeface(typefaceCache.getLangTypeface("en"));
                
                TextView text2 = (TextView)previewFontsView.findViewById(R.id.text_2);
                text2.setText(getString(R.string.miui_text_2));
                text2.setTypeface(typefaceCache.getLangTypeface("en"));
                
                TextView text3 = (TextView)previewFontsView.findViewById(R.id.text_3);
                boolean forced = false;
                // Substring checks on the font's language string pick the third sample line. A
                // string with both "tw" and "cn" gets the simplified text, the same as "cn" alone.
                // Example: "tw,cn" goes to the first branch, while "tw" alone gets the traditional
                // text.
                if (this.fontInfo != null) {
                	String lang = this.fontInfo.getLang();
                	if (lang.contains("tw") && lang.contains("cn")) {
                		text3.setText(getString(R.string.font_display_miui_cn));
                		forced = true;
                	} else if (lang.contains("cn")) {
                        text3.setText(getString(R.string.font_display_miui_cn));
                        forced = true;
                    } else if (lang.contains("tw")) {
                        text3.setText(getString(R.string.font_display_miui_tw));
                        forced = true;
                    } else if (lang.contains("jp")) {
                        text3.setText(getString(R.string.font_display_jp));
                        forced = true;
                    } else if (lang.contains("kr")) {
                        text3.setText(getString(R.string.font_display_kr));
                        forced = true;
                    }
                }
                // The third line is hidden only if no fallback font file was found and no language
                // branch above set its text.
                boolean hasSompleFontFile = false;
                TypefaceCache cacheCopy = this.typefaceCache;
                if ((!"cn".equals("cn")) && (!"cn".equals("tw")) && (!"cn".equals("jp")) && (!"cn".equals("kr"))) {
                    hasSompleFontFile = cacheCopy.findFont("DroidSans.ttf") != null;
                } else {
                    hasSompleFontFile = cacheCopy.findFont("DroidSansFallback.ttf") != null;
                }
                // When it is shown, the third line always uses the "cn" language typeface,
                // whichever sample text was chosen.
                if (!hasSompleFontFile && !forced) {
                	text3.setVisibility(View.GONE);
                } else {
                	text3.setTypeface(typefaceCache.getLangTypeface("cn"));
                	text3.setVisibility(View.VISIBLE);
                }
                
                TextView text4 = (TextView)previewFontsView.findViewById(R.id.text_4);
                String englishFontName = "";
                // The branch order decides ties. A language string containing both "ar" and "ru"
                // gets the Arabic sample. Any string matching none of the checks gets the English
                // sample.
                if (this.fontInfo != null) {
                	String lang = this.fontInfo.getLang();
                	if (lang.contains("ar")) {
                		englishFontName = getString(R.string.font_display_ar);
                	} else if (lang.contains("ru")) {
                		englishFontName = getString(R.string.font_display_ru);
                	} else if (lang.contains("fr")) {
                		englishFontName = getString(R.string.font_display_fr);
                	} else if (lang.contains("es")) {
                		englishFontName = getString(R.string.font_display_es);
                	} else if (lang.contains("vi")) {
                		englishFontName = getString(R.string.font_display_vi);
                	} else if (lang.contains("my")) {
                		englishFontName = getString(R.string.font_display_my);
                	} else if (lang.contains("ti")) {
                		englishFontName = getString(R.string.font_display_ti);
                	} else {
                		englishFontName = getString(R.string.font_display_en);
                	}
                	text4.setText(englishFontName);
                } else {
                	text4.setText(getString(R.string.miui_text_4));
                }
                text4.setTypeface(typefaceCache.getLangTypeface("en"));
                text4.setVisibility(View.VISIBLE);
                
                Bitmap fontsBitmap = AppUtils.captureView(this.previewFontsView);
                if (fontsBitmap != null) {
                    // In preview-generation mode the same capture is also written as cover.jpg. In
                    // both modes it is saved as preview_fonts_0.jpg.
                    if (AppConfig.isGenPreview()) {
                        AppUtils.writeBitmap(fontsBitmap, AppPaths.fontDir + "/preview/cover.jpg", false);
                        AppUtils.saveBitmap(fontsBitmap, AppPaths.fontDir + "/preview/preview_fonts_0.jpg");
                    } else {
                        AppUtils.saveBitmap(fontsBitmap, AppPaths.fontDir + "/preview/preview_fonts_0.jpg");
                    }
                }
                previewFontsView.setVisibility(View.GONE);
            }
            // The apply runs with a fresh FontOperation after any preview files have been written.
            this.fontOperation = new FontOperation(this, this.font);
            this.fontOperation.apply();
        } else if (v.getId() == R.id.btn_apk) {
            this.fontOperation = new FontOperation(this, this.font);
            this.fontOperation.installApk();
        } else if (v.getId() == R.id.btn_return) {
            // In support mode the return button opens support, as a dialog if canShowSupport
            // allows it and directly otherwise. It does not close the screen.
            if (AppState.getInstance().isSupportMode()) {
                AppState.getInstance();
                if (AppState.canShowSupport(this)) {
                    ConfirmDialog.showSupport(this, getSupportFragmentManager());
                } else {
                    ConfirmDialog.openSupport(this);
                }
            } else {
                finish();
            }
        } else if (v.getId() == R.id.btn_delete) {
            showDeleteDialog();
        } else if (v.getId() == R.id.btn_share) {
        	this.share();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_view_tab);

        Intent intent = getIntent();

        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            String path = bundle.getString("path");
            String pkgName = bundle.getString("pkgName");

            String name = bundle.getString("name");
            // A non-empty package name decides the source even if name is empty. In that case path
            // is not tried, and only the parcelable extra or the URI can still supply the font.
            if (!TextUtils.isEmpty(pkgName)) {
                if (!TextUtils.isEmpty(name)) {
                    try {
                        this.font = new FontLoader().loadFromPackage(pkgName, name);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Load failures are only printed, so font stays null and the next source
                        // below is tried.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if ((!TextUtils.isEmpty(path)) && (!TextUtils.isEmpty(name))) {
                    try {
                        this.font = new FontLoader().loadFromPath(this, path, name);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The parcelable "font" extra is used only when neither the package route nor the path
            // route produced a font.
            if (this.font == null) {
            	this.font = (TypefaceFont) bundle.getParcelable("font");
            }
        }

        if (font == null) {
            Uri uri = intent.getData();
            if (uri != null) {
            	font = FontFiles.parseFont(new File(uri.getPath()));
            }
            // No usable source means the screen closes. finish is followed by return so that no
            // views, tasks or receivers are set up.
            if (font == null) {
            	finish();
            	return;
            }
        }

        typefaceCache = new TypefaceCache(font);
        
        // Make sure to construct the adapter AFTER the views have been bound
        pager = (ViewPager)findViewById(R.id.pager);
        pagerHeader = (TitlePageIndicator)findViewById(R.id.pager_header);
        tabAdapter = new TabAdapter(this, pager, pagerHeader);

        int color = getResources().getColor(R.color.indicator_bg);

        // Stored font info is looked up by the font's file path. If it is missing, info is loaded
        // locally from the font itself, so locale comes from one of the two.
        this.fontInfo = FontInfoStore.getInstance().getFontInfo(this.font.getFontPath());
        String locale = null;
        if (this.fontInfo != null){
        	locale = this.fontInfo.getLocale();
        } else {
        	if (this.font.getType() != 2) {
        		this.font.getType();
        	}
        	this.fontInfo = FontInfo.loadFromLocal(this.font);
        	locale = this.fontInfo.getLocale();
        }
        
        Bundle args = new Bundle();
        args.putParcelable("font", font);
        // The view tab is always the first tab. The compare tab is added only for a non-empty
        // locale on devices that are not limited.
        tabAdapter.addTab(FontViewFragment.class, args, R.string.tab_view);

        // Limited means the app state is limited and the device is not reported as supported. Both
        // must hold to hide the compare tab.
        final boolean devLimit = AppState.getInstance().isLimited() && !DeviceUtils.isSupported(); 
        
        if (!TextUtils.isEmpty(locale)) {
            args = new Bundle();
            args.putParcelable("font", font);
            if (!devLimit) {
                tabAdapter.addTab(FontCompareFragment.class, args, R.string.tab_compare);
            }
        }
        
        // The update checker is what share() runs. Its results go to UpdateCallback.
        updateChecker = new UpdateChecker(this, new UpdateCallback(this));

        fontOperation = new FontOperation(this, this.font);
        applyButton = (Button) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);

        returnButton = (Button) findViewById(R.id.btn_return);
        returnButton.setOnClickListener(this);

        deleteButton = (Button) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        apkButton = (Button) findViewById(R.id.btn_apk);
        apkButton.setOnClickListener(this);
        // The APK button is made visible only for font types 2 and 3.
        if (font.getType() == 3 || font.getType() == 2) {
        	apkButton.setVisibility(View.VISIBLE);
        }

        titleView = (TextView)findViewById(android.R.id.title);

        shareButton = (ImageButton) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        shareButton.setVisibility(View.VISIBLE);
        
        this.previewSmallView = (TextView)findViewById(R.id.preview_fonts_small);
        this.previewFontsView = (ViewGroup)findViewById(R.id.preview_fonts);
        
        // This label matches the support-mode branch in onClick.
        if (AppState.getInstance().isSupportMode()) {
            returnButton.setText(R.string.support);
        } else {
            returnButton.setText(R.string.return_up);
        }

    	// Starts the background load after all views exist, because its completion reaches the
    	// tabs and dialogs through the static helpers.
    	new LoadTask(this, (byte) 0).execute(new Void[0]);
    	
        // The "package" data scheme is needed for the receiver to get package added and removed
        // broadcasts, whose data is a package URI.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        
        AppStatus.getInstance().setActive(true);
        
        // Message 1 is posted to UiHandler 300 ms after creation.
        handler.sendEmptyMessageDelayed(1, 300);
    }

	@Override
	public void a() {
	}

	/**
	 * Does nothing when there is no font. The confirm and cancel listeners get this activity, and
	 * the dialog is added to the support fragment manager under the tag "showDelete".
	 */
	private void showDeleteDialog() {
        if (font != null) {
            String message = getString(R.string.msg_delete_submit, font.getName());
            ConfirmDialog dialog = ConfirmDialog.newInstance().setTitle(getString(android.R.string.dialog_alert_title)).setMessage(message);
            dialog.setPositiveListener(new DeleteConfirmListener(this));
            dialog.setNegativeListener(new DeleteCancelListener(this));
            dialog.show(getSupportFragmentManager(), "showDelete");
        }
    }

    /**
     * Sharing only triggers the update check. Any further work happens in the checker's callback.
     */
    private void share() {
        if (this.font != null) {
            this.updateChecker.check();
        }
    }

    /**
     * The field is cleared only after dismiss succeeds. If dismiss throws, the exception is
     * swallowed and the field keeps the old dialog.
     */
    static void dismissProgressDialog(FontViewTabActivity activity) {
        if (activity.progressDialog != null) {
            try {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            } catch (Exception e) {
            }
        }
    }

    // Hands the loaded typefaces to every tab fragment that can use them.
    static void notifyTypefaceLoaded(FontViewTabActivity activity) {
        // The tab count is read once. Tabs that do not implement TypefaceListener are skipped.
        int count = activity.tabAdapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment item = activity.tabAdapter.getItem(i);
            if (item instanceof TypefaceListener) {
                ((TypefaceListener) item).onTypefaceLoaded(activity.typefaceCache);
            }
        }
    }

    /**
     * The dialog is created lazily, once per activity, and reused on later calls. Exceptions from
     * show() are swallowed.
     */
    static void showProgressDialog(FontViewTabActivity activity) {
        if (activity.progressDialog == null) {
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage(activity.getString(R.string.msg_load_typeface));
            activity.progressDialog.setCancelable(false);
        }
        try {
            activity.progressDialog.show();
        } catch (Exception e) {
        }
    }

}
