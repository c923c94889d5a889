// Stands in for the page analytics agent the app calls as com.e.a.b_2 (page start/end by name,
// resume/pause by context). Nothing is reported; calls are only logged at debug level.
package com.e.a;

import android.content.Context;
import android.util.Log;

public class b_2 {

    private static final String TAG = "Analytics";

    /** Page start. */
    public static void a(String page) {
        Log.d(TAG, "page start " + page);
    }

    /** Page end. */
    public static void b(String page) {
        Log.d(TAG, "page end " + page);
    }

    public static void a(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName());
    }

    public static void b(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName());
    }
}
