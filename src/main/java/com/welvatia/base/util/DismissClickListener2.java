package com.welvatia.base.util;

import android.app.Dialog;
import android.view.View;

/**
 * This click handler only closes the dialog and triggers nothing else.
 */
class DismissClickListener2 implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
