/*
 * Clickable span in RegisteredActivity's text that opens the user agreement in ComWebActivity. It
 * passes the agreement title as title_key and the URL from AppHelper.getUserUrl as url_key.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.util.AppHelper;

class RegisteredAgreementSpan extends ClickableSpan {

	final RegisteredActivity activity;

	RegisteredAgreementSpan(RegisteredActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity, ComWebActivity.class);
		intent.putExtra("title_key",
				activity.getString(R.string.format_title_agreement));
		intent.putExtra("url_key", AppHelper.getUserUrl(activity));
		activity.startActivityAnim(intent, false);
	}

}
