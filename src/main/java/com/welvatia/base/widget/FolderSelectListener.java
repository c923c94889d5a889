package com.welvatia.base.widget;

import com.welvatia.base.model.ImageFloder;

/**
 * Receives the folder the user clicked in ImageFolderPopup.
 */
public interface FolderSelectListener {
	
	void onFolderSelected(ImageFloder floder);
	
}
