/*
 * Handles the application handler's messages by code. 1900 shows the loading dialog, 2000 installs
 * an APK whose path and name come in a string map, and 2001 shows the update dialog for a response
 * model, passing the same handler along.
 */
package com.welvatia.base.app;

import android.os.Handler;
import android.os.Message;

import com.welvatia.base.model.response.StatisticRespModel;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.DialogUtil;

import java.util.HashMap;

class MessageHandlerCallback implements Handler.Callback {

	final AppContext appContext;

	MessageHandlerCallback(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1900:
			DialogUtil.showLoadingDialog();
			break;
		case 2000:
			@SuppressWarnings("unchecked")
			HashMap<String, String> dataMap = (HashMap<String, String>) msg.obj;
			AppHelper.installApk(dataMap.get("filePath"),
					dataMap.get("fileName"));
			break;
		case 2001:
			DialogUtil.showUpdateDialog((StatisticRespModel) msg.obj,
					appContext.handler);
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
