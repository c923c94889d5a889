/*
 * Mirrors FilterCheckListener for NearbyListFragment's tab pager. When a page is selected, the
 * keyboard is hidden and the radio button at the same index is checked, so swipes and taps keep
 * the tab row and the pager on the same position.
 */
package com.welvatia.base.fragment;

import android.support.v4.view.ViewPager;

import com.welvatia.base.util.KeyboardUtils;

/** ViewPager的页面变化监听器 */
class FilterPageChangeListener implements ViewPager.OnPageChangeListener {
	final NearbyListFragment fragment;
	FilterPageChangeListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onPageSelected(int position) {
		KeyboardUtils.hideKeyboard(fragment.getActivity());
		// Only positions 0 to 2 map to a button; any other position leaves the current check
		// unchanged.
		switch (position) {
		case 0:
			fragment.tabButton0.setChecked(true);
			break;
		case 1:
			fragment.tabButton1.setChecked(true);
			break;
		case 2:
			fragment.tabButton2.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
