/*
 * Callback told which ImageFolder the user picked in ImageFolderPopup.
 */
package com.welvatia.base.widget;

import com.welvatia.base.model.ImageFolder;

public interface FolderSelectListener {
	
	void onFolderSelected(ImageFolder folder);
	
}
