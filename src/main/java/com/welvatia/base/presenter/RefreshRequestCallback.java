/*
 * On a result object from a ForgetPasswordPresenter request, it asks the presenter's callback to
 * select tab 1; int results are ignored.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;

class RefreshRequestCallback implements RequestCallback {
    final ForgetPasswordPresenter presenter;

    RefreshRequestCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
        this.presenter.callback.selectTab(1);
    }

    @Override
    public void onIntResult(int result) {
    }
}
