/*
 * Supplies one NearbyListFragment per tab. The tab title at a position becomes a key, and the
 * helper turns that key into an integer filter that is passed to the fragment as
 * order_filter_type.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welvatia.base.fragment.NearbyListFragment;
import com.welvatia.base.util.AppHelper;

public class OrderPagerAdapter extends FragmentPagerAdapter {

	private Context context;

	private String[] titles;

	public OrderPagerAdapter(Context context, FragmentManager fm, String[] titles) {
		super(fm);
		this.context = context;
		this.titles = titles;
	}

	/**
	 * The modulo wraps the position into the titles range; with 3 titles, position 4 reads
	 * titles[1].
	 */
	private int getTitleText(int position) {
		String key = titles[position % titles.length];
		return AppHelper.resolveTabCode(context, key);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE reports every existing page as gone whenever the data set changes.
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int position) {
		// Each call builds a new fragment, and its filter comes only from the tab's title.
		NearbyListFragment fragment = new NearbyListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("order_filter_type", getTitleText(position));
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

}
