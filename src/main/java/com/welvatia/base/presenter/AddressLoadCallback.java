/*
 * Receives the reply to an address page request and passes it on to AddressListPresenter. On
 * success the list is merged and then finishLoad runs. On a status-only result finishLoad runs and
 * a page above 1 steps back one, so the same page can be asked for again.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.MyAddressModel;

class AddressLoadCallback implements RequestCallback {
	final AddressListPresenter presenter;

	AddressLoadCallback(AddressListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int status) {
		presenter.finishLoad();
		if (presenter.page > 1) {
			presenter.page -= 1;
		}
	}

	@Override
	public void onObjectResult(Object object) {
		final MyAddressModel respModel = (MyAddressModel) object;

		presenter.onAddressesLoaded(respModel.getAddressList(), false);

		presenter.finishLoad();
	}
}
