/*
 * When a profile save succeeds, shows the success toast using the presenter's context and switches
 * the screen to tab 0; int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.R;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.ToastUtil;

class ProfileSaveCallback implements RequestCallback {

	final ProfilePresenter presenter;

	ProfileSaveCallback(ProfilePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onObjectResult(Object object) {
		// 提示修改成功
		ToastUtil.showToast(presenter.context, R.string.profile_set_success);
		presenter.callback.selectTab(0);

	}

	@Override
	public void onIntResult(int result) {

	}

}
