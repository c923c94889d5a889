/*
 * Plain holder for one advertisement's id, link, picture, content, title, access time and type,
 * all kept as Strings.
 */
package com.welvatia.base.model;

/**
 * 
 * @Description:广告实体类
 * @File: AdModel.java
 * @Package com.welvatia.base.model
 */
public class AdModel {
	/**
	 * Every field starts as an empty string rather than null, so getters return "" until a setter
	 * runs. A setter given null still stores null.
	 */
	private String adId = "";// 广告id
	private String adUrl = "";// 广告链接地址
	private String adPic = "";// 广告图
	private String content = "";// 广告
	private String title = "";// 广告标题
	private String adTime = "";// 广告访问时间
	private String adType = "";// 广告类型

	/**
	 * Leaves all seven fields at their empty-string defaults.
	 */
	public AdModel() {
	}

	public String getAdId() {
		return adId;
	}

	public String getAdPic() {
		return adPic;
	}

	public String getAdTime() {
		return adTime;
	}

	public String getAdType() {
		return adType;
	}

	public String getAdUrl() {
		return adUrl;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setAdPic(String adPic) {
		this.adPic = adPic;
	}

	public void setAdTime(String adTime) {
		this.adTime = adTime;
	}

	public void setAdType(String adType) {
		this.adType = adType;
	}

	public void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
