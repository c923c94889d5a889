/*
 * Push registration result handler. Success is logged; a failure is logged and retried through
 * registerPush while the application's registerRetries budget lasts.
 */
package com.welvatia.base.app;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

class RegisterCallback implements XGIOperateCallback {

	final AppContext appContext;

	RegisterCallback(final AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);

		// Starting from 2, the first two failures each trigger a retry and the third is only
		// logged.
		if (appContext.registerRetries > 0) {
			appContext.registerRetries--;
			appContext.registerPush();
		}
	}

	@Override
	public void onSuccess(Object data, int flag) {
		Log.d("TPush", "注册成功，设备token为：" + data);
	}
}
