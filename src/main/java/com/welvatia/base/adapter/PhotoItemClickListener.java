/*
 * Handles a tap on a grid photo: in multi-select mode it opens the preview at the holder's
 * position, otherwise it marks the photo selected and ends the picker with RESULT_OK.
 */
package com.welvatia.base.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.welvatia.base.R;

class PhotoItemClickListener implements android.view.View.OnClickListener {

    final PhotoGridAdapter adapter;
    private final ViewHolder viewHolder;
    private final ImageView checkIcon;
    private final ImageView imageView;
    private final String path;

    PhotoItemClickListener(PhotoGridAdapter photoGridAdapter, ViewHolder viewHolder,
                           ImageView checkIcon, ImageView imageView, String path) {
        adapter = photoGridAdapter;
        this.viewHolder = viewHolder;
        this.checkIcon = checkIcon;
        this.imageView = imageView;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        if (adapter.multiSelect) {
            // The position is read from the holder at click time, and obtain updates it when the
            // holder is reused; it is not captured when the listener is created.
            adapter.openPreview(viewHolder.getPosition());
        } else {
            checkIcon.setVisibility(View.VISIBLE);
            checkIcon.setImageResource(R.drawable.picture_selected);
            imageView.setColorFilter(Color.parseColor("#77000000"));
            // This check keeps a photo that is already selected from being added a second time.
            if (!PhotoGridAdapter.selectedPaths.contains(path)) {
                PhotoGridAdapter.selectedPaths.add(path);
            }
            adapter.finishWithResultCode(Activity.RESULT_OK);
        }
    }

}
