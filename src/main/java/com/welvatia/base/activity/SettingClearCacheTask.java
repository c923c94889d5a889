/*
 * Background job for SettingActivity that either clears the cache or measures it, depending on
 * clearRequested. It then reports to the activity's handler: what 0 with "0" after clearing, or
 * what 1 with the measured size.
 */
package com.welvatia.base.activity;

import android.os.Message;

import com.welvatia.base.util.FileUtils;
import com.image.loader.ImageLoader;

class SettingClearCacheTask implements Runnable {

	final SettingActivity activity;

	SettingClearCacheTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String cacheSize = "0";
		Message msg = activity.handler.obtainMessage();
		if (activity.clearRequested) {
			msg.what = 0;
			FileUtils.deleteRecursively(FileUtils.getExternalStoragePath()
					+ "/lcx_qcsh", true);
			ImageLoader.get(activity.getApplicationContext()).clearDiskCache();
		} else {
			msg.what = 1;
			cacheSize = activity.getCacheSize();
		}
		// After clearing, the size sent is the initial "0"; it is not measured again.
		msg.obj = cacheSize;
		activity.handler.sendMessage(msg);
	}

}
