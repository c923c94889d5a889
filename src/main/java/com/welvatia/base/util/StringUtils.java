/*
 * Small string helpers that treat null as empty, test ASCII digits and letters, and trim text for
 * display.
 */
package com.welvatia.base.util;

/**
 * 字符串工具类
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	// 数字
	public static boolean isDigit(char c) {
		// Only ASCII '0' to '9'; other Unicode digits are rejected.
		return c >= '0' && c <= '9';
	}

	// 英文字母
	public static boolean isLetter(char c) {
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	public static String toSafeString(String str) {
		return nullToEmpty(str);
	}

	public static String trim(String str) {
		// null becomes "" before trimming, so this never returns null.
		return nullToEmpty(str).trim();
	}

	// 显示用文字：null 显示为空
	public static String formatText(String str) {
		return trim(str);
	}

	// 服务端的 "null" 按空处理
	public static String normalize(String str) {
		// Only the exact text "null" maps to ""; " null " is trimmed to "null".
		return "null".equals(str) ? "" : trim(str);
	}
}
