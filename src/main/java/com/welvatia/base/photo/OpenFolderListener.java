/*
 * Opens the folder popup as a drop-down anchored under the bottom bar with no offset, and dims the
 * window behind it to 30% opacity.
 */
package com.welvatia.base.photo;

import android.view.View;

import com.welvatia.base.R;

class OpenFolderListener implements View.OnClickListener {

    final PhotoSelectActivity activity;

    OpenFolderListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.folderPopup.setAnimationStyle(R.style.imagefolder_popupwindow_anim);
        activity.folderPopup.showAsDropDown(activity.bottomBar, 0, 0);
        activity.setWindowAlpha(0.3f);
    }

}
