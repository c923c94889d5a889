/*
 * Applies a new search distance for OrderListPresenter once the server accepts it. It stores the
 * distance on the presenter and in the session, updates the progress view and reloads from page 1.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;

class LocationCallback implements RequestCallback {
	final OrderListPresenter presenter;
	private final float distance;
	
	LocationCallback(OrderListPresenter presenter, float distance) {
		this.presenter = presenter;
		this.distance = distance;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.distance = distance;
		// The session gets the value times 1000, e.g. a distance of 2.5 is saved as "2500.0".
		UserSession.saveDistance(String.valueOf(distance * 1000));
		presenter.progressListener.onProgress(distance);
		// If a load is already running, no second one is started.
		if (!presenter.loading) {
			presenter.loading = true;
			presenter.pageNum = 1;
			presenter.loadOrders();
		}
	}

}
