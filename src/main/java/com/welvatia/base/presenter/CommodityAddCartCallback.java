/*
 * Handles a successful add-to-cart request from the commodity screen by storing the returned cart
 * totals and telling the screen's callback to select tab 3004.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.model.response.AddCartRespModel;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;

// 添加购物车成功回调
class CommodityAddCartCallback implements RequestCallback {
	final CommodityPresenter presenter;

	CommodityAddCartCallback(CommodityPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object result) {
		// The result must be an AddCartRespModel; anything else fails this cast.
		AddCartRespModel addCartRespModel = (AddCartRespModel) result;
		UserSession.setCartTotalList(addCartRespModel.getCartTotalList());
		// Signals the screen without showing a toast.
		presenter.callback.selectTab(3004);
	}

	@Override
	public void onIntResult(int reqCode) {
	}
}
