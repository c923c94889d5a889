/*
 * Describes one type section with an id, a name, two colour strings (bgcolor and fcolor) and its
 * list of HomeTypeGoodsModel goods.
 */
package com.welvatia.base.model;

import java.util.List;

public class HomeTypeModel {
	/**
	 * The colours are kept as raw Strings. Any parsing into colour values happens outside this
	 * class.
	 */
	private String bgcolor;
	private String fcolor;
	private List<HomeTypeGoodsModel> goodsList;
	private int id;
	private String name;
	public String getBgcolor() {
		return bgcolor;
	}
	public String getFcolor() {
		return fcolor;
	}
	public List<HomeTypeGoodsModel> getGoodsList() {
		return goodsList;
	}
	public int getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setBgcolor(String bgcolor) {
		this.bgcolor = bgcolor;
	}
	public void setFcolor(String fcolor) {
		this.fcolor = fcolor;
	}
	public void setGoodsList(List<HomeTypeGoodsModel> goodsList) {
		this.goodsList = goodsList;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
