/*
 * Shared base for the presenters: bind stores the Context and the screen callbacks, and the start
 * methods launch activities through that Context. The constructor calls init, so init runs before
 * any subclass field initializers.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.welvatia.base.callback.ActivityCallback;
import com.welvatia.base.callback.IntCallback;

public abstract class BasePresenter {

	protected Context context;

	protected ActivityCallback callback;
	protected IntCallback listener;

	public abstract void init();

	public BasePresenter() {
		init();
	}

	public void bind(Context context, ActivityCallback aCallback) {
		this.context = context;
		this.callback = aCallback;
	}

	public void bind(Context context, ActivityCallback aCallback,
			IntCallback aListener) {
		this.context = context;
		this.callback = aCallback;
		this.listener = aListener;
	}

	/**
	 * Casts context to Activity, so bind must have been given an Activity before this is called.
	 */
	public void startActivity(Intent intent) {
		((Activity) context).startActivity(intent);
	}

	public void startActivityForResult(Intent intent, int requestCode) {
		((Activity) context).startActivityForResult(intent, requestCode);
	}

}
