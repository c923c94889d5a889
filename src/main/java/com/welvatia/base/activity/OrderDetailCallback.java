/*
 * Reacts to order operation results on the order detail screen. A loaded detail is displayed, a
 * confirmation or stockout result closes the screen with its animation, and cart results are
 * ignored.
 */
package com.welvatia.base.activity;

import com.welvatia.base.presenter.OrderOperatorListener;

	class OrderDetailCallback implements OrderOperatorListener {
		final Order_detailActivity activity;
		
		OrderDetailCallback(Order_detailActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onDetailLoaded(int total) {
			activity.showOrderDetail();
		}
		
		@Override
		public void onConfirmed(int result) {
			activity.finishWithAnim();
		}
		
		@Override
		public void onCartRequested(int result) {
		}
		
		@Override
		public void onStockoutHandled(int result) {
				activity.finishWithAnim();
		}
	}
