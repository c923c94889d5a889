/*
 * Hands a successful add-distributor request back to the caller: the object result goes out as the
 * "distributors" extra with RESULT_OK and the activity closes, while int results are ignored.
 */
package com.welvatia.base.activity;

import android.app.Activity;
import android.content.Intent;

import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.response.MyDistributorRespModel;

class AddDistributorResultCallback implements RequestCallback {

	final AddDistributorActivity activity;

	AddDistributorResultCallback(AddDistributorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onIntResult(int rsp) {

	}

	@Override
	public void onObjectResult(Object result) {
		// The result is assumed to be a MyDistributorRespModel; any other type throws
		// ClassCastException here.
		MyDistributorRespModel respModel = (MyDistributorRespModel) result;
		Intent data = new Intent();
		data.putExtra("distributors", respModel);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finishWithAnim();
	}

}
