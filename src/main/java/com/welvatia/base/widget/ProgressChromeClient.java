/*
 * Mirrors the page load progress of the WebView on the owner's bar unless progress is disabled.
 * Any value other than 100 shows the bar and sets its progress, and 100 hides it. The default
 * handling always runs afterward.
 */
package com.welvatia.base.widget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient{

	final ProgressWebView owner;
	
	public ProgressChromeClient(ProgressWebView owner){
		this.owner = owner;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if(!owner.progressDisabled){
			if (newProgress == 100) { 
				//加载完毕进度条消失
				owner.progressBar.setVisibility(View.GONE); 
			} else { 
				//更新进度 
				if(owner.progressBar.getVisibility() == View.GONE){
					owner.progressBar.setVisibility(View.VISIBLE);
				}
				owner.progressBar.setProgress(newProgress); 
			}
		}
		super.onProgressChanged(view, newProgress);
	}
}
