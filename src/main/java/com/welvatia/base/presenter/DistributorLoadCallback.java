/*
 * Handles the reply to the distributor list request by replacing distributorList with the reply's
 * delivery list. Success and a status-only result both end by reporting the list size to the
 * refresh listener, so the screen is updated even when loading fails. On failure the current rows
 * stay as they are.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.DistributorModel;
import com.welvatia.base.model.response.MyDistributorRespModel;

import java.util.List;

class DistributorLoadCallback implements RequestCallback {
	final DistributorListPresenter presenter;

	DistributorLoadCallback(DistributorListPresenter presenter) {
		this.presenter = presenter;
	}

	private void finishLoad() {
		presenter.refreshListener.onIndex(presenter.distributorList.size());
	}

	@Override
	public void onIntResult(int status) {
		finishLoad();
	}

	@Override
	public void onObjectResult(Object object) {
		final MyDistributorRespModel respModel = (MyDistributorRespModel) object;
		final List<DistributorModel> latestList = respModel.getDeliveryList();
		// The list is cleared before the null check, so a reply with no delivery list empties the
		// screen.
		presenter.distributorList.clear();
		if (null != latestList) {
			presenter.distributorList.addAll(latestList);
		}
		presenter.adapter.notifyDataSetChanged();

		finishLoad();
	}
}
