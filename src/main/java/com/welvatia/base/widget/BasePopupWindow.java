/*
 * Base class for popup windows anchored to a view. The constructor builds the PopupWindow with the
 * given size and focus, and keeps the anchor, its context and the item list. It passes any extra
 * arguments to applyOptions, sets up dismissal on outside touch, then calls initViews and then
 * initData. Those hooks run inside this constructor, so fields a subclass assigns in its own
 * declarations or constructor body are set only after the hooks return.
 */
package com.welvatia.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * PopupWindow什么都帮你做好了，只需要重写initViews，initData 如果需要设置其他参数
 * 在创建对象的时候传递
 * 
 */
public abstract class BasePopupWindow<T> extends PopupWindow {
	public List<T> items;

	protected Context context;
	protected View anchorView;

	public BasePopupWindow(View anchor, int width, int height, boolean focusable, List<T> items) {
		// Passes an empty options array, so applyOptions is skipped.
		this(anchor, width, height, focusable, items, new Object[0]);
	}

	@SuppressLint("ClickableViewAccessibility")
	public BasePopupWindow(View anchor, int width, int height, boolean focusable, List<T> items, Object... args) {
		super(anchor, width, height, focusable);
		anchorView = anchor;
		context = anchor.getContext();
		this.items = items;
		if (args != null && args.length > 0) {
			applyOptions(args);
		}
		this.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setTouchInterceptor(new OutsideTouchListener(this));
		initViews();
		initData();
	}
    
	/**
	 * Searches under the anchor view, not the popup's content view.
	 */
	public View findView(int id){
		return anchorView.findViewById(id);
	}
	
	public abstract void initViews();
    
	protected abstract void applyOptions(Object... args);

	public abstract void initData();

}
