/*
 * Serializable reply data with code, path, msg and an int isUpde; LocalDataStore saves and reloads
 * it as JSON.
 */
package com.welvatia.base.model.response;

import java.io.Serializable;

public class StatisticRespModel implements Serializable {
	private static final long serialVersionUID = 1L;
	private String code;
	private String path;
	private String msg;
	private int isUpde;

	public String getCode() {
		return code;
	}

	public String getPath() {
		return path;
	}

	public String getMsg() {
		return msg;
	}

	public int getIsUpde() {
		return isUpde;
	}

}
