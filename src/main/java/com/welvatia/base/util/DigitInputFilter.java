/*
 * Input filter that lets an insert through only when every inserted character is an ASCII digit,
 * so typing or pasting "12a" inserts nothing.
 */
package com.welvatia.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 仅数字输入过滤器
 */
class DigitInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		// Rejects the whole inserted chunk if any character fails isDigit. Returning null
		// keeps the input unchanged.
		for (int i = start; i < end; i++) {
			if (!StringUtils.isDigit(source.charAt(i))) {
				// Returning an empty string replaces the whole inserted chunk with nothing.
				return "";
			}
		}
		return null;
	}

}
