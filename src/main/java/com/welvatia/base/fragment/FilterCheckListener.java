/*
 * Switches NearbyListFragment's three-page tab pager to the page matching the checked order tab
 * button. The soft keyboard is hidden first, so it does not stay open over the next page.
 */
package com.welvatia.base.fragment;

import android.widget.RadioGroup;

import com.welvatia.base.R;
import com.welvatia.base.util.KeyboardUtils;

/**
 * 	实现RadioGroup选项变化的监听器，用于切换ViewPager项
 *
 */
class FilterCheckListener implements RadioGroup.OnCheckedChangeListener {
	final NearbyListFragment fragment;
	FilterCheckListener(NearbyListFragment nearbyListFragment) {
		fragment = nearbyListFragment;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		KeyboardUtils.hideKeyboard(fragment.getActivity());
		// Unknown ids leave the pager alone, but the keyboard has already been hidden above.
		switch (checkedId) {
		case R.id.order_tab_button_0:
			fragment.tabPager.setCurrentItem(0);
			break;
		case R.id.order_tab_button_1:
			fragment.tabPager.setCurrentItem(1);
			break;
		case R.id.order_tab_button_2:
			fragment.tabPager.setCurrentItem(2);
			break;
		default:
			break;
		}
	}
	
}
