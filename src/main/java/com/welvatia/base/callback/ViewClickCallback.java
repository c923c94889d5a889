/*
 * Reports a view action with its type, text, list position and view.
 */
package com.welvatia.base.callback;

import android.view.View;

public interface ViewClickCallback {
	public void onViewAction(int type, String text, int position, View view);
}
