/*
 * Click handler for an alert's confirm button: closes the dialog and then reports -1 to the
 * optional activity callback.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

import com.welvatia.base.callback.ActivityCallback;

class AlertConfirmListener implements View.OnClickListener
{
    /**
     * The dialog this button belongs to; dismissed on every click.
     */
    private final Dialog dialog;
    /**
     * May be null, in which case the click only closes the dialog.
     */
    private final ActivityCallback callback;

    AlertConfirmListener(Dialog dialog, ActivityCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog first; a null callback ends there, otherwise selectTab receives -1.
        dialog.dismiss();
        if (callback != null)
        {
            callback.selectTab(-1);
        }
    }
}
