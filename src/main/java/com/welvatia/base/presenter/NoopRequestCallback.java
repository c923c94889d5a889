/*
 * Receives request results for a ForgetPasswordPresenter and takes no action on either kind.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class NoopRequestCallback implements RequestCallback {
    final ForgetPasswordPresenter presenter;

    NoopRequestCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
    }

    @Override
    public void onIntResult(int result) {
    }
}
