/*
 * Receives the checked quantity, the summed price and whether every row is checked.
 */
package com.welvatia.base.adapter;

/**
 * 总价变化接口
 * 
 */
public interface CartTotalListener {
	void onTotalChanged(int count, float totalPrice, boolean isAll);
}
