package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 添加分销商ben类
 *
 */
public class AddDistributorBean extends BaseRequestBean {

	/**
	 * Request for adding a distributor. Gson takes the JSON keys from the field names, so renaming
	 * a field changes what the server receives. All three strings stay null until set.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 验证码
	 */
	@Expose
	private String authCode;

	/**
	 * 手机号
	 */
	@Expose
	private String mobile;
	/**
	 * 姓名
	 */
	@Expose
	private String name;

	/**
	 * @return the authCode
	 */
	public String getAuthCode() {
		return authCode;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param authCode
	 *            the authCode to set
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
}
