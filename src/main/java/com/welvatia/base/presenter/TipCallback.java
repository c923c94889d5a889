/*
 * Shows the tip-done toast when an order/tip request from OrderActionPresenter succeeds; the reply
 * object and int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class TipCallback implements RequestCallback {

	final OrderActionPresenter presenter;

	TipCallback(OrderActionPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		ToastUtil.showToast(presenter.context, R.string.orderinfo_tip_done);
	}

	@Override
	public void onIntResult(int result) {

	}

}
