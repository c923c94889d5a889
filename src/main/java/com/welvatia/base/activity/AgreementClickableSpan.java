/*
 * A clickable text span for the login screen that opens the web page activity, passing the
 * agreement title and the user URL from AppHelper as extras and launching it through the
 * activity's own animated start.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.util.AppHelper;

class AgreementClickableSpan extends ClickableSpan {
	final LoginActivity activity;
	AgreementClickableSpan(LoginActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View widget) {
		Intent intent = new Intent(activity, ComWebActivity.class);
		intent.putExtra("title_key", activity.getString(R.string.format_title_agreement));
		intent.putExtra("url_key", AppHelper.getUserUrl(activity));
		activity.startActivityAnim(intent, false);
	}
}
