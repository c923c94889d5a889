/*
 * Static helper that returns the given context's display metrics, read straight from its resources
 * on each call.
 */
package com.gallerio.hongbaoTools;

import android.content.Context;
import android.util.DisplayMetrics;

public class DvAppUtil {

    /** The screen metrics of the context's resources (pixels, density). */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
