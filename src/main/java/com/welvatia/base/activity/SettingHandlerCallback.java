/*
 * Handles SettingClearCacheTask's messages on the handler's thread. It shows a toast only when
 * what is 0, and in both cases writes the size string into the second settings item and refreshes
 * the list.
 */
package com.welvatia.base.activity;

import android.os.Handler;
import android.os.Message;

import com.welvatia.base.R;
import com.welvatia.base.util.ToastUtil;

class SettingHandlerCallback implements Handler.Callback {

	final SettingActivity activity;

	SettingHandlerCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0) {
			ToastUtil.showToast(activity, R.string.toast_cache_cleared);
		}

		activity.settingItems.get(1).setSize(
				activity.getString(R.string.setting_clear_cache, (String) msg.obj));
		activity.adapter.notifyDataSetChanged();
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

}
