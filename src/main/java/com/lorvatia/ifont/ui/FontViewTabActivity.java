/*
 * Shows one font in a tabbed screen and lets the user apply it, share it, open it in the
 * color-font tool or build an APK from it. createPagerAdapter works out the font from the
 * launching intent and fills fontInfo. It then adds preview and compare tabs, plus an optional
 * recommendation tab, all sharing one bundle that carries the resolved font under "typefaceFont".
 * Applying clears the thumbnail directory and renders two preview bitmaps from hidden views into
 * the small and big image paths. It then hands the font to FontApplyController. onCreate binds the
 * buttons and registers a package receiver that onDestroy unregisters.
 */
package com.lorvatia.ifont.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvatia.ifont.DialogBuilder;
import com.lorvatia.ifont.beans.FontInfo;
import com.lorvatia.ifont.beans.TypefaceFont;
import com.lorvatia.ifont.core.FontPaths;
import com.lorvatia.ifont.core.apply.FlipFontCustomApkAction;
import com.lorvatia.ifont.core.apply.FontApplier2;
import com.lorvatia.ifont.core.apply.FontApplyController;
import com.lorvatia.ifont.core.storage.TypefaceLoader;
import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.core.util.CommonUtil;
import com.lorvatia.ifont.core.util.FontLoader;
import com.lorvatia.ifont.core.util.RomDetector;
import com.lorvatia.ifont.core.util.ThemeUtils;
import com.lorvatia.ifont.fetch.TypefaceFetchJob;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.AdEligibility;
import com.lorvatia.ifont.util.ShareHelper;

import java.io.File;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class FontViewTabActivity extends TabbedMainActivity implements View.OnClickListener {
	private static final String TAG = FontViewTabActivity.class.getSimpleName();

	/**
	 * The font shown on every tab, set only in createPagerAdapter; onClick, onPrepareOptionsMenu
	 * and the preview code use it without a null check, while share and delete do check it.
	 */
	TypefaceFont fontItem;
	/**
	 * Font metadata whose getLang() string chooses the sample texts; it comes from the intent's
	 * "fontInfo" extra when present, otherwise FontInfo.loadFromLocal builds it from the resolved
	 * font.
	 */
	private FontInfo fontInfo;
    /**
     * A new controller replaces this field on every applyFont call.
     */
    private FontApplyController applyTask;

	protected Handler handler = new FontViewHandler(this);
	private TabPagerAdapter tabAdapter;

	private Button applyButton;
	private ShareHelper shareManager;
	private ImageView supportButton;
	private ImageView shareButton;

    /**
     * Hidden text view used only as a drawing surface: it is shown, given the font's name and
     * display typeface, captured, and hidden again.
     */
    private TextView namePreview;

	/**
	 * Hidden group holding text_1 to text_4, captured as a whole to make the large preview image.
	 */
	private ViewGroup previewContainer;


	/**
	 * Created with the activity, registered in onCreate and unregistered in onDestroy.
	 */
	private final BroadcastReceiver packageReceiver = new PackageChangeReceiver(this);

	/**
	 * Listens for packages being added or replaced; the "package" data scheme is needed because
	 * these broadcasts carry a package: URI, and a filter without a matching scheme would not
	 * receive them.
	 */
	private void registerPackageReceiver() {
		final IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
		filter.addDataScheme("package");
		registerReceiver(packageReceiver, filter);
	}

	/**
	 * Rebuilds both saved preview images from the current fontItem; applyFont calls this right
	 * after deleting the thumbnail directory.
	 */
	private void refreshPreviews() {
        drawNamePreview();
		drawPreview();
	}

	/**
	 * The view is made visible only for the capture and set to GONE again afterwards; when the
	 * capture returns null nothing is written to the small image path.
	 */
	private void drawNamePreview() {
        namePreview.setVisibility(View.VISIBLE);
        namePreview.setText(fontItem.getName());
        namePreview.setTypeface(TypefaceLoader.getInstance().getDisplayTypeface(fontItem));

        final Bitmap bmp = ThemeUtils.captureView(namePreview);
        if (bmp != null) {
            ThemeUtils.saveBitmap(bmp, FontPaths.getSmallImagePath());
        }
        namePreview.setVisibility(View.GONE);
    }

	/**
	 * Follows the same show, capture, hide pattern as drawNamePreview, writing the sample block to
	 * the big image path; nothing is written when rendering returns null.
	 */
	private void drawPreview() {
		previewContainer.setVisibility(View.VISIBLE);

        final Bitmap bmp = renderPreviewBitmap();
        if (bmp != null) {
            ThemeUtils.saveBitmap(bmp, FontPaths.getBigImagePath());
        }
        previewContainer.setVisibility(View.GONE);
	}

    private Bitmap renderPreviewBitmap() {
        final TextView text1 = (TextView) previewContainer.findViewById(R.id.text_1);
        text1.setText(getString(R.string.miui_text_1));
        text1.setTypeface(TypefaceLoader.getInstance().getFallbackTypeface(fontItem, "en"));
        final TextView text2 = (TextView) previewContainer.findViewById(R.id.text_2);
        text2.setText(getString(R.string.miui_text_2));
        text2.setTypeface(TypefaceLoader.getInstance().getFallbackTypeface(fontItem, "en"));
        final TextView text3 = (TextView) previewContainer.findViewById(R.id.text_3);
        boolean hasShowtext3 = false;
        if (fontInfo != null) {
            final String lang = fontInfo.getLang();
            // Substring tests on the language string, tried in order so the first match wins:
            // "cn,tw" takes this branch and shows the simplified sample, and "jp,kr" shows the
            // Japanese one.
            if (lang.contains("tw") && lang.contains("cn")) {
                text3.setText(getString(R.string.font_display_miui_cn));
                hasShowtext3 = true;
            } else if (lang.contains("cn")) {
                text3.setText(getString(R.string.font_display_miui_cn));
                hasShowtext3 = true;
            } else if (lang.contains("tw")) {
                text3.setText(getString(R.string.font_display_miui_tw));
                hasShowtext3 = true;
            } else if (lang.contains("jp")) {
                text3.setText(getString(R.string.font_display_jp));
                hasShowtext3 = true;
            } else if (lang.contains("kr")) {
                text3.setText(getString(R.string.font_display_kr));
                hasShowtext3 = true;
            }
        }
        if (TypefaceLoader.getInstance().hasFallbackFont(fontItem, "cn") || hasShowtext3) {
            text3.setTypeface(TypefaceLoader.getInstance().getFallbackTypeface(fontItem, "cn"));
            text3.setVisibility(View.VISIBLE);
        } else {
            text3.setVisibility(View.GONE);
        }

        // The first code found in this fixed order wins, so a lang of "ar,fr" shows the Arabic
        // sample. Metadata with no match gets the English sample, and missing metadata gets a
        // separate default string.
        final TextView text4 = (TextView) previewContainer.findViewById(R.id.text_4);
        if (fontInfo != null ) {
            final String lang = fontInfo.getLang();
            if (lang.contains("ar")) {
                text4.setText(getString(R.string.font_display_ar));
            } else if (lang.contains("ru")) {
                text4.setText(getString(R.string.font_display_ru));
            } else if (lang.contains("fr")) {
                text4.setText(getString(R.string.font_display_fr));
            } else if (lang.contains("es")) {
                text4.setText(getString(R.string.font_display_es));
            } else if (lang.contains("vi")) {
                text4.setText(getString(R.string.font_display_vi));
            } else if (lang.contains("my")) {
                text4.setText(getString(R.string.font_display_my));
            } else if (lang.contains("ti")) {
                text4.setText(getString(R.string.font_display_ti));
            }else {
                text4.setText(getString(R.string.font_display_en));
            }
        } else {
            text4.setText(getString(R.string.miui_text_4));
        }
        text4.setTypeface(TypefaceLoader.getInstance().getFallbackTypeface(fontItem, "en"));
        text4.setVisibility(View.VISIBLE);

		return ThemeUtils.captureView(previewContainer);
	}

	/**
	 * Connects the apply, share and support buttons to onClick and caches the two hidden preview
	 * views that refreshPreviews draws into.
	 */
	private void bindViews() {
		applyButton = (Button) this.findViewById(R.id.btn_action);
		applyButton.setOnClickListener(this);
		applyButton.setText(R.string.apply_font);

        shareButton = (ImageView) this.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);

        supportButton = (ImageView) this.findViewById(R.id.btn_support);
        supportButton.setOnClickListener(this);
        supportButton.setBackgroundResource(R.drawable.tag_fav_normal);

        namePreview = (TextView) this.findViewById(R.id.preview_fonts_small);
		previewContainer = (ViewGroup) this.findViewById(R.id.preview_fonts);
	}

	private void initEmpty() {
	}

	/**
	 * Asks for confirmation with the font name in the message; confirming runs ApplyFontCallback
	 * and cancelling runs EmptyDialogCallback. Nothing is shown while no font is loaded.
	 */
	private void showDeleteDialog() {
		if (fontItem != null) {
			String message;
			message = getString(R.string.msg_delete_submit,
					fontItem.getName());
			DialogBuilder dialogBuilder = DialogBuilder.create(this)
					.setTitle2(getString(android.R.string.dialog_alert_title))
					.setMessage(message);
			dialogBuilder.setPositiveCallback(new ApplyFontCallback(this));
			dialogBuilder.setNegativeCallback(new EmptyDialogCallback(this));
			dialogBuilder.show2(getSupportFragmentManager(), "showDelete");
		}
	}

	private void shareFont() {
		if (fontItem != null) {
			shareManager.share();
		}
	}

	@Override
	public PagerAdapter createPagerAdapter() {
		tabAdapter = new TabPagerAdapter(this);

		// The font is looked up by installed package plus name, or by asset path plus name when
		// pkgName is empty; loader exceptions are only printed and leave fontItem null so the
		// fallbacks below can run.
		final Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			final String assetPath = bundle.getString("path");
			final String pkgName = bundle.getString("pkgName");
			final String fontName = bundle.getString("name");
			if (!TextUtils.isEmpty(pkgName)) {
				if (!TextUtils.isEmpty(fontName)) {
					try {
						fontItem = new FontLoader().findFontByName(this, pkgName,
								fontName);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// Load asset font
				if (!TextUtils.isEmpty(assetPath) && !TextUtils.isEmpty(fontName)) {
					try {
						fontItem = new FontLoader().loadAssetFont(this, assetPath,
								fontName);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// fontInfo is read before the fallbacks because getTypefaceFont needs it when there is
			// no "typefaceFont" extra.
			if (bundle.containsKey("fontInfo")) {
				fontInfo = bundle.getParcelable("fontInfo");
			}
			if (fontItem == null) {
				if (bundle.containsKey("typefaceFont")) {
					fontItem = bundle.getParcelable("typefaceFont");
				} else {
					if (fontInfo != null) {
						fontItem = TypefaceFont.getTypefaceFont(this, fontInfo);
					}
				}
			}
		}
		// Last resort: a data URI naming a font file. A non-font file name finishes the activity
		// and returns the adapter without tabs.
		if (fontItem == null) {
			Uri uri = intent.getData();
			if (uri != null) {
				File file = new File(uri.getPath());
				if (!ThemeUtils.isFontFile(file.getName())) {
					finish();
					return tabAdapter;
				}
				fontItem = FontLoader.loadFontFromFile(this, file);
			}
			if (fontItem == null) {
				finish();
				return tabAdapter;
			}
		}

		final int browserColor = getResources().getColor(R.color.theme_primary);
		if (fontInfo != null) {
			String locale = fontInfo.getLocale();
		} else {
			// Without metadata from the intent it is loaded locally for the font; all three type
			// branches do the same call.
			if (fontItem.getType() == 2) {
				fontInfo = FontInfo.loadFromLocal(fontItem);
				String locale = fontInfo.getLocale();
			} else if (fontItem.getType() == 3) {
				fontInfo = FontInfo.loadFromLocal(fontItem);
				String locale = fontInfo.getLocale();
			} else {
				fontInfo = FontInfo.loadFromLocal(fontItem);
				String locale = fontInfo.getLocale();
			}
		}

		// One bundle serves every tab, so each fragment gets the original extras plus the resolved
		// font; a fresh bundle is made when the intent had none.
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putParcelable("typefaceFont", fontItem);
		tabAdapter.addTab(FontPreviewFragment2.class, bundle,
				R.string.tab_view);

        if (RomDetector.getDefault().isSonyRom() && !AdEligibility.isAdFree()) {
        }
		tabAdapter.addTab(CompareFragment.class, bundle,
				R.string.tab_compare);

        // The recommendation tab is added only when CommonUtil.isShowRecomTab allows it.
        if (CommonUtil.isShowRecomTab(this)) {
            tabAdapter.addTab(
                    MoreAppFragment.class,
                    bundle,
                    R.string.app_top_label);
        }
        // Starts a background typeface fetch for the font with the flag set to true, then returns
        // the filled adapter.
        TypefaceFetchJob.enqueueFetch(this, fontItem, true);
        return tabAdapter;
	}

  public void openUrl(String url) {
    ThemeUtils.openCyanogenThemes(this, url);
  }

	@Override
	public int getLayoutResId() {
		return R.layout.layout_view_tab;
	}

	/**
	 * Deletes the thumbnail directory before the previews are redrawn, then builds a fresh
	 * controller so the apply always uses the current fontItem.
	 */
	public void applyFont() {
        ThemeUtils.deleteDirectory(FontPaths.THUMB_DIR);
        refreshPreviews();
        applyTask = new FontApplyController(this, fontItem);
        applyTask.applyFont();
	}

	/**
	 * Chooses the apply path by ROM: if the ROM can use font themes, a custom APK is prepared,
	 * otherwise FontApplier2 checks and applies the font directly.
	 */
	public void createApk() {
    if (RomDetector.getDefault().canUseFontTheme()) {
        new FlipFontCustomApkAction(this, fontItem).prepareApply();
    } else {
				new FontApplier2(this, fontItem).checkAndApply();
    }
	}

	/**
	 * Only restarts the application through FontApplier2.
	 */
	public void showFontInfo() {
        FontApplier2.restartApplication(this);
    }

	@Override
	public void onClick(View v) {
		// The action button applies the font, the support button passes the font name and display
		// typeface path to launchColorFont, and the share button goes through shareFont.
		if (v.getId() == R.id.btn_action) {
			applyFont();
		} else if (v.getId() == R.id.btn_support) {
            CommonUtil.launchColorFont(this,
                    fontItem.getName(), fontItem.getDisplayTypefacePath());
		} else if (v.getId() == R.id.btn_share) {
            shareFont();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareManager = new ShareHelper(this, new FontShareContent(this));
		bindViews();
		initEmpty();
		registerPackageReceiver();
		setTitle(R.string.tab_title_prev);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		final Dialog dialog;
		switch (id) {
        case 0: {
            final ProgressDialog progress = new ProgressDialog(this);
            dialog = progress;
            progress.setMessage(getString(R.string.confirm_loading_message));
            progress.setCancelable(false);
            break;
        }
			default:
                dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_local_view, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering a receiver that is not registered throws, so the exception is swallowed to
		// let destroy finish.
		try {
			unregisterReceiver(packageReceiver);
		} catch (Exception e) {
			// ignore
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		if (item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else if (item.getItemId() == R.id.menu_share) {
			shareFont();
			handled = true;
		} else if (item.getItemId() == R.id.menu_discard) {
			showDeleteDialog();
			handled = true;
		} else if (item.getItemId() == R.id.menu_create_apk) {
			createApk();
			handled = true;
		} else  {
            handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onPause() {
		super.onPause();
        Analytics.untrackActivity(this);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (fontItem.getType() == 3 ||
				fontItem.getType() == 2) {
			menu.findItem(R.id.menu_create_apk).setVisible(true);
		} else {
			menu.findItem(R.id.menu_create_apk).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.trackActivity(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Does not call super, so no instance state is saved.
	}

}
