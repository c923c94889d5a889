/*
 * Generic reply wrapper filled by the JSON parser; data has no setter, so only parsing fills it.
 */
package com.welvatia.base.beans.basic;

/**
 * The server's reply {"code":0,"msg":"","data":{...}}; data is parsed into the reply class the
 * caller names.
 */
public class ResponseBean<T> {
	private int code;
	private String msg;
	private T data;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
