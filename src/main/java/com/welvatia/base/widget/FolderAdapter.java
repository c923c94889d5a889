/*
 * Binds each ImageFolder to a row of the folder popup's list: its name, its first image through
 * the holder's loadImage, and its count formatted into photo_selected_count.
 */
package com.welvatia.base.widget;

import android.content.Context;

import com.welvatia.base.adapter.SimpleListAdapter;
import com.welvatia.base.adapter.ViewHolder;
import com.welvatia.base.model.ImageFolder;
import com.welvatia.base.R;

import java.util.List;

class FolderAdapter extends SimpleListAdapter<ImageFolder> {

	final ImageFolderPopup owner;
	
	FolderAdapter(ImageFolderPopup owner, Context context, int layoutId,
			List items) {
		super(context, layoutId, items);
		this.owner = owner;
	}

	@Override
	public void convert(ViewHolder viewHolder, final ImageFolder item) {
		viewHolder.setText(R.id.item_floder_name, item.getName());
		viewHolder.loadImage(R.id.item_floder_image, item.getFirstImagePath());
		// owner.context is already set when rows bind, because the base popup constructor sets it
		// before initViews creates this adapter.
		viewHolder.setText(R.id.item_floder_count, owner.context.getResources().getString(R.string.photo_selected_count,
				item.getCount()));
	}

}
