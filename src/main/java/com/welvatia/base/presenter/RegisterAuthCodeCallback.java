/*
 * Reacts to a successful verification code request by showing a success toast.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class RegisterAuthCodeCallback implements RequestCallback {
	
	final RegisterPresenter presenter;
	
	RegisterAuthCodeCallback(RegisterPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		// The response object itself is not read.
		ToastUtil.showToast(presenter.context, R.string.getcode_success);
	}

}
