/*
 * Confirmed-logout action for SettingActivity: it unregisters push, clears the user session, posts
 * an EventModel of type 1000 on the default EventBus and closes the settings screen; closing the
 * dialog does nothing.
 */
package com.welvatia.base.activity;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.session.UserSession;

import de.greenrobot.event.EventBus;

class SettingLogoutCallback implements StateCallback {

	final SettingActivity activity;

	SettingLogoutCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		AppContext.getInstance().unregisterPush();
		UserSession.clear();
		EventModel event = new EventModel();
		event.eventType = 1000;
		EventBus.getDefault().post(event);
		activity.finishWithAnim();
	}

	@Override
	public void onClose() {

	}

}
