/*
 * Completes a successful login. It stores the username and user info in UserSession, starts push
 * through AppContext, and posts an EventModel on the default EventBus. The event type is the
 * presenter's next-page code, and the payload depends on the pending add-cart model. Finally it
 * asks the presenter's callback to refresh.
 */
package com.welvatia.base.presenter;

import android.content.Intent;

import com.welvatia.base.activity.SwitchAuthorActivity;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.response.LoginRespModel;

class LoginResultCallback implements RequestCallback {
    /**
     * Captured when the request was built, so the session gets the name that was actually sent.
     */
    private final String username;
    final LoginPresenter presenter;

    LoginResultCallback(LoginPresenter presenter, String username) {
        this.presenter = presenter;
        this.username = username;
    }

    @Override
    public void onObjectResult(Object obj) {
        LoginRespModel model = (LoginRespModel) obj;
        UserSession.setUserName(this.username);
        UserSession.update(model.getUserInfoList());
        AppContext.getInstance().initPush();
        // getNextPage reads UserSession, so it must run after the user info update above.
        int action = this.presenter.getNextPage();
        if (action != -1) {
            EventModel evtModel = new EventModel();
            evtModel.setEventType(action);
            if (this.presenter.addCartModel != null) {
                // With a pending model, type 2001 sends value1 as event data, 2002 sends the whole
                // model, and 2003 puts value1 into the sign field. Any other type, or no pending
                // model, posts the event with only its type.
                switch (this.presenter.addCartModel.getType()) {
                    case 2001:
                        evtModel.setEventData(this.presenter.addCartModel.getValue1());
                        break;
                    case 2002:
                        evtModel.setEventData(this.presenter.addCartModel);
                        break;
                    case 2003:
                        evtModel.setSign(this.presenter.addCartModel.getValue1());
                        break;
                    default:
                        break;
                }
            }
            // The event is posted before the screen refreshes.
            de.greenrobot.event.EventBus.getDefault().post(evtModel);
            this.presenter.callback.refresh();
            return;
        }
        Intent intent = new Intent(this.presenter.context, SwitchAuthorActivity.class);
        intent.putExtra("login_type_key", this.presenter.addCartModel);
        this.presenter.callback.startIntent(intent, true);
    }

    @Override
    public void onIntResult(int result) {
    }
}
