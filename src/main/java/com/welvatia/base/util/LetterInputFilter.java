/*
 * Rejects a whole insertion if any of its characters is not a letter; returning null keeps the
 * input unchanged.
 */
package com.welvatia.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 仅字母输入过滤器
 */
class LetterInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		for (int i = start; i < end; i++) {
			if (!StringUtils.isLetter(source.charAt(i))) {
				return "";
			}
		}
		return null;
	}
	
}
