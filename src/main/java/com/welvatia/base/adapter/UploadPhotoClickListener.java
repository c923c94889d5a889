/*
 * Handles taps inside one upload-grid cell and tells the image from the delete button by view id.
 * A tap on the add marker opens the picker, or shows a limit toast once the grid is full. A tap on
 * a photo opens the preview on the photos without the marker, starting at this cell's position.
 * The delete button removes the item at that position. The adapter supplies the items, the limit
 * and the context, and carries out picking, launching and removal.
 */
package com.welvatia.base.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.welvatia.base.R;
import com.welvatia.base.photo.PhotoPreViewActivity;
import com.welvatia.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */
class UploadPhotoClickListener implements OnClickListener {
	final UploadPhotoGridAdapter adapter;

	/**
	 * Position and path are fixed when the row is bound; path alone decides which branch a tap on
	 * the image takes.
	 */
	private int position;
	private String path;

	public UploadPhotoClickListener(UploadPhotoGridAdapter adapter, int position,
			String path) {
		this.adapter = adapter;
		this.position = position;
		this.path = path;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.complain_image:
			// 点击图片就预览图片
			if ("img_add".equals(path)) {
				// The marker takes one item, so size - 1 is the photo count. E.g. maxCount 3 with
				// 4 items shows the limit toast.
				if (adapter.items.size() - 1 >= adapter.maxCount) {
					// The limit text fills its format placeholder with maxCount.
					ToastUtil.showToast(
							adapter.context,
							String.format(adapter.context.getResources()
									.getString(R.string.pingzheng_4), adapter.maxCount));
				} else {
					adapter.showImagePicker();
				}

			} else {
				// Copies the list and drops the last entry, the add marker, so positions line up
				// with the preview.
				List<String> photos = new ArrayList<String>();
				photos.addAll(adapter.items);
				photos.remove(photos.size() - 1);
				Bundle args = new Bundle();
				args.putStringArrayList("photo_preview_multi_key",
						(ArrayList<String>) photos);
				// The preview gets the photo list and a start position, and is given no directory.
				args.putString("photo_preview_dir_key", null);
				args.putInt("photo_preview_pos_key", position);
				Intent intent = new Intent(adapter.context,
						PhotoPreViewActivity.class);
				intent.putExtras(args);

				adapter.launch(intent);
			}
			break;

		// Deletes by the position captured at bind time.
		case R.id.ib_del:
			// 删除图片
			adapter.removeItem(position);
			break;
		}

	}

}
