/*
 * Each change to the Editable made here calls afterTextChanged again, and the second pass then
 * finds nothing left to change.
 */
package com.welvatia.base.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the withdrawal amount a money value: at most two digits after the point, and a leading
 * point gets a 0 in front (".5" becomes "0.5").
 */
class WithDrawalTextWatcher implements TextWatcher {

	final WithDrawalActivity activity;

	WithDrawalTextWatcher(WithDrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		int point = text.indexOf('.');
		// Only the first point counts. A point at index 0 gets a 0 inserted, after which the point
		// is at index 1 and is left alone.
		if (point == 0) {
			s.insert(0, "0");
		} else if (point > 0 && text.length() - point - 1 > 2) {
			s.delete(point + 3, s.length());
		}
	}
}
