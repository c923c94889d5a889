/*
 * Copies plain text to the system clipboard.
 */
package com.welvatia.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板工具类
 */
public class ClipboardUtil {

	public static void copyText(Context context, String text) {
		ClipboardManager cm = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip has a null label; only the text is kept.
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
