/*
 * Applies the home-info reply to a HomePresenter. It updates the session's cart and user info,
 * hands the model to AppContext, and sets the notify URL of both payment configuration classes.
 * When labels are present, it replaces the presenter's label list, rebuilds the pager and resets
 * the per-label paging flags. Its writes to loading drive HomePresenter.reloadIfNeeded.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.HomeTypeModel;
import com.welvatia.base.model.response.HomeInfoRespModel;

import java.util.List;

class HomeInfoCallback implements RequestCallback {
    final HomePresenter presenter;

    HomeInfoCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onIntResult(int result) {
        // An int result marks the home info as still needed; reloadIfNeeded sends the request
        // again while this is true.
        this.presenter.loading = true;
    }

    @Override
    public void onObjectResult(Object obj) {
        HomeInfoRespModel model = (HomeInfoRespModel) obj;
        UserSession.update(model.getCartList());
        UserSession.update(model.getUserInfoList());
        AppContext.getInstance().handleHomeInfo(model);
        // getPayNotifyUrl must be non-null here, or both assignments fail with a
        // NullPointerException.
        com.alipay.sdk.pay.demo.PayConfig.notifyUrl = model.getPayNotifyUrl().getAlipay();
        // The second URL gets _android appended, e.g. a value ending in /notify becomes
        // /notify_android.
        net.sourceforge.simcpux.PayConfig.notifyUrl = model.getPayNotifyUrl().getWxpay() + "_android";
        List<HomeTypeModel> labels = model.getLabelList();
        if (labels != null) {
            // The list is replaced in place, so the adapters built over types see the new labels.
            this.presenter.types.clear();
            this.presenter.types.addAll(labels);
            // refreshPager runs before updateLabelFlags, and both read the new types list.
            this.presenter.refreshPager();
            this.presenter.updateLabelFlags();
        }
        this.presenter.loading = false;
        // After a result object, loading is cleared and the listener gets code 3004 even when no
        // labels came back.
        this.presenter.listener.onIntValue(3004);
    }
}
