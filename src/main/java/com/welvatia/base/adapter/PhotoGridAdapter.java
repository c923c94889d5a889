/*
 * Shows image file names from one directory as a three-column grid and keeps the chosen full paths
 * in a static list shared by every instance and its listeners. In multi-select mode the check icon
 * toggles the selection and tapping a photo opens the preview. Otherwise tapping a photo selects
 * it and finishes with RESULT_OK.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.photo.PhotoPreViewActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PhotoGridAdapter extends SimpleListAdapter<String> {

    /**
     * Holds entries of the form dirPath + "/" + name and outlives any adapter, so clearSelected
     * must be called to start a fresh selection.
     */
    public static List<String> selectedPaths = new LinkedList<String>();
    private String dirPath;
    private RelativeLayout.LayoutParams itemParams;
    int maxCount;
    boolean multiSelect;

    public PhotoGridAdapter(Context context, int layoutId, List<String> items, int maxCount, boolean multiSelect) {
        super(context, layoutId, items);
        this.maxCount = maxCount;
        this.multiSelect = multiSelect;
        // Three squares with four 12dp gaps; on a 1080-pixel screen where 12dp is 36 pixels, each
        // side is (1080 - 144) / 3 = 312.
        int width = (AppConfig.screenWidth - this.context.getResources().getDimensionPixelSize(R.dimen.default_space_12dp) * 4) / 3;
        itemParams = new RelativeLayout.LayoutParams(width, width);
    }

    public static void clearSelected() {
        selectedPaths.clear();
    }

    public void openPreview(int position) {
        Bundle args = new Bundle();
        // The cast needs the list given to the constructor to be an ArrayList, or it throws
        // ClassCastException.
        args.putStringArrayList("photo_preview_multi_key", (ArrayList<String>) items);
        args.putString("photo_preview_dir_key", dirPath);
        args.putInt("photo_preview_pos_key", position);
        Intent intent = new Intent(context, PhotoPreViewActivity.class);
        intent.putExtras(args);
        launch(intent);
    }

    @Override
    public void convert(ViewHolder holder, String fileName) {
        // setDirPath must run before binding, since a null dirPath yields paths that begin with
        // "null/".
        String path = dirPath + "/" + fileName;
        holder.loadImage(R.id.id_item_image, path);

        ImageView photoView = holder.findView(R.id.id_item_image);
        ImageView checkIcon = holder.findView(R.id.id_item_select);
        photoView.setLayoutParams(itemParams);

        boolean isSelected = selectedPaths.contains(path);
        if (multiSelect) {
            if (isSelected) {
                checkIcon.setImageResource(R.drawable.picture_selected);
                photoView.setColorFilter(Color.parseColor("#77000000"));
            } else {
                checkIcon.setImageResource(R.drawable.picture_unselected);
                photoView.setColorFilter(null);
            }

            checkIcon.setOnClickListener(new PhotoCheckClickListener(this, path, checkIcon, photoView));

        } else {
            // Single-select rows hide the icon; PhotoItemClickListener shows it again once the
            // photo is chosen.
            checkIcon.setVisibility(View.GONE);
        }

        photoView.setOnClickListener(new PhotoItemClickListener(this, holder, checkIcon, photoView, path));
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }
}
