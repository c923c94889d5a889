package com.welvatia.base.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.welvatia.base.R;
import com.welvatia.base.util.ToastUtil;

/**
 * Toggles one photo in the shared selection from its check icon. imageView holds the check icon
 * and checkView the photo, as they are passed in.
 */
class PhotoCheckClickListener implements android.view.View.OnClickListener {

    final PhotoGridAdapter adapter;
    private final String path;
    private final ImageView imageView;
    private final ImageView checkView;

    PhotoCheckClickListener(PhotoGridAdapter photoGridAdapter, String s, ImageView mSelect,
                            ImageView mItem) {
        adapter = photoGridAdapter;
        path = s;
        imageView = mSelect;
        checkView = mItem;
    }

    @Override
    public void onClick(View v) {
        if (PhotoGridAdapter.selectedPaths.contains(path)) {
            PhotoGridAdapter.selectedPaths.remove(path);
            imageView.setImageResource(R.drawable.picture_unselected);
            checkView.setColorFilter(null);
        } else {
            // Once maxCount is reached, a tap only shows the hint and the photo stays unselected.
            if (PhotoGridAdapter.selectedPaths.size() >= adapter.maxCount) {
                String maxCount = adapter.context.getResources().getString(R.string.max_choice_hint);
                maxCount = String.format(maxCount, adapter.maxCount);
                ToastUtil.showToast(adapter.context, maxCount);
                return;
            }
            PhotoGridAdapter.selectedPaths.add(path);
            imageView.setImageResource(R.drawable.picture_selected);
            checkView.setColorFilter(Color.parseColor("#77000000"));
        }
    }

}
