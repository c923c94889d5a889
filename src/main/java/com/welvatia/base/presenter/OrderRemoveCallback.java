/*
 * Removes one order row from OrderListPresenter after the server accepts the removal, sets
 * AppConfig.orderListChanged for other screens and reports the new row count. position is the
 * index at request time, and a failure changes nothing.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;

class OrderRemoveCallback implements RequestCallback {
	final OrderListPresenter presenter;
	private final int position;
	
	OrderRemoveCallback(OrderListPresenter presenter, int position) {
		this.presenter = presenter;
		this.position = position;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		AppConfig.orderListChanged = true;
		presenter.orderList.remove(position);
		presenter.adapter.notifyDataSetChanged();
		presenter.progressListener.onIndex(presenter.orderList.size());
	}
}
