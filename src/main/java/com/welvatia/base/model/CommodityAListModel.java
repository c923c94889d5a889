/*
 * Describes one category: its id, name, two image URLs, its AdvListModel advertisement entries and
 * its CommoditySListModel goods. CommodityModel keeps a list of these.
 */
package com.welvatia.base.model;

import java.util.List;

public class CommodityAListModel {
	private List<AdvListModel> advList;
	private List<CommoditySListModel> goodsList;
	private int id;
	private String imageUrl;
	private String imageUrl2;
	private String name;
	/**
	 * The list getters and setters hand the same list reference in and out. Nothing here copies
	 * the list or checks it for null.
	 */
	public List<AdvListModel> getAdvList() {
		return advList;
	}

	public List<CommoditySListModel> getGoodsList() {
		return goodsList;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getImageUrl2() {
		return imageUrl2;
	}
	public String getName() {
		return name;
	}

	public void setAdvList(List<AdvListModel> advList) {
		this.advList = advList;
	}

	public void setGoodsList(List<CommoditySListModel> goodsList) {
		this.goodsList = goodsList;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setImageUrl2(String imageUrl2) {
		this.imageUrl2 = imageUrl2;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	

}
