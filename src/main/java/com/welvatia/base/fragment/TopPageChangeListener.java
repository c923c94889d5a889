/*
 * Checks the two-tab button that matches the page firstPager settles on, so swiping updates the
 * tab row. TopTabCheckListener handles the other direction.
 */
package com.welvatia.base.fragment;

import android.support.v4.view.ViewPager;

/**
 * 自动更选项卡布局的ViewPager的页面变化监听器
 *
 */
class TopPageChangeListener implements ViewPager.OnPageChangeListener {
	final TabbedHomeFragment fragment;

	TopPageChangeListener(TabbedHomeFragment tabbedHomeFragment) {
		fragment = tabbedHomeFragment;
	}

	@Override
	public void onPageSelected(int position) {
		// Only pages 0 and 1 have buttons; any other position leaves the check unchanged.
		switch (position) {
		case 0:
			fragment.firstTabButton.setChecked(true);
			break;
		case 1:
			fragment.secondTabButton.setChecked(true);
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
