/*
 * Handles the version-check reply for CartPresenter. A result object sets updating, which stops
 * further checkUpdate requests, and posts a VersionCheckTask built from the reply to AppContext.
 * An int result clears updating so checkUpdate can send again.
 */
package com.welvatia.base.presenter;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.StatisticRespModel;

class UpdateCheckCallback implements RequestCallback {
    final CartPresenter presenter;

    UpdateCheckCallback(CartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onObjectResult(Object obj) {
    	// The flag is set before the task is posted, so a checkUpdate call made meanwhile sends
    	// nothing.
    	presenter.updating = true;
        StatisticRespModel statisticRespModel = (StatisticRespModel) obj;
        AppContext.getInstance().post(new VersionCheckTask(this, statisticRespModel));
    }

    @Override
    public void onIntResult(int result) {
    	presenter.updating = false;
    }
}
