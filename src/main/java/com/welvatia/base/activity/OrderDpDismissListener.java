/*
 * Closing the packet popup also closes the assessment screen. If no popup was created, the click
 * does nothing.
 */
package com.welvatia.base.activity;

import android.view.View;

class OrderDpDismissListener implements View.OnClickListener {
		final Order_DpActivity activity;
		
		OrderDpDismissListener(Order_DpActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			if (activity.popupWindow != null) {
				activity.finishWithAnim();
				activity.popupWindow.dismiss();
			}
		}
	}
