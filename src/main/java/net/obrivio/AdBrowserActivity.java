/*
 * Shows a web page in an in-app browser. onCreate reads the "url" extra and finishes at once if it
 * is empty. Otherwise it builds the layout, attaches a callback-based client and the toolbar
 * listeners to its web view, and either restores saved web state or loads the url. Lifecycle
 * methods keep the web view in step by saving its history, pausing it and destroying it. The
 * resumed flag makes a second onResume close the activity, and a state restore clears that flag.
 */
package net.obrivio;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import net.obrivio.b.DrawableSource;

public final class AdBrowserActivity extends Activity {
    private static final String TAG = AdBrowserActivity.class.getSimpleName();

    private AdWebView webView;
    private BrowserCallback callback;
    View splashView;
    AdBrowserLayout layout;
    Button backButton;
    private String url;
    // Set once the activity has been resumed; a second resume closes the browser.
    private boolean resumed = false;

    private void setupButtons(final WebView webView) {
        layout.getBackButton().setOnClickListener(new BackClickListener(this, webView));
        layout.getCloseButton().setOnClickListener(new CloseClickListener(this));
        layout.getForwardButton().setOnClickListener(new ForwardClickListener(this, webView));
        layout.getReloadButton().setOnClickListener(new ReloadClickListener(this, webView));
    }

    @SuppressWarnings("deprecation")
    final void setButtonBackground(final Button button, final DrawableSource drawableSource) {
        // setBackground exists only from Jelly Bean on, so older releases fall back to the
        // deprecated setBackgroundDrawable with the same drawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackgroundDrawable(drawableSource.getDrawable());
        } else {
            button.setBackground(drawableSource.getDrawable());
        }
    }

    private void configureWebView(final AdWebView webView) {
        callback = createCallback();
        webView.setWebViewClient(new CallbackWebViewClient(callback));
        webView.getSettings().setBuiltInZoomControls(false);
    }

    /**
     * Fills the url field as a side effect; a missing extras bundle, a missing key or an empty
     * string all give false.
     */
    private boolean hasUrl() {
        getIntent().getStringExtra("appkey");
        getIntent().getStringExtra("format");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        return !TextUtils.isEmpty(url);
    }

    private BrowserCallback createCallback() {
        return new ActivityBrowserCallback(this);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hasUrl()) {
            // Must run before setContentView, because Android rejects window feature requests once
            // content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            layout = new AdBrowserLayout(this);
            setContentView(layout);
            splashView = layout.getSplashView();
            backButton = layout.getBackButton();
            webView = layout.getWebView();

            configureWebView(webView);

            // A non-null bundle means the activity is being recreated, so the saved history is
            // restored instead of loading the url again.
            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState);
            } else {
                webView.loadUrl(url);
            }

            setupButtons(webView);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Logger.log(TAG, " onDestroy", LogLevel.DEBUG);
        if (webView != null) {
            // Passing true also deletes the disk cache files, not just the in-memory cache, before
            // the view is torn down.
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean consumed = false;
        // Back first steps through the page history and only closes the browser when there is
        // nothing to go back to; the key counts as consumed either way so the default handling
        // does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            consumed = true;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    protected final void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause", LogLevel.DEBUG);
        webView.onPause();
    }

    @Override
    protected void onRestoreInstanceState(final Bundle inState) {
        // Recreation calls this before onResume, so resetting the flag keeps the next resume from
        // finishing the freshly restored activity.
        resumed = false;
        super.onRestoreInstanceState(inState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume", LogLevel.DEBUG);
        // The first resume only sets the flag; any later resume in the same instance, such as
        // returning after the activity was paused, closes the browser.
        if (resumed) {
            finish();
        }
        resumed = true;
        layout.getSplashView().setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the web view's state into the same bundle that onCreate later hands to
        // restoreState.
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
