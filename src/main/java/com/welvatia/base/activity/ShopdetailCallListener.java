package com.welvatia.base.activity;

import android.content.Intent;
import android.net.Uri;

import com.welvatia.base.callback.StringCallback;

class ShopdetailCallListener implements StringCallback {

	final ShopdetailActivity activity;

	ShopdetailCallListener(ShopdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onString(String result) {
		// ACTION_CALL dials directly and needs the CALL_PHONE permission. result is the confirmed
		// prompt text, so the shop's own number is dialled.
		Intent intent = new Intent("android.intent.action.CALL",
				Uri.parse("tel:" + activity.mobile));
		activity.startActivity(intent);

	}

}
