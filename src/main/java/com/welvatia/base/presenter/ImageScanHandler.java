/*
 * Receives the message from ImageScanTask on the handler's thread and finishes the scan there. It
 * reloads the grid from currentDir, then reports the chosen folder path and its image count to the
 * ActionCallback carried in msg.obj.
 */
package com.welvatia.base.presenter;

import android.os.Handler;
import android.os.Message;

import com.welvatia.base.callback.ActionCallback;

class ImageScanHandler implements Handler.Callback {
	
	final ImagePickerPresenter presenter;

	ImageScanHandler(ImagePickerPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean handleMessage(Message msg) {
		presenter.refreshImages();
		// With no folder found only the toast of refreshImages shows; onStart ends the loading.
		if (presenter.currentDir == null) {
			((ActionCallback)msg.obj).onStart();
		} else {
			((ActionCallback)msg.obj).onRequest(presenter.currentDir.getAbsolutePath(), presenter.largestDirCount);
		}
		// Returning false passes the message on to Handler.handleMessage as well.
		return false;
	}

}
