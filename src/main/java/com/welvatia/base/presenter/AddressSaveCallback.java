/*
 * Passes the result of an address save to the presenter's callback: for type 1 it passes the
 * server's reply object. For any other type it passes the request bean that was sent, which holds
 * the edited fields and, for type 2, the id.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.beans.MyNewAddressBean;
import com.welvatia.base.callback.RequestCallback;

class AddressSaveCallback implements RequestCallback {
	final AddressSavePresenter presenter;
	private final int type;
	private final MyNewAddressBean bean;

	AddressSaveCallback(AddressSavePresenter presenter, int type,
			MyNewAddressBean bean) {
		this.presenter = presenter;
		this.type = type;
		this.bean = bean;
	}

	@Override
	public void onIntResult(int status) {
	}

	@Override
	public void onObjectResult(Object object) {
		if (type == 1) {// 新增地址

			presenter.callback.onObject(object);

		} else {// 修改地址
			presenter.callback.onObject(bean);
		}
	}
}
