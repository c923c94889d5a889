/*
 * Closes the cancel-reason dialog without a choice and clears the shared selection, so the next
 * opening starts with nothing selected.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

class ResetDismissListener implements View.OnClickListener
{
    private final Dialog dialog;

    ResetDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        DialogUtil.selectedPosition = -1;
        DialogUtil.selectedLabelId = -1;
    }
}
