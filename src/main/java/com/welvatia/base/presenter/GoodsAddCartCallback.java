/*
 * Handles a successful add-to-cart request from the goods screen: shows a success toast, stores
 * the cart totals, raises the shared cartChanged flag and signals the screen.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.AddCartRespModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.ToastUtil;

/**
 * Integer results are ignored; only the object result triggers any action.
 */
class GoodsAddCartCallback implements RequestCallback {

	final GoodsPresenter presenter;

	GoodsAddCartCallback(GoodsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		// The toast is shown before the cast, so it appears even if the later steps fail.
		ToastUtil.showToast(presenter.context, R.string.AddCartSuccess);
		AddCartRespModel model = (AddCartRespModel) object;
		// Stores the returned cart totals and marks the cart as changed, then signals the screen
		// with selectTab(3004).
		UserSession.setCartTotalList(model.getCartTotalList());
		if (!AppConfig.cartChanged) {
			AppConfig.cartChanged = true;
		}
		presenter.callback.selectTab(3004);
	}

	@Override
	public void onIntResult(int result) {

	}

}
