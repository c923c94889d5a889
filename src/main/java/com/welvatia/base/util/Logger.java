/*
 * The log method takes a tag and a message but has an empty body, so every call has no effect.
 */
package com.welvatia.base.util;

public class Logger {

	public static void log(String tag, String message) {
	}

}
