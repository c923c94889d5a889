/*
 * Background scan of the device's image media store, started by ImagePickerPresenter.scanImages.
 * It walks the images sorted by DATE_ADDED and turns each new parent directory into an
 * ImageFolder. Each folder gets the first image seen in it and a count of the files that pass
 * imageFilter. Those counts add up in totalCount, and the largest folder becomes currentDir. At
 * the end it clears scannedDirs and posts a message, so the rest of the work happens on the
 * handler's thread.
 */
package com.welvatia.base.presenter;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;

import com.welvatia.base.callback.ActionCallback;
import com.welvatia.base.model.ImageFolder;

import java.io.File;

class ImageScanTask implements Runnable {
	
	final ImagePickerPresenter presenter;
	private final ActionCallback callback;
	
	ImageScanTask(ImagePickerPresenter presenter, ActionCallback callback) {
		this.presenter = presenter;
		this.callback = callback;
	}

	@Override
	public void run() {
		Uri imageUri = Media.EXTERNAL_CONTENT_URI;
		ContentResolver contentResolver = presenter.context.getContentResolver();
		Cursor cursor = contentResolver.query(imageUri, new String[] {
				Media.DATA, Media.DATE_ADDED, MediaStore.Images.Media.SIZE }, null,
				null, Media.DATE_ADDED);
		String firstImage = null;
		if (cursor.moveToFirst()) {
			do {
				String path = cursor.getString(cursor.getColumnIndex(Media.DATA));
				if (firstImage == null)
					firstImage = path;
				File parentFile = new File(path).getParentFile();
				if (parentFile == null)
					continue;
				String dirPath = parentFile.getAbsolutePath();
				// Only the first image seen in a directory creates its folder, e.g. three images
				// in one directory yield a single folder.
				if (presenter.scannedDirs.contains(dirPath)) continue;
				presenter.scannedDirs.add(dirPath);
				ImageFolder folder = new ImageFolder();
				folder.setDir(dirPath);
				folder.setFirstImagePath(path);

				// A directory that cannot be listed is skipped but stays in scannedDirs, so later
				// images from it are skipped too.
				if (parentFile.list(presenter.imageFilter) == null)
					continue;
				// The count is the number of matching files now in the directory, not the number
				// of media rows for it.
				int picSize = parentFile.list(presenter.imageFilter).length;
				presenter.totalCount += picSize;

				folder.setCount(picSize);
				presenter.folders.add(folder);

				// The comparison is strict, so on a tie the folder seen first keeps currentDir.
				// Since largestDirCount starts at 0, a folder with no matching files never becomes
				// currentDir.
				if (picSize > presenter.largestDirCount) {
					presenter.largestDirCount = picSize;
					presenter.currentDir = parentFile;
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
		presenter.scannedDirs.clear();
		presenter.scannedDirs = null;
		Message msg = presenter.handler.obtainMessage();
		// The callback travels in msg.obj so that ImageScanHandler can report back to whoever
		// called scanImages.
		msg.obj = callback;
		msg.what = 0x0000;
		presenter.handler.sendMessage(msg);
	}

}
