/*
 * Request callback for AddDistributorActivity in which both result methods do nothing, so a
 * request that uses it has its outcome ignored.
 */
package com.welvatia.base.activity;

import com.welvatia.base.callback.RequestCallback;

class AddDistributorEmptyCallback implements RequestCallback {

	final AddDistributorActivity activity;

	AddDistributorEmptyCallback(AddDistributorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIntResult(int rsp) {

	}

	@Override
	public void onObjectResult(Object result) {

	}

}
