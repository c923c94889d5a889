/*
 * Receives the presenter's scan progress for the photo picker. On start, and on each result, it
 * hides the loading dialog and makes the bottom bar clickable. A result also fills the folder and
 * count labels and refreshes the folder popup.
 */
package com.welvatia.base.photo;

import com.welvatia.base.R;
import com.welvatia.base.callback.ActionCallback;

class PhotoSelectCallback implements ActionCallback {

    final PhotoSelectActivity activity;

    PhotoSelectCallback(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    private void resetLoadingState() {
        // Only a dialog still showing is dismissed, so repeated calls do nothing more.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.bottomBar.setClickable(true);
    }

    @Override
    public void onStart() {
        resetLoadingState();

    }

    @Override
    public void onRequest(String dirPath, int count) {
        int lastIndex = dirPath.lastIndexOf("/");
        // The label starts at the last "/", so "/sdcard/DCIM" gives "/DCIM".
        activity.folderNameText.setText(dirPath.substring(lastIndex));
        activity.countText.setText(String.format(activity.getString(R.string.photo_select_count), count));
        activity.folderPopup.notifyDataChanged();
        resetLoadingState();
    }
}
