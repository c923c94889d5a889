package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 应用商店更新请求bean类
 *
 */
public class UpdateReqBean extends BaseRequestBean {

	/**
	 * versionType and versionFlag start as "1" and "2", so a request built without setters reports
	 * the user type and a cancellable prompt. Both are strings, so they are sent quoted.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 版本号
	 */
	@Expose
	private String versionCode;

	/**
	 * 版本类型 1用户 2分销商
	 */
	@Expose
	private String versionType = "1";

	/**
	 * 版本标识 0是不显示，1是需要强制更新，2显示可以取消
	 */
	@Expose
	private String versionFlag = "2";

	/**
	 * 获取版本号
	 * 
	 * @return
	 */
	public String getVersionCode() {
		return versionCode;
	}

	/**
	 * 获取版本标识
	 * 
	 * @return
	 */
	public String getVersionFlag() {
		return versionFlag;
	}

	/**
	 * 获取版本类型
	 * 
	 * @return
	 */
	public String getVersionType() {
		return versionType;
	}

	/**
	 * 设置版本号
	 * 
	 * @param versionCode
	 */
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * 设置版本标识
	 * 
	 * @param versionFlag
	 */
	public void setVersionFlag(String versionFlag) {
		this.versionFlag = versionFlag;
	}

	/**
	 * 设置版本类型
	 * 
	 * @param versionType
	 */
	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}

}
