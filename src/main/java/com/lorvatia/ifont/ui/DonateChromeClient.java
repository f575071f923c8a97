/*
 * Forwards page load progress to the donate web view.
 */
package com.lorvatia.ifont.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DonateChromeClient extends WebChromeClient {
	final DonateWebView webView;

	DonateChromeClient(DonateWebView donateWebView) {
		webView = donateWebView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// WebView reports 0 to 100; scaling by 100 gives 0 to 10000, so 45 becomes 4500.
		webView.setProgress(newProgress * 100);
	}
}
