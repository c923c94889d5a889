/*
 * Shows one image, given as a URL or path, in a photo view filling a pager page. The image source
 * travels through the fragment arguments: newInstance stores it, onCreate reads it back,
 * onCreateView finds the view, and onActivityCreated loads the image into that view once both
 * exist. If the host activity is a click listener, taps on the photo go to it. Pause and resume
 * report page end and start to the analytics agent.
 */
package com.welvatia.base.photo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.welvatia.base.R;
import com.welvatia.base.fragment.BaseFragment;
import com.welvatia.base.photo.widget.PhotoView;

/**
 * 显示单张图片Fragment
 */
public class PhotoFragment extends Fragment {

    private PhotoView photoView;

    private String imageUrl;

    public PhotoFragment() {
    }

    /**
     * Keeping the value in the arguments rather than a field lets it survive the system recreating
     * the fragment.
     */
    public static PhotoFragment newInstance(String imageUrl) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("extra_image_data", imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called by the pager adapter when the page is destroyed; dropping the drawable lets the
     * loaded bitmap be released.
     */
    public void clearImage() {
        photoView.setImageDrawable(null);
        photoView = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Glide.with(getActivity()).load(imageUrl).a().into(photoView);
        if (View.OnClickListener.class.isInstance(getActivity())) {
            photoView.setOnClickListener((View.OnClickListener) getActivity());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without newInstance has no arguments and loads a null source.
        imageUrl = getArguments() != null ? getArguments().getString("extra_image_data") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.photoview_show, container, false);
        photoView = v.findViewById(R.id.iv_photo);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(BaseFragment.class.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(BaseFragment.class.getName());
    }

}
