/*
 * Push notification callback, installed only in the main process, that logs each notification and
 * then hands it back to the library through doNotify.
 */
package com.welvatia.base.app;

import android.util.Log;

import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;

class NotificationCallback implements XGPushNotifactionCallback {

	final AppContext appContext;

	NotificationCallback(final AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public void handleNotify(XGNotifaction xgNotifaction) {
		Log.i("test", "处理信鸽通知：" + xgNotifaction);

		xgNotifaction.doNotify();
	}
}
