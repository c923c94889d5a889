/*
 * Mutable bean for an update-check result: a numeric code, a message, an integer flag and a URL.
 */
package com.welvatia.base.model;

public class UpdateModel {

	private int code;
	private String message;
	/**
	 * The flag is a plain int with no named values here, and it reads 0 until set.
	 */
	private int updateFlag;
	private String url;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public int getUpdateFlag() {
		return updateFlag;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setUpdateFlag(int updateFlag) {
		this.updateFlag = updateFlag;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
