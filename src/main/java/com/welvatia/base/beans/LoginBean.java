/*
 * Login request body; type picks the login kind, username and password carry the credentials, and
 * salt is a separate string field set by the caller.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 登录：type 1 密码，2 验证码
 */
public class LoginBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private int type;

	@Expose
	private String username;

	@Expose
	private String password;

	@Expose
	private String salt;

	public void setType(int type) {
		this.type = type;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSalt(String salt) {
		this.salt = salt;
	}

}
