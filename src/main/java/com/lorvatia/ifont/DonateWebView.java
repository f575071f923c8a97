/*
 * Activity that shows a donation page in a WebView, chosen by the integer "donate" extra: 0 loads
 * the Alipay page, 1 builds a PayPal link whose currency follows the detected operator, and 3 only
 * records an analytics event. DonateWebViewClient shows and dismisses progressDialog around each
 * page load, while DonateChromeClient pushes load progress to the window. The back key walks the
 * WebView history before leaving, and the home button finishes the activity.
 */
package com.lorvatia.ifont;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorvatia.ifont.core.AnalyticsHelper;
import com.lorvatia.ifont.download.OperatorDetector;
import com.lorvatia.ifont.lib.R;
import com.lorvatia.ifont.ui.BaseActivity;

public class DonateWebView extends BaseActivity {
	private WebView webView;
	/**
	 * Package-visible so DonateWebViewClient can show it when a page starts and dismiss it when
	 * the page finishes.
	 */
	ProgressDialog progressDialog;

	// 返回跳转地址
	public static String getDonateUrl(Context context, int i) {
		// Same choice as onCreate: 0 gives the Alipay URL, 1 gives the PayPal URL, and any other
		// value gives an empty string; context is used only for operator detection.
		switch (i) {
		case 0:// 支付宝
			return "https://pay.example/donor";
		case 1:// PayPal
			String str = "USD";
			int operatorType = OperatorDetector.getOperatorType(context);
			// typeIndex is read at operator type minus one, so a slot holding 1 gives HKD, a slot
			// holding 2 gives TWD, and 0 keeps USD; for example, if operator type 5 reads
			// typeIndex[4] and finds 2, the link carries currency_code=TWD.
			switch (ButtonTypeMap.typeIndex[operatorType - 1]) {
			case 1:
				str = "HKD";
				break;
			case 2:
				str = "TWD";
				break;
			default:
				break;
			}
			String requestUrl = "cmd=_xclick&business=payee@mail.example&item_name=Donate_iFont&currency_code=" + str + "&amount=0";
			return "https://www.paypal.com/cgi-bin/webscr?" + requestUrl;
		default:
			return "";
		}
	}

	/**
	 * 加载跳转页面
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog must exist before the WebView clients are attached, because onPageStarted
		// calls show() on it.
		progressDialog = new ProgressDialog(this);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setMessage(getText(R.string.loading));
		// Window features must be requested before setContentView, otherwise Android throws.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.layout_webview);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webView.requestFocus();
		Log.i("DonateWebView", "WebView Starting....");
		// The byte argument only selects the package-visible constructor, and its value is
		// ignored.
		webView.setWebViewClient(new DonateWebViewClient(this,(byte)0));
		webView.setWebChromeClient(new DonateChromeClient(this));

		// The extra defaults to 0, so a missing extra opens the Alipay page; 3 tracks an event
		// without loading a page, and any other value does neither.
		int i = getIntent().getIntExtra("donate", 0);
		if (i == 0) {
			// alipay
			AnalyticsHelper.trackEvent(this, "donate", "alipay");
			webView.loadUrl("https://pay.example/donor");
		} else if (i == 1) {
			// paypal
			AnalyticsHelper.trackEvent(this, "donate", "paypal");
			// This repeats the PayPal branch of getDonateUrl, so any change to the currency or
			// query has to be made in both places.
			String str = "USD";
			int operatorType = OperatorDetector.getOperatorType(this);
			switch (ButtonTypeMap.typeIndex[operatorType - 1]) {
			case 1:
				str = "HKD";
				break;
			case 2:
				str = "TWD";
				break;
			default:
				break;
			}
			String requestUrl = "cmd=_xclick&business=payee@mail.example&item_name=Donate_iFont&currency_code=" + str + "&amount=0";
			webView.loadUrl("https://www.paypal.com/cgi-bin/webscr?" + requestUrl);
		} else if (i == 3) {
			AnalyticsHelper.trackEvent(this, "donate", "detail");
		}
		setTitle(R.string.pref_donate_title);
		this.a.b().a(true);
	}

	/**
	 * 返回键在网页内后退
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		// A back press is consumed (returns true) only when the WebView has history; any other
		// key, and back on the first page, is passed to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	/**
	 * 菜单
	 */
	// 菜单事件
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		int id = item.getItemId();
		// android.R.id.home is the action bar's up button, and pressing it closes this screen;
		// every other item goes to the superclass.
		switch (id) {
		case android.R.id.home:
			finish();
			break;
		default:
			flag = super.onOptionsItemSelected(item);
			break;
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume are paired with the activity lifecycle.
		AnalyticsHelper.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}
}
