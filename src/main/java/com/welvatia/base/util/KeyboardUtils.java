/*
 * Hides the soft keyboard for whichever view currently has focus in an Activity.
 */
package com.welvatia.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class KeyboardUtils {

	public static void hideKeyboard(Activity activity) {
		if (activity == null) {
			return;
		}
		// Without a focused view there is no window token, so nothing is done.
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard regardless of how it was shown.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
