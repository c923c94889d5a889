package com.welvatia.base.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Util {

	/**
	 * Returns the lowercase hex MD5 of the string, always 32 characters when the digest is
	 * available.
	 */
	public static String md5(String string) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		// The string is hashed as its UTF-8 bytes, as the server hashes it.
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		
		byte[] hash = digest.digest(bytes);

		StringBuffer hex = new StringBuffer();
		for (int i = 0; i < hash.length; i++) {
			int v = hash[i] & 0xFF;
			// Pads single-digit bytes so each byte is two hex digits, e.g. 0x0A becomes "0a".
			if (v < 16)
				hex.append("0");
			hex.append(Integer.toHexString(v));
		}

		return hex.toString();
	}

}
