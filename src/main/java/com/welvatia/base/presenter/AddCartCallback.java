/*
 * Handles the add-to-cart reply for a CartPresenter. It stores the returned cart totals in
 * UserSession and then asks the presenter's callback to select tab 3004.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.response.AddCartRespModel;

class AddCartCallback implements RequestCallback {
    final CartPresenter presenter;

    AddCartCallback(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
        UserSession.update(((AddCartRespModel) obj).getCartTotalList());
        this.presenter.callback.selectTab(3004);
    }

    @Override
    public void onIntResult(int result) {
    }
}
