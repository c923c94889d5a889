/*
 * Used as a FilenameFilter when listing a folder, so only picture files are returned.
 */
package com.welvatia.base.presenter;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the picture files of a folder: names ending in .jpg, .jpeg or .png, in any case.
 */
class ImageFileFilter implements FilenameFilter {

	/**
	 * Kept for the presenter's context; accept does not read it.
	 */
	final ImagePickerPresenter presenter;

	ImageFileFilter(ImagePickerPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean accept(File dir, String filename) {
		// Lowercasing first makes "PHOTO.JPG" match ".jpg".
		String name = filename.toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}

}
