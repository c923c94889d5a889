/*
 * Removes a distributor row once the delete request succeeds. It uses the position captured when
 * the request was sent, then refreshes the adapter and reports the new count. A status-only result
 * leaves the list unchanged.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class DistributorDeleteCallback implements RequestCallback {
	final DistributorListPresenter presenter;
	private final int position;

	DistributorDeleteCallback(DistributorListPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onIntResult(int status) {
	}

	@Override
	public void onObjectResult(Object object) {
		// Removal is by position, so if the list changed while the request was in flight, a
		// different row is removed.
		presenter.distributorList.remove(position);
		presenter.adapter.notifyDataSetChanged();
		presenter.refreshListener
				.onIndex(presenter.distributorList.size());
	}
}
