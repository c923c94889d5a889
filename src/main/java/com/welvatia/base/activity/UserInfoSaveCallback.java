/*
 * Confirm action of UserInfoActivity's discard dialog. It ends edit mode, refreshes the menu,
 * writes the recorded name, gender, birthday and intro back and locks the fields again; dismissing
 * the dialog does nothing.
 */
package com.welvatia.base.activity;

import android.text.TextUtils;

import com.welvatia.base.R;
import com.welvatia.base.callback.StateCallback;

class UserInfoSaveCallback implements StateCallback {

	final UserInfoActivity activity;

	UserInfoSaveCallback(UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOpen() {
		activity.saved = true;
		activity.invalidateOptionsMenu();
		// 还原
		activity.nameView.setText(activity.originalName);
		activity.genderView.setText(activity.originalGender);
		// The icon follows the restored text: the male label gets the male icon, any other
		// nonempty text gets the female one, and empty text keeps whatever icon is shown.
		if (!TextUtils.isEmpty(activity.originalGender)) {
			if (activity.originalGender.equals(activity.getString(R.string.gender_male))) {
				activity.genderView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.male_icon, 0, 0, 0);
			} else {
				activity.genderView.setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.female_icon, 0, 0, 0);
			}
		}
		activity.birthdayView.setText(activity.originalBirthday);
		activity.introView.setText(activity.originalIntro);
		activity.setFieldsEnabled(false);
	}

	@Override
	public void onClose() {

	}

}
