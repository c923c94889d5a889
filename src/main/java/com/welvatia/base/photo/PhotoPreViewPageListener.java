package com.welvatia.base.photo;

import android.support.v4.view.dw;

class PhotoPreViewPageListener implements dw {

    final PhotoPreViewActivity activity;

    PhotoPreViewPageListener(PhotoPreViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {

    }

    @Override
    public void a(int index, float arg1, int arg2) {
        // This runs on every scroll callback. The position is re-read from the pager each time and
        // the indicator is refreshed.
        activity.currentPosition = activity.viewPager.c();
        activity.updatePageIndicator();
    }

    @Override
    public void b(int index) {

    }

}
