/*
 * Turns a check on one of the two top tab buttons into a page change on TabbedHomeFragment's
 * firstPager: button 0 goes to page 0 and button 1 to page 1.
 */
package com.welvatia.base.fragment;

import android.widget.RadioGroup;

import com.welvatia.base.R;

/**
 * 	实现RadioGroup选项变化的监听器，用于切换ViewPager项
 *
 */
class TopTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabbedHomeFragment fragment;
	TopTabCheckListener(TabbedHomeFragment tabbedHomeFragment) {
		fragment = tabbedHomeFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any other id leaves the pager unchanged.
		switch (checkedId) {
		case R.id.top_tab_button_0:
			fragment.firstPager.setCurrentItem(0);
			break;
		case R.id.top_tab_button_1:
			fragment.firstPager.setCurrentItem(1);
			break;

		default:
			break;
		}
	}
}
