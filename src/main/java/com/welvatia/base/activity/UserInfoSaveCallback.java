package com.welvatia.base.activity;

import android.text.TextUtils;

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
		// The icon is chosen by comparing against the same string fillUserInfo shows for "M". An
		// empty original keeps the current icon.
		if (!TextUtils.isEmpty(activity.originalGender)) {
			if (activity.originalGender.equals(activity.getString(2131427442))) {
				activity.genderView.setCompoundDrawablesWithIntrinsicBounds(
						2130837728, 0, 0, 0);
			} else {
				activity.genderView.setCompoundDrawablesWithIntrinsicBounds(
						2130837666, 0, 0, 0);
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
