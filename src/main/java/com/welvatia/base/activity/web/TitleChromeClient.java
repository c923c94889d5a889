/*
 * Chrome client that keeps its parent's progress behaviour and forwards each received page title
 * to the owning activity.
 */
package com.welvatia.base.activity.web;

import android.webkit.WebView;

import com.welvatia.base.widget.ProgressChromeClient;
import com.welvatia.base.widget.ProgressWebView;

class TitleChromeClient extends ProgressChromeClient {

	final ComWebActivity activity;

	TitleChromeClient(ComWebActivity activity, ProgressWebView webView) {
		super(webView);
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		// Passes the view's current title, not the callback's title argument.
		activity.showTitle(view.getTitle());
	}
}
