/*
 * Routes StartActivity when its handler message arrives: what 0 opens GuideActivity, what 1 opens
 * MainActivity, and any other value does nothing.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class StartHandlerCallback implements Handler.Callback {

	final StartActivity activity;

	StartHandlerCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Intent intent = new Intent();
		switch (msg.what) {
		case 0:
			intent.setClass(activity, GuideActivity.class);
			activity.startActivityAnim(intent, true);
			break;
		case 1:
			intent.setClass(activity, MainActivity.class);
			activity.startActivityAnim(intent, true);
			break;
		}
		// Returning false lets the Handler also run its own handleMessage.
		return false;
	}

}
