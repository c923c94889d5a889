/*
 * Shows a swipeable preview of one or more images with a "current / total" title. The intent
 * extras pick the mode: a list with an optional directory and start position, or a single path;
 * with neither, the pager has no pages. initData relies on the list and pager created in
 * initViews. PhotoPagerAdapter and PhotoPreViewPageListener read and write the package-private
 * fields directly.
 */
package com.welvatia.base.photo;

import android.os.Bundle;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.photo.widget.HackyViewPager;
import com.welvatia.base.presenter.BlankPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片预览页面，多图预览
 */
public class PhotoPreViewActivity extends BaseActivity<BlankPresenter> implements View.OnClickListener {

    protected List<String> imagePaths;

    HackyViewPager viewPager;

    private PhotoPagerAdapter pagerAdapter;

    /**
     * Prefix joined to each list entry; empty unless a directory was passed.
     */
    String photoDir = "";

    /**
     * Page count reported to the adapter; stays zero when no known extra is present.
     */
    int imageCount = 0;

    int currentPosition = 0;

    @Override
    public Object getContent() {
        return R.layout.activity_photo_preview;
    }

    @Override
    protected void initViews() {

        imagePaths = new ArrayList<String>();
        viewPager = findViewById(R.id.pager);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("photo_preview_multi_key")) {
                imagePaths.addAll(bundle.getStringArrayList("photo_preview_multi_key"));
                photoDir = bundle.getString("photo_preview_dir_key");
                // A directory "DCIM" becomes "DCIM/"; a missing one becomes "", so entries are
                // used as given.
                photoDir = photoDir == null ? "" : photoDir + "/";
                // Start page, defaulting to the first when the key is absent.
                currentPosition = bundle.getInt("photo_preview_pos_key", 0);
                imageCount = imagePaths.size();
            } else if (bundle.containsKey("photo_preview_sigle_key")) {
                imagePaths.add(bundle.getString("photo_preview_sigle_key"));
                currentPosition = 0;
                imageCount = 1;
            }
        }

        // The adapter builds each page path as photoDir plus list entry, so photoDir must be set
        // before this point. In single mode it stays empty.
        pagerAdapter = new PhotoPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.single_photo_margin));
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new PhotoPreViewPageListener(this));
        updatePageIndicator();
    }

    @Override
    protected Class<BlankPresenter> getPresenterClass() {
        return BlankPresenter.class;
    }

    @Override
    public void onClick(View v) {

    }

    public void updatePageIndicator() {
        // Positions are zero-based, so index 2 of 5 pages shows "3 / 5", and single mode shows "1
        // / 1".
        toolbar.setTitle((currentPosition + 1) + " / " + imageCount);
    }
}
