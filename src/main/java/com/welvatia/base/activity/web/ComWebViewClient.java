/*
 * Switches ComWebActivity's error view through the activity's shared reloading flag, which the
 * retry button resets.
 */
package com.welvatia.base.activity.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A failed load shows the activity's error view, and a
 * page that finishes without an error since the last retry shows the page again.
 */
class ComWebViewClient extends WebViewClient {

	final ComWebActivity activity;

	ComWebViewClient(ComWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Marks the load as failed, so onPageFinished keeps the error view. The retry button
		// clears the mark before reloading.
		activity.reloading = true;
		activity.showErrorView(true);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// WebView also calls onPageFinished after a failed load, so this check is what keeps the
		// error view showing in that case.
		if (!activity.reloading) {
			activity.showErrorView(false);
		}
	}
}
