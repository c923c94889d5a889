package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 注册bean类
 * 
 * 
 */
public class RegisteredBean extends BaseRequestBean {

	/**
	 * Registration request. The key here is username, while the code beans use userName. JSON keys
	 * follow field names exactly, so the case matters.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 验证码
	 */
	@Expose
	private String authCode;

	/**
	 * 商品ID
	 */
	@Expose
	private int goodsId;

	/**
	 * 数量
	 */
	@Expose
	private int number;

	/**
	 * 密码
	 */
	@Expose
	private String password;

	/**
	 * 渠道编码
	 */
	@Expose
	private String recordCode;

	/**
	 * 用户名
	 */
	@Expose
	private String username;

	/**
	 * @return the authCode
	 */
	public String getAuthCode() {
		return authCode;
	}

	/**
	 * @return the goodsId
	 */
	public int getGoodsId() {
		return goodsId;
	}

	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the recordCode
	 */
	public String getRecordCode() {
		return recordCode;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param authCode
	 *            the authCode to set
	 */
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	/**
	 * @param goodsId
	 *            the goodsId to set
	 */
	public void setGoodsId(int goodsId) {
		// goodsId and number are ints and are sent as 0 when the caller does not set them.
		this.goodsId = goodsId;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(int number) {
		this.number = number;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		// The password is kept as the given String and serialized as is, along with the other
		// fields.
		this.password = password;
	}

	/**
	 * @param recordCode
	 *            the recordCode to set
	 */
	public void setRecordCode(String recordCode) {
		this.recordCode = recordCode;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

}
