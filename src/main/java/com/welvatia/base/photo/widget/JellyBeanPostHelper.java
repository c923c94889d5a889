/*
 * Keeps the JellyBean-level View.postOnAnimation call in its own class, so the call is reached
 * only through this helper.
 */
package com.welvatia.base.photo.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class JellyBeanPostHelper {

    /**
     * Runs the action on the view's next animation frame.
     */
    static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
