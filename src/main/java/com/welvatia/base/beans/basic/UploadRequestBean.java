/*
 * Multi-image upload body with a list of paths and a type string; it offers getters only, with no
 * setters here.
 */
package com.welvatia.base.beans.basic;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 多图上传：图片路径与 act 类型
 */
public class UploadRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private List<String> list;

	@Expose
	private String type;

	public List<String> getList() {
		return list;
	}

	public String getType() {
		return type;
	}

}
