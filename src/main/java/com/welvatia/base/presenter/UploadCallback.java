/*
 * After an upload succeeds, it stores the returned image URL in UserSession and passes code 1006
 * to the presenter's listener.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.response.UploadSingleRespModel;

class UploadCallback implements RequestCallback {
    final PhotoPresenter presenter;

    UploadCallback(PhotoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
        // The URL is stored before the listener is told, so code reacting to 1006 can read it from
        // UserSession.
        UserSession.setImgUrl(((UploadSingleRespModel) obj).getImgUrl());
        this.presenter.listener.onIntValue(1006);
    }

    @Override
    public void onIntResult(int result) {
    }
}
