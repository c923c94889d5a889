/*
 * Receives the auth-code request result for a LoginPresenter; neither method acts on what it
 * receives.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class AuthCodeCallback implements RequestCallback {
    final LoginPresenter presenter;

    AuthCodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
    }

    @Override
    public void onIntResult(int result) {
    }
}
