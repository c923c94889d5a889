/*
 * Handles member/profile replies. Success re-enables the screen, stores the profile list in
 * UserSession and applies the labels. Both paths then finish the refresh.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.UserInfoRespModel;
import com.welvatia.base.session.UserSession;

class ProfileLoadCallback implements RequestCallback {

	final ProfilePresenter presenter;

	ProfileLoadCallback(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	private void onLoadDone() {
		// Before initAdapter has run there is no refresh listener, so firstLoad keeps the value
		// onRefresh left, and later refreshes do nothing.
		if (presenter.adapterReady) {
			presenter.refreshListener.onComplete();

			presenter.firstLoad = true;
		}
	}

	@Override
	public void onObjectResult(Object object) {
		presenter.callback.setEnabled(true);
		UserInfoRespModel model = (UserInfoRespModel) object;
		UserSession.setProfileList(model.getProfileList());

		// labels
		presenter.applyLabels(model.getUserLabelList());

		onLoadDone();

	}

	@Override
	public void onIntResult(int result) {
		onLoadDone();
	}

}
