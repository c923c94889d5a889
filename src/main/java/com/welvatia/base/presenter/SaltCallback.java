/*
 * Stores the salt from the salt reply on the LoginPresenter, where login later sends it, and then
 * asks the callback to select tab 0.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.SaltRespModel;

class SaltCallback implements RequestCallback {
    final LoginPresenter presenter;

    SaltCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
        this.presenter.salt = ((SaltRespModel) obj).getSalt();
        this.presenter.callback.selectTab(0);
    }

    @Override
    public void onIntResult(int result) {
    }
}
