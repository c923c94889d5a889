package com.welvatia.base.beans;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * A plain Serializable item rather than a request bean. It is carried inside
 * OrderFlowBean.goodsList.
 */
public class OrderFlowItem implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	@Expose
	int goodsId;

	@Expose
	int number;

	@Override
	public OrderFlowItem clone() {
		OrderFlowItem item = null;
		try {
			// This cannot throw because the class implements Cloneable. Both fields are
			// primitives, so the shallow copy shares nothing with the original.
			item = (OrderFlowItem) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return item;
	}

	/**
	 * @return the goodsId
	 */
	public int getGoodsId() {
		return goodsId;
	}

	/**
	 * @return the number
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @param goodsId
	 *            the goodsId to set
	 */
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(int number) {
		this.number = number;
	}

}
