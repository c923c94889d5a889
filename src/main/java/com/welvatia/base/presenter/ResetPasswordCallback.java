/*
 * After a successful password reset, tells the forgot-password screen to return to step 0.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class ResetPasswordCallback implements RequestCallback {

    final ForgetPasswordPresenter host;

    ResetPasswordCallback(ForgetPasswordPresenter presenter) {
        this.host = presenter;
    }

    @Override
    public void onObjectResult(Object resultObject) {
        // The result object is not read; any object result counts as success.
        host.callback.showStep(0);
    }

    @Override
    public void onIntResult(int code) {

    }
}
