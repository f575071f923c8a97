/*
 * Runs the donate page inside one WebView. It shows the owner's progress dialog while a page loads
 * and hides it when loading ends. Every navigated link stays in this view, and loads that hit an
 * SSL error are cancelled.
 */
package com.lorvatia.ifont.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DonateWebViewClient extends WebViewClient {
	final DonateWebView webView;

	DonateWebViewClient(DonateWebView donateWebView) {
		webView = donateWebView;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("DonateWebView", "onPageFinished URL: " + url);
		super.onPageFinished(view, url);
		try {
			// Any exception from dismiss is swallowed, so a failing dialog never stops page
			// handling.
			webView.progressDialog.dismiss();
		} catch (Exception e) {

		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("DonateWebView", "onPageStarted URL: " + url);
		super.onPageStarted(view, url, favicon);
		try {
			webView.progressDialog.show();
		} catch (Exception e) {

		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Log.d("DonateWebView", "Redirect URL: " + failingUrl);

		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {

		Log.d("DonateWebView", "onReceivedSslError: ");
		// Cancelling refuses the certificate, so the page with the SSL error is not loaded.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("DonateWebView", "Redirect URL: " + url);
		// Loading the URL here and returning true keeps the navigation inside this WebView instead
		// of handing it to another app.
		view.loadUrl(url);
		return true;
	}
}
