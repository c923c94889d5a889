/*
 * Response bean carrying a string field and an int code, which reads 0 until set.
 */
package com.welvatia.base.model.response;

public class ShopRobRespModel {
	private String accept;
	private int code;

	public String getAccept() {
		return accept;
	}

	public int getCode() {
		return code;
	}

	public void setAccept(String accept) {
		this.accept = accept;
	}

	public void setCode(int code) {
		this.code = code;
	}

}
