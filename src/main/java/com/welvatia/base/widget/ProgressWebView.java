/*
 * WebView that overlays a thin horizontal progress bar and installs a ProgressChromeClient to
 * drive it. The bar is a child view with absolute layout params: 5px tall, full width, at 0,0.
 * onScrollChanged moves it to the scroll offset so it stays at the visible top. Setting a
 * different WebChromeClient replaces the client that updates the bar.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.welvatia.base.R;

public class ProgressWebView extends WebView{

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initProgressBar(context);
	}
	
	ProgressBar progressBar;
	
	/**是否禁用progress*/
	boolean progressDisabled = false;
	
	public void initProgressBar(Context context){
		//创建进度条,horizontal_progressbar加载显示进度的样式
		progressBar = new ProgressBar(context,null,android.R.attr.progressBarStyleHorizontal);
		Drawable drawable = context.getResources().getDrawable(R.drawable.horizontal_progressbar);
		//设置进度条显示横跨整个流量层
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 5, 0, 0);
		progressBar.setLayoutParams(lp);
		progressBar.setProgressDrawable(drawable);
		addView(progressBar);
		
		setWebChromeClient(new ProgressChromeClient(this));
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if(!progressDisabled){
			LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
			// Using the scroll offset as the bar's position keeps it pinned to the top-left of the
			// visible area.
			lp.x = l;
			lp.y = t;
			progressBar.setLayoutParams(lp);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
