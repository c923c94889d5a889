/*
 * Supplies one PhotoFragment per preview image, reading the list, directory prefix and count
 * straight from the preview activity each time the pager asks.
 */
package com.welvatia.base.photo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

class PhotoPagerAdapter extends FragmentPagerAdapter {

    final PhotoPreViewActivity activity;

    public PhotoPagerAdapter(PhotoPreViewActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int index) {
        // With photoDir "DCIM/" and entry "a.jpg", the page loads "DCIM/a.jpg".
        return PhotoFragment.newInstance(activity.photoDir + activity.imagePaths.get(index));
    }

    @Override
    public int getCount() {
        return activity.imageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((PhotoFragment) object).clearImage();
        // The page's image has already been released; the base class then takes the fragment off
        // the pager.
        super.destroyItem(container, position, object);
    }

}
