package com.welvatia.base.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.aa;
import android.support.v4.app.s;
import android.view.ViewGroup;

class PhotoPagerAdapter extends aa {

    final PhotoPreViewActivity activity;

    public PhotoPagerAdapter(PhotoPreViewActivity a, s fm) {
        super(fm);
        activity = a;
    }

    @Override
    public Fragment a(int index) {
        // photoDir must be empty or end with "/" for this concatenation to give a valid path.
        return PhotoFragment.newInstance(activity.photoDir + activity.imagePaths.get(index));
    }

    @Override
    public int b() {
        // Must not exceed imagePaths.size(), or the get(index) call above goes out of range.
        return activity.imageCount;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        return super.a(container, position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        ((PhotoFragment) object).clearImage();
        super.a(container, position, object);
    }

}
