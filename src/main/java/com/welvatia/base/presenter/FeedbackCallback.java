package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class FeedbackCallback implements RequestCallback {
	final FeedbackPresenter presenter;

	FeedbackCallback(FeedbackPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object result) {
		ToastUtil.showToast(presenter.context, 2131427484);
		presenter.callback.refresh();
	}

	@Override
	public void onIntResult(int reqCode) {
	}
}
