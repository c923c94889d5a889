/*
 * Told by KySwitch about a state change made by touch, with STATE_OFF or STATE_ON.
 */
package com.welvatia.base.widget;

import android.view.View;

public interface SwitchListener {
	void onStateChanged(View view, int state);
}
