/*
 * Pages through a fixed list of prebuilt views, adding each view to the pager when it is shown and
 * removing it when it is dropped. The page object is the view itself, which isViewFromObject
 * compares by identity. No state is saved or restored.
 */
package com.welvatia.base.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	private List<View> views;

	public GuidePagerAdapter(List<View> views, Activity activity) {
		this.views = views;
	}

	// 页数
	@Override
	public int getCount() {
		// A null list, as after clearViews, reports zero pages.
		if (views != null)
			return views.size();
		return 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	// 移除页面
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(views.get(position));
	}

	// 添加页面
	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void startUpdate(View view) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager keeps no saved state for this adapter.
		return null;
	}

	@Override
	public void finishUpdate(View view) {
	}

	/**
	 * Empties the list passed to the constructor rather than a copy, then drops it so getCount() returns
	 * 0.
	 */
	public void clearViews() {
		if (views != null) {
			views.clear();
			views = null;
		}
	}
}
