/*
 * Runnable that stores the statistic reply locally and then compares its code with the installed
 * version code. If the server's code is higher, it posts a message with what 2001 and the
 * statistic as obj to AppContext's handler. Its context comes from the owning callback's
 * presenter.
 */
package com.welvatia.base.presenter;

import android.os.Message;
import android.text.TextUtils;

import com.welvatia.base.app.AppContext;
import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.model.response.StatisticRespModel;
import com.welvatia.base.util.ApiVersion;

class VersionCheckTask implements Runnable {
	final UpdateCheckCallback owner;
	private final StatisticRespModel statistic;

	VersionCheckTask(UpdateCheckCallback callback,
			StatisticRespModel statistic) {
		this.owner = callback;
		this.statistic = statistic;
	}

	@Override
	public void run() {
		// The statistic is saved before the version check, so it is stored even when no update is
		// signalled.
		LocalDataStore.getInstance(owner.presenter.context).saveStatistic(statistic);
		// 服务端版本号高于本地版本时通知主线程
		if (!TextUtils.isEmpty(statistic.getCode())
				&& ApiVersion.getVersionCode(owner.presenter.context) < Integer
						.parseInt(statistic.getCode())) {
			Message msg = AppContext.getInstance().handler.obtainMessage();
			msg.what = 2001;
			msg.obj = statistic;
			AppContext.getInstance().handler.sendMessage(msg);
		}
	}
}
