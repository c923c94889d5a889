/*
 * Request body for a password reset, made of username, authCode and the new password as strings;
 * each stays null until its setter is called.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 重置密码
 */
public class ForgetPasswordBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private String username;

	@Expose
	private String authCode;

	@Expose
	private String password;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
