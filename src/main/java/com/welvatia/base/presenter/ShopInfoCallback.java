/*
 * Forwards a successful shop-info reply, the GetShopInfoModel requested by ShopInfoPresenter,
 * unchanged to the presenter's callback; a failure does nothing here.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class ShopInfoCallback implements RequestCallback {
	
	final ShopInfoPresenter presenter;

	ShopInfoCallback(ShopInfoPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.callback.onObject(obj);
	}
}
