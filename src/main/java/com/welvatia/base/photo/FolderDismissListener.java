/*
 * Restores the window to full opacity when the folder popup closes, undoing the dimming applied
 * when it was opened.
 */
package com.welvatia.base.photo;

import android.widget.PopupWindow;

class FolderDismissListener implements PopupWindow.OnDismissListener {
    final PhotoSelectActivity activity;

    FolderDismissListener(PhotoSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.setWindowAlpha(1f);
    }
}
