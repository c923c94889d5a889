/*
 * Keeps the preview title in step with the pager by reading the pager's current item on every
 * scroll callback, rather than on page selection, and writing it back to the activity.
 */
package com.welvatia.base.photo;

import android.support.v4.view.ViewPager;

class PhotoPreViewPageListener implements ViewPager.OnPageChangeListener {

    final PhotoPreViewActivity activity;

    PhotoPreViewPageListener(PhotoPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.currentPosition = activity.viewPager.getCurrentItem();
        activity.updatePageIndicator();
    }

    @Override
    public void onPageSelected(int index) {

    }

}
