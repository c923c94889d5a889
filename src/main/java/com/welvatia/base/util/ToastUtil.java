/*
 * Shows a toast from a string resource or from text, skipping a null context, a non-positive
 * resource id or empty text; any exception is swallowed.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

	public static void showToast(Context context, int res) {
		synchronized (ToastUtil.class) {
			try {
				if (context != null && res > 0) {
					Toast.makeText(context, res, 1500).show();
				}
			} catch (Exception e) {
			}
		}
	}
	
	public static void showToast(Context context, String message) {
		synchronized (ToastUtil.class) {
			try {
				if (context != null && !TextUtils.isEmpty(message)) {
					Toast.makeText(context,
							message,
							1500).show();
				}
			} catch (Exception e) {
			}
		}
	}

}
