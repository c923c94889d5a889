/*
 * Finishes registration after the server accepts it. It saves the phone number and the returned
 * user info to the session, starts push setup, then routes on RegisterPresenter.getLoginEventType.
 * Any type other than -1 posts an EventBus event and refreshes the caller, while -1 opens
 * SwitchAuthorActivity instead.
 */
package com.welvatia.base.presenter;

import android.content.Intent;

import com.welvatia.base.activity.SwitchAuthorActivity;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.response.LoginRespModel;

class RegisterCallback implements RequestCallback {
	
	final RegisterPresenter presenter;

	private final String phone;

	RegisterCallback(RegisterPresenter presenter, String phone) {
		this.presenter = presenter;
		this.phone = phone;
	}

	@Override
	public void onIntResult(int msgcode) {
	}

	@Override
	public void onObjectResult(Object obj) {
		LoginRespModel respModel = (LoginRespModel)obj;
		UserSession.saveUserName(phone);
		UserSession.saveUserInfo(respModel.getUserInfoList());
		AppContext.getInstance().initPush();
		// Called only after the session writes above, because getLoginEventType decides from
		// UserSession values.
		int code = presenter.getLoginEventType();
		if (code != -1) {
			EventModel eventModel = new EventModel();
			eventModel.setEventType(code);
			if (presenter.loginType != null) {
				// Type 2001 sends only getValue1 as event data, 2002 sends the whole
				// LoginAddCartModel, and any other type sends no data.
				switch (presenter.loginType.getType()) {
				case 2001:
					eventModel.setEventData(presenter.loginType.getValue1());
					break;
				case 2002:
					eventModel.setEventData(presenter.loginType);
					break;
				}
			}
			de.greenrobot.event.EventBus.getDefault().post(eventModel);
			presenter.callback.refresh();
		} else {
			Intent intent = new Intent(presenter.context,SwitchAuthorActivity.class);
			// Hands loginType on to the next screen, even when it is null.
			intent.putExtra("login_type_key", presenter.loginType);
			presenter.callback.startIntent(intent, true);
		}
	}

}
