/*
 * Dialog callback for the distributor confirmation: only onOpen forwards the listener's stored
 * view, position and id to the adapter's child-click listener; onClose ignores the dialog.
 */
package com.welvatia.base.adapter;

import com.welvatia.base.callback.StateCallback;

class DistributorConfirmCallback implements StateCallback {

	final DistributorConfirmClickListener listener;

	DistributorConfirmCallback(DistributorConfirmClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onOpen() {
		// clickedView is set in onClick before the dialog is shown, so it is filled in by the time
		// this runs.
		listener.distributorAdapter.itemClickListener.onChildClick(listener.clickedView, listener.position,
				listener.userId);
	}

	@Override
	public void onClose() {

	}

}
