/*
 * Keeps the three-tab radio row of TabbedHomeFragment in step with its pager. When the pager
 * settles on page 0, 1 or 2, the button at that index is checked. That check can call back into
 * BottomTabCheckListener, which then asks for the page already showing.
 */
package com.welvatia.base.fragment;

import android.support.v4.view.ViewPager;

/**
 * 自动更选项卡布局的ViewPager的页面变化监听器
 *
 */
class BottomPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabbedHomeFragment fragment;
	BottomPageChangeListener(TabbedHomeFragment tabbedHomeFragment) {
		fragment = tabbedHomeFragment;
	}

	@Override
	public void onPageSelected(int position) {
		// Any position past 2 leaves the buttons as they are. The listener is bound only after
		// showSecondMode has looked up all three buttons.
		switch (position) {
		case 0:
			fragment.secondTabButton0.setChecked(true);
			break;
		case 1:
			fragment.secondTabButton1.setChecked(true);
			break;
		case 2:
			fragment.secondTabButton2.setChecked(true);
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
