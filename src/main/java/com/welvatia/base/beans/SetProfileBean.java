/*
 * Profile update body whose nickName, sex, birthday and sign are all plain strings stored as
 * given; no format check happens here, so any date format comes from the caller.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 修改个人资料
 */
public class SetProfileBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private String nickName;

	@Expose
	private String sex;

	@Expose
	private String birthday;

	@Expose
	private String sign;

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

}
