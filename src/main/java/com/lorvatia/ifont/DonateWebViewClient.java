/*
 * WebView client for the donation screen. It shows the activity's progress dialog when a page
 * starts and dismisses it when the page finishes. Every requested link is kept inside the same
 * WebView, load errors are logged, and any page with an SSL error is cancelled.
 */
package com.lorvatia.ifont;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DonateWebViewClient extends WebViewClient {

	final DonateWebView donateView;

	private DonateWebViewClient(DonateWebView _donateWebView) {
		donateView = _donateWebView;
	}

	/**
	 * Exposes the private constructor to the package; marker takes no part in construction.
	 */
	DonateWebViewClient(DonateWebView _donateWebView, byte marker) {
		this(_donateWebView);
	}

	/**
	 * 加载loading动画提示
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {
		Log.d("DonateWebView", "onPageFinished URL: " + url);
		super.onPageFinished(view, url);
		// Any exception from dismiss() is caught and dropped, so finishing a page never propagates
		// an error to the activity.
		try {
			donateView.progressDialog.dismiss();
		} catch (Exception ex) {
		}
	}

	/**
	 * 显示loading动画提示
	 */
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
		Log.d("DonateWebView", "onPageStarted URL: " + url);
		super.onPageStarted(view, url, bitmap);
		// As with dismiss, any failure to show the dialog is ignored and loading carries on.
		try {
			donateView.progressDialog.show();
		} catch (Exception ex) {
		}
	}

	/**
	 * 加载点击链接
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("DonateWebView", "Redirect URL: " + url);
		// Loading the URL here and returning true keeps every navigation inside this WebView
		// instead of handing it to another app.
		view.loadUrl(url);
		return true;
	}

	/**
	 * 错误提示
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Log.d("DonateWebView", "Redirect URL: " + failingUrl);
		super.onReceivedError(view, errorCode, description, failingUrl);
	}

	/**
	 * SSL 证书错误
	 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		Log.d("DonateWebView", "onReceivedSslError: ");
		// cancel() stops the load, so a page whose certificate fails verification is never
		// displayed.
		handler.cancel();
	}

}
