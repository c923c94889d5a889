/*
 * Forwards a successful share reply, the ShareToFriendModel requested by ShareFriendPresenter, to
 * that presenter's callback; a failure does nothing here.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class ShareFriendCallback implements RequestCallback {
	
	final ShareFriendPresenter presenter;
	
	ShareFriendCallback(ShareFriendPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		presenter.callback.onObject(obj);
	}

}
