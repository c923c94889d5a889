/*
 * Serializable label with an int id and a name, both marked @Expose; unlike the beans around it,
 * it does not extend BaseRequestBean.
 */
package com.welvatia.base.beans;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 评价标签：Order_assessBean.labelList 的一项
 */
public class Order_assessItem implements Serializable {

	private static final long serialVersionUID = 1L;

	@Expose
	private int id;

	@Expose
	private String name;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
