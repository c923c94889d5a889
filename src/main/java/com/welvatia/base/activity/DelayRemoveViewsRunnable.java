/*
 * Blocks its own thread for three seconds, then posts a RemoveViewsRunnable to the activity's UI
 * thread, because views may only be changed there. An interrupt during the wait skips the removal
 * entirely.
 */
package com.welvatia.base.activity;

import android.widget.LinearLayout;

class DelayRemoveViewsRunnable implements Runnable {
		final Order_DpActivity activity;
		private final LinearLayout layout;
		DelayRemoveViewsRunnable(Order_DpActivity activity, LinearLayout layout) {
			this.activity = activity;
			this.layout = layout;
		}
		
		@Override
		public void run() {
			try {
				Thread.sleep(3000);
				activity.runOnUiThread(new RemoveViewsRunnable(this, layout));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
