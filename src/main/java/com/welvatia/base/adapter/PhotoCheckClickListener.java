/*
 * Adds a path to PhotoGridAdapter.selectedPaths or removes it when its check icon is tapped, then
 * updates that icon and the photo's tint in place instead of rebinding the row.
 */
package com.welvatia.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.welvatia.base.R;
import com.welvatia.base.util.ToastUtil;

/**
 * Toggles one photo in the shared selection from its check icon.
 */
class PhotoCheckClickListener implements android.view.View.OnClickListener {

    final PhotoGridAdapter adapter;
    private final String path;
    private final ImageView checkIcon;
    private final ImageView photoView;

    PhotoCheckClickListener(PhotoGridAdapter photoGridAdapter, String path, ImageView checkIcon,
                            ImageView photoView) {
        adapter = photoGridAdapter;
        this.path = path;
        this.checkIcon = checkIcon;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        if (PhotoGridAdapter.selectedPaths.contains(path)) {
            PhotoGridAdapter.selectedPaths.remove(path);
            checkIcon.setImageResource(R.drawable.picture_unselected);
            photoView.setColorFilter(null);
        } else {
            // The limit counts every path in the static list, including ones chosen in other
            // grids; once maxCount is reached, the hint is formatted with the limit and shown, and
            // nothing changes.
            if (PhotoGridAdapter.selectedPaths.size() >= adapter.maxCount) {
                String hint = adapter.context.getResources().getString(R.string.max_choice_hint);
                hint = String.format(hint, adapter.maxCount);
                ToastUtil.showToast(adapter.context, hint);
                return;
            }
            PhotoGridAdapter.selectedPaths.add(path);
            checkIcon.setImageResource(R.drawable.picture_selected);
            // This is the same overlay color convert uses for a selected photo, so a later rebind
            // looks identical.
            photoView.setColorFilter(Color.parseColor("#77000000"));
        }
    }

}
