/*
 * Opens a donation page in a WebView, chosen by the int extra donate: 0 loads a fixed page, and 1
 * builds a PayPal checkout URL whose currency follows the carrier region. Each choice is reported
 * to Analytics with its own label. getDonateUrl builds the same strings without a WebView, so
 * other screens can get the URL directly. The back key steps through the WebView history before it
 * leaves the activity.
 */
package com.lorvatia.ifont.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvatia.ifont.core.util.Analytics;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.util.Operator;
import com.lorvatia.ifont.util.OperatorUtil;

public class DonateWebView extends BaseActivity {
	private WebView webView;

	ProgressDialog progressDialog;

	/**
	 * Returns an empty string for any type other than 0 or 1.
	 */
	public static String getDonateUrl(Context context, int type) {
		String donateUrl = "";
        if (type == 0) {
            donateUrl = "https://donate.example/alipay";
        } else if (type == 1) {
            String currencyCode = "USD";
            Operator operator = OperatorUtil.getOperator(context);
            // Hong Kong and Taiwan operators get HKD and TWD. Every other operator keeps USD.
            switch (operator) {
                case HONGKONG:
                    currencyCode = "HKD";
                    break;
                case TAIWAN:
                    currencyCode = "TWD";
                    break;
            }
            // For example, a Taiwan operator yields currency_code=TWD&amount=0 at the end of the
            // query.
            String url = "cmd=_xclick"
                    + "&business=donate@mail.example"
                    + "&item_name=Donate_iFont"
                    + "&currency_code="+currencyCode+"&amount=0";
            donateUrl = "https://www.paypal.com/cgi-bin/webscr?" + url;
        }
		return donateUrl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new ProgressDialog(this);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage(getText(R.string.loading));
		// requestWindowFeature has to come before setContentView, because the framework throws
		// once the content has been set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.layout_webview);
		webView = (WebView) findViewById(R.id.webview);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webView.requestFocus();
		Log.i(DonateWebView.class.getSimpleName(), "WebView Starting....");
		webView.setWebViewClient(new DonateWebViewClient(this));
		webView.setWebChromeClient(new DonateChromeClient(this));

		// A missing extra defaults to 0, so the fixed page loads. Type 3 only records an analytics
		// event and loads no page.
		int donateType = getIntent().getIntExtra("donate", 0);
		if (donateType == 0) {
            Analytics.trackEventWithLabel(this, "donate","alipay");
            String donateUrl = "https://donate.example/alipay";
			webView.loadUrl(donateUrl);
		} else if (donateType == 1) {
            Analytics.trackEventWithLabel(this, "donate","paypal");
            String currencyCode = "USD";
            Operator operator = OperatorUtil.getOperator(this);
            switch (operator) {
                case HONGKONG:
                    currencyCode = "HKD";
                    break;
                case TAIWAN:
                    currencyCode = "TWD";
                    break;
            }
            String url = "cmd=_xclick"
                    + "&business=donate@mail.example"
                    + "&item_name=Donate_iFont"
                    + "&currency_code="+currencyCode+"&amount=0";
            String donateUrl = "https://www.paypal.com/cgi-bin/webscr?" + url;
			webView.loadUrl(donateUrl);
		} else if (donateType == 3) {
            Analytics.trackEventWithLabel(this, "donate","detail");
        }

		setTitle(R.string.pref_donate_title);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page has history, back navigates within it. Only on the first page does the
		// key close the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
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
    }
}
