/*
 * Moves TabbedHomeFragment's three-page pager to the page that matches the checked bottom radio
 * button. It is the reverse of BottomPageChangeListener, so a tap on a tab and a swipe of the
 * pager end on the same index.
 */
package com.welvatia.base.fragment;

import android.widget.RadioGroup;

import com.welvatia.base.R;

/**
 * 	实现RadioGroup选项变化的监听器，用于切换ViewPager项
 *
 */
class BottomTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final TabbedHomeFragment fragment;
	BottomTabCheckListener(TabbedHomeFragment tabbedHomeFragment) {
		fragment = tabbedHomeFragment;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three bottom buttons are ignored, so the pager stays where it is.
		switch (checkedId) {
		case R.id.bottom_tab_button_0:
			fragment.secondPager.setCurrentItem(0);
			break;
		case R.id.bottom_tab_button_1:
			fragment.secondPager.setCurrentItem(1);
			break;
		case R.id.bottom_tab_button_2:
			fragment.secondPager.setCurrentItem(2);
			break;

		default:
			break; 
		}
		
	}

}
