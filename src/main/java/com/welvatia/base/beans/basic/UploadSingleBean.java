/*
 * Single-image upload body: file holds the encoded image text and fileName its name, both plain
 * strings set by the caller.
 */
package com.welvatia.base.beans.basic;

import com.google.gson.annotations.Expose;

/**
 * 上传单张图片：file 为 Base64 文本
 */
public class UploadSingleBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	@Expose
	private String file;

	@Expose
	private String fileName;

	public void setFile(String file) {
		this.file = file;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

}
