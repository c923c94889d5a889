/*
 * Dialog button listener that dismisses its dialog and then, if an activity class was given,
 * starts that activity from the stored context. A null class makes the button only close the
 * dialog.
 */
package com.welvatia.base.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class ActivityLaunchClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Class activityClass;
    private final Context context;

    ActivityLaunchClickListener(Dialog dialog, Class activityClass, Context context) {
        this.dialog = dialog;
        this.activityClass = activityClass;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (activityClass != null) {
            context.startActivity(new Intent(context, activityClass));
        }
    }
}
