/*
 * Push unregistration result handler. Success is logged; each failure is logged and retried
 * through unregisterPush while unregisterRetries stays above zero.
 */
package com.welvatia.base.app;

import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;

class UnregisterCallback implements XGIOperateCallback {

	final AppContext appContext;

	UnregisterCallback(final AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public void onFail(Object data, int errCode, String msg) {
		Log.d("TPush", "取消注册失败，错误码：" + errCode + ",错误信息：" + msg);

		// With the budget at 2, a run of failures stops after two retries.
		if (appContext.unregisterRetries > 0) {
			appContext.unregisterRetries--;
			appContext.unregisterPush();
		}
	}

	@Override
	public void onSuccess(Object data, int flag) {
		Log.d("TPush", "取消注册成功，设备token为：" + data);
	}
}
