/*
 * Carries a share payload of a code, an image reference, some text and a list of string-keyed
 * maps. It is Serializable, so serializing it also needs the list and maps stored in shareList to
 * be serializable objects.
 */
package com.welvatia.base.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ShareToFriendModel implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These three fields are package-private, so classes in this package can read or change them
	 * without going through the getters.
	 */
	String code, recomImg, recomText;
	// 分享内容的详细信息
	List<Map<String, String>> shareList;

	public String getCode() {
		return code;
	}

	public String getRecomImg() {
		return recomImg;
	}

	public String getRecomText() {
		return recomText;
	}

	public List<Map<String, String>> getShareList() {
		return shareList;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setRecomImg(String recomImg) {
		this.recomImg = recomImg;
	}

	public void setRecomText(String recomText) {
		this.recomText = recomText;
	}

	public void setShareList(List<Map<String, String>> shareList) {
		this.shareList = shareList;
	}

}
