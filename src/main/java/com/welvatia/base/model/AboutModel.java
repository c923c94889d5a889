/*
 * Holds the data for one entry as a title, URL, description, int drawable id, target Class and
 * func string, all read and written through plain accessors. clone() makes a shallow
 * field-by-field copy, so the copy shares the same String and Class references as the original.
 */
package com.welvatia.base.model;

/**
 * 
 * @Description: 关于功能Model
 * @File: AboutModel.java
 * @Package com.welvatia.base.model
 */
public class AboutModel implements Cloneable {

	private String title; // 标题
	private String url;
	private String descript; // 描述
	private int drawId;
	private Class<?> clzz; // 点击后跳转的类
	private String func;

	/**
	 * Object.clone() copies each field as-is. Because the class implements Cloneable, the catch is
	 * not expected to run, but if it did this method would return null.
	 */
	public AboutModel clone() {
		AboutModel aboutModel = null;
		try {
			aboutModel = (AboutModel) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return aboutModel;
	}

	public Class<?> getClzz() {
		return clzz;
	}

	public String getDescript() {
		return descript;
	}

	public int getDrawId() {
		return drawId;
	}

	public String getFunc() {
		return func;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setClzz(Class<?> clzz) {
		this.clzz = clzz;
	}

	public void setDescript(String descript) {
		this.descript = descript;
	}

	public void setDrawId(int drawId) {
		this.drawId = drawId;
	}

	public void setFunc(String func) {
		this.func = func;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
