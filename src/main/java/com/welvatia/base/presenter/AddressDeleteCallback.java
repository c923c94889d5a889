package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.adapter.AddressAdapter;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class AddressDeleteCallback implements RequestCallback {

	final AddressListPresenter presenter;
	private final int addressId;
	private final int position;

	AddressDeleteCallback(AddressListPresenter presenter, int addressId,
			int position) {
		this.presenter = presenter;
		this.addressId = addressId;
		this.position = position;
	}

	@Override
	public void onIntResult(int status) {
	}

	@Override
	public void onObjectResult(Object object) {
		// Runs only after the server confirms the delete. A failed delete leaves the list and the
		// global flag untouched.
		ToastUtil.showToast(presenter.context, R.string.address_deleted);
		if (presenter.selectedPos == addressId) {
			AppConfig.selectedAddressDeleted = true;
		}
		// The row is removed by the position captured when the delete was requested. The check
		// marks and the default position are kept by position, so they move up with the rows below.
		presenter.addressList.remove(position);
		for (int i = position; i < presenter.addressList.size(); i++) {
			AddressAdapter.getCheckStates().put(i, AddressAdapter.getCheckStates().get(i + 1));
		}
		AddressAdapter.getCheckStates().remove(presenter.addressList.size());
		if (presenter.defaultPos > position) {
			presenter.defaultPos--;
		}
		presenter.adapter.notifyDataSetChanged();
	}
}
