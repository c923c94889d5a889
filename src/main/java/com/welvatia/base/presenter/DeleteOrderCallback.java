/*
 * Handles the response to OrderListPresenter.verifyOrder. On success it sets the shared
 * order-changed flag, removes the order at the captured position, refreshes the adapter and
 * reports the remaining count; failure codes are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;

class DeleteOrderCallback implements RequestCallback {

	final OrderListPresenter owner;
	private final int position;

	DeleteOrderCallback(OrderListPresenter orderListPresenter, int position) {
		owner = orderListPresenter;
		this.position = position;
	}

	@Override
	public void onObjectResult(Object object) {
	    AppConfig.orderChanged = true;
		//验证成功，移除该订单
		owner.orderList.remove(position);
		owner.adapter.notifyDataSetChanged();
		// onProgress gets the size after removal, e.g. 5 orders before verification gives 4.
		owner.progressListener.onProgress(owner.orderList.size());
	}

	@Override
	public void onIntResult(int result) {
	}

}
