/*
 * Updates the check marks after a set-default request succeeds. The row at the presenter's
 * clickedPos becomes defaultPos and is checked, every other row is unchecked, and the adapter is
 * refreshed. A status-only result changes nothing.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.adapter.AddressAdapter;
import com.welvatia.base.callback.RequestCallback;

class SetDefaultCallback implements RequestCallback {
	final AddressListPresenter presenter;

	SetDefaultCallback(AddressListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int status) {

	}

	@Override
	public void onObjectResult(Object object) {
		// All check states are written again from clickedPos, so any earlier default is cleared.
		for (int i = 0; i < presenter.addressList.size(); i++) {
			if (i == presenter.clickedPos) {
				presenter.defaultPos = i;
				AddressAdapter.getCheckStates().put(i, true);
			} else {
				AddressAdapter.getCheckStates().put(i, false);
			}
		}
		presenter.adapter.notifyDataSetChanged();
	}
}
