package com.welvatia.base.presenter;

import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.RequestCallback;

class WithdrawCallback implements RequestCallback {

	final WithdrawPresenter presenter;

	WithdrawCallback(WithdrawPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		// balanceChanged is raised before the tab switch. The int path leaves it untouched.
		AppConfig.balanceChanged = true;
		presenter.callback.selectTab(0);
	}

	@Override
	public void onIntResult(int result) {

	}

}
