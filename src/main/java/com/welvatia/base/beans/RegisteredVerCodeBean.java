package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 获取验证码bean类
 *
 */
public class RegisteredVerCodeBean extends BaseRequestBean {

	/**
	 * Same fields and codes as AuthCodeBean. sources and type go out as 0 when unset, a value that
	 * neither code list defines.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 来源 1、ios 2、andriod 3、其他
	 */
	@Expose
	private int sources;

	/**
	 * 类型 1、用户注册 2、分销商注册 3、修改密码 4、修改支付密码
	 */
	@Expose
	private int type;

	/**
	 * 用户名
	 */
	@Expose
	private String userName;

	/**
	 * @return the sources
	 */
	public int getSources() {
		return sources;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param sources
	 *            the sources to set
	 */
	public void setSources(int sources) {
		this.sources = sources;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
