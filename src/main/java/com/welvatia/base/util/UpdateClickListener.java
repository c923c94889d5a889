/*
 * Dialog button listener that dismisses its dialog and, for any type other than 3, posts an
 * UpdateTask through AppContext to start UpdateService for url. With type 3 the button only closes
 * the dialog.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.welvatia.base.app.AppContext;

class UpdateClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int type;
    private final Context context;
    private final String url;

    UpdateClickListener(Dialog dialog, int type, Context context, String url) {
        this.dialog = dialog;
        this.type = type;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (type != 3) {
            AppContext.getInstance().post(new UpdateTask(this, context, url));
        }
    }
}
