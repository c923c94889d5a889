/*
 * Click handler for a dialog button that closes the dialog and exits the app.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.app.ActivityStack;

class ExitAppClickListener implements View.OnClickListener
{
    /**
     * Dismissed before exiting so the dialog is not left attached to a closing Activity.
     */
    private final Dialog dialog;

    ExitAppClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog, then exits the whole app through ActivityStack.
        dialog.dismiss();
        ActivityStack.getInstance().exitApp();
    }
}
