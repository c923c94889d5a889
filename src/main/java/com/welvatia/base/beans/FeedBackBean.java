/*
 * Request bean carrying one free-text opinion string for Gson serialization.
 */
package com.welvatia.base.beans;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.google.gson.annotations.Expose;

/**
 * 意见反馈bean类
 * 
 */
public class FeedBackBean extends BaseRequestBean {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1L;

	@Expose
	private String opinion;

	/**
	 * 获取意见
	 * 
	 * @return 意见
	 */
	public String getOpinion() {
		// Null until set.
		return opinion;
	}

	/**
	 * 设置意见
	 * 
	 * @param opinion
	 *            意见
	 */
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}

}
