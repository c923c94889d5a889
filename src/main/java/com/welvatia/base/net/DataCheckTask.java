/*
 * Posted by RequestManager.checkSessionExpiry. A non-zero result from the AppJni native check
 * marks the session as failed and triggers the manager's refresh message.
 */
package com.welvatia.base.net;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.app.AppJni;
import com.welvatia.base.session.UserSession;

class DataCheckTask implements Runnable {
	final RequestManager manager;

	DataCheckTask(RequestManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		if (new AppJni().checkData(AppContext.appContext) != 0) {
			UserSession.markDataCheckFailed();
			manager.sendRefreshMessage();
		}
	}
}
