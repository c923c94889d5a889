/*
 * Click handler for declining an update: closes the dialog and, when type is 1, exits the app.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.app.ActivityStack;

/**
 * Dismisses the dialog. Type 1 also exits the whole app through ActivityStack.
 */
class UpdateDeclineClickListener implements View.OnClickListener {
    private final Dialog dialog;
    /**
     * 1 exits the app; any other value only closes the dialog.
     */
    private final int type;

    UpdateDeclineClickListener(Dialog dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first in both cases.
        dialog.dismiss();
        if (type == 1) {
            ActivityStack.getInstance().exitApp();
        }
    }
}
