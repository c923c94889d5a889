/*
 * Input filter that drops any insert containing a surrogate character, so text needing surrogate
 * pairs cannot be entered.
 */
package com.welvatia.base.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 表情输入过滤器
 */
class EmojiInputFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend) {
		// Rejects the whole inserted chunk if it holds a surrogate pair (emoji). Returning null
		// keeps the input unchanged.
		for (int i = start; i < end; i++) {
			// Each half of a pair is a surrogate, so the first half found is enough to reject.
			if (Character.isSurrogate(source.charAt(i))) {
				return "";
			}
		}
		return null;
	}

}
