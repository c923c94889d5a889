/*
 * Applies a pick from the gender dialog: the dialog closes, and the view shows the chosen option
 * text with the male icon for index 0 or the female icon for any other index.
 */
package com.welvatia.base.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import com.welvatia.base.R;

class UserInfoGenderListener implements DialogInterface.OnClickListener {

	final UserInfoActivity activity;
	private final TextView textView;

	UserInfoGenderListener(UserInfoActivity activity, TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// which indexes genderOptions, so the order of gender_options must match this icon choice
		// and the save mapping that treats the first option as M.
		textView.setText(activity.genderOptions[which]);
		if (which == 0) {// male
			textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.male_icon,
					0, 0, 0);
		} else {
			textView.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.female_icon, 0, 0, 0);
		}
	}

}
