/*
 * Reply data with a single salt string, read-only here.
 */
package com.welvatia.base.model.response;

public class SaltRespModel {
	private String salt;

	public String getSalt() {
		return salt;
	}

}
