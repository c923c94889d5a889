/*
 * Maps a dialog's confirm to taking a photo and its cancel to picking from the album, limited to
 * the adapter's maxCount. Nothing happens when no callback is set.
 */
package com.welvatia.base.adapter;

import com.welvatia.base.widget.DialogCallback;

class PhotoGridPickerCallback implements DialogCallback {

	final UploadPhotoGridAdapter adapter;

	PhotoGridPickerCallback(UploadPhotoGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onConfirm() {
		if (adapter.callback != null) {
			adapter.callback.onTakePhoto();
		}
	}

	@Override
	public void onCancel() {
		if (adapter.callback != null) {
			adapter.callback.onPickFromAlbum(adapter.maxCount);
		}
	}

}
