/*
 * Runs when the user answers the delete dialog opened by AddressItemClickListener. Confirming
 * looks up the row's id by position when the user taps, and asks the presenter to delete it.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.StateCallback;

class DeleteConfirmCallback implements StateCallback {
	final AddressItemClickListener parent;
	private final int position;

	DeleteConfirmCallback(AddressItemClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onOpen() {
		// A null view is passed, so no button is handed to the delete request.
		parent.presenter.deleteAddress(
				parent.presenter.addressList.get(position).getId(), position,
				null);
	}

	@Override
	public void onClose() {
	}
	
}
