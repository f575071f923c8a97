/*
 * Relays WebView load progress to the donate activity, scaling the 0–100 value to the window's
 * 0–10000 progress range, so 50 percent becomes 5000.
 */
package com.lorvatia.ifont;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DonateChromeClient extends WebChromeClient {

	final DonateWebView donateView;

	DonateChromeClient(DonateWebView _donateWebView) {
		donateView = _donateWebView;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		donateView.setProgress(newProgress * 100);
	}

}
