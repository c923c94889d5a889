/*
 * Clears every child view of the given layout. DelayRemoveViewsRunnable posts it to the UI thread
 * after its three-second wait.
 */
package com.welvatia.base.activity;

import android.widget.LinearLayout;

	class RemoveViewsRunnable implements Runnable {
		final DelayRemoveViewsRunnable outer;
		private final LinearLayout layout;
		RemoveViewsRunnable(DelayRemoveViewsRunnable outer, LinearLayout layout) {
			this.outer = outer;
			this.layout = layout;
		}
		
		@Override
		public void run() {
			layout.removeAllViews();
		}
	}
