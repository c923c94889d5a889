/*
 * After a successful feedback submit, shows a success toast and asks the host screen to refresh.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class FeedbackCallback implements RequestCallback {
	final FeedbackPresenter presenter;

	FeedbackCallback(FeedbackPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object result) {
		ToastUtil.showToast(presenter.context, R.string.feedback_success);
		presenter.callback.refresh();
	}

	/**
	 * Failure codes are ignored, so no toast or refresh follows.
	 */
	@Override
	public void onIntResult(int reqCode) {
	}
}
