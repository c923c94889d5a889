/*
 * Binds each cell of the upload grid. The add marker shows a fixed icon with delete hidden, and a
 * photo path is loaded with delete shown. Each bind gives the cell a fresh click listener that
 * calls back into this adapter.
 */
package com.welvatia.base.adapter;

import com.welvatia.base.R;
import com.welvatia.base.widget.ConfirmDialog;

/**
 * Items end with the "img_add" marker, which draws the add button; the other entries are image
 * paths.
 */
public class UploadPhotoGridAdapter extends SimpleListAdapter<String> {

	public PhotoGridCallback callback;

	/**
	 * The photo limit; the listener compares it against items.size() - 1, the count without the
	 * marker.
	 */
	int maxCount;

	final void showImagePicker() {
		// The dialog's outcome is handled by a PhotoGridPickerCallback bound to this adapter.
		new ConfirmDialog(context, new PhotoGridPickerCallback(this), "");
	}

	@Override
	protected void convert(ViewHolder viewHolder, String item) {
		if ("img_add".equals(item)) {
			viewHolder.setImageResource(R.id.complain_image,
					R.drawable.xiayibu_tankq_wc_icon);
			viewHolder.setVisible(R.id.ib_del, false);
		} else {
			viewHolder.loadImage(R.id.complain_image, item);
			viewHolder.setVisible(R.id.ib_del, true);
		}

		// One listener serves both the image and the delete button and tells them apart by view
		// id.
		UploadPhotoClickListener listener = new UploadPhotoClickListener(this,
				viewHolder.getPosition(), item);

		viewHolder.setOnClickListener(R.id.complain_image, listener);
		viewHolder.setOnClickListener(R.id.ib_del, listener);

	}

	protected UploadPhotoGridAdapter() {
		super(null, 0, null);
	}

}
