/*
 * Runs an action on a view at the next animation frame on Jelly Bean and later, or after a 16 ms
 * delay on older systems.
 */
package com.welvatia.base.photo.widget;

import android.os.Build;
import android.view.View;

public class ViewPostHelper {
    public static void postCompat(View target, Runnable action) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            JellyBeanPostHelper.postOnAnimation(target, action);
        } else {
            // older versions: run after roughly one frame
            target.postDelayed(action, 16);
        }
    }
}
