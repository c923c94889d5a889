/*
 * Dismisses the popup and consumes the event when a touch lands outside its window; any other
 * touch returns false and is handled normally.
 */
package com.welvatia.base.widget;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
	final BasePopupWindow popup;
	OutsideTouchListener(BasePopupWindow popup) {
		this.popup = popup;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean consume = false;
		if(event.getAction()==MotionEvent.ACTION_OUTSIDE) {
			popup.dismiss();
			consume = true;
		}
		return consume;
	}
}
