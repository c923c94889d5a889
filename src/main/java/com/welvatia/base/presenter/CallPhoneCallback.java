/*
 * Turns a phone number string into an ACTION_CALL intent with a tel: URI and starts it through the
 * owning OrderOperator's startActivity.
 */
package com.welvatia.base.presenter;

import android.content.Intent;
import android.net.Uri;

import com.welvatia.base.callback.StringCallback;

class CallPhoneCallback implements StringCallback {

	final OrderOperator owner;

	CallPhoneCallback(OrderOperator orderOperator) {
		owner = orderOperator;
	}

	@Override
	public void onString(String phone) {
		Intent intent = new Intent(
				Intent.ACTION_CALL,
				Uri.parse("tel:" + phone));
		owner.startActivity(intent);
	}
	
}
