/*
 * Pairs two payment strings, alipay and wxpay, and is the type of OrderBuyModel's payNotifyUrl;
 * being Serializable lets it be serialized as part of that model.
 */
package com.welvatia.base.model;

import java.io.Serializable;

public class OrderBuyPayItem implements Serializable {
	private static final long serialVersionUID = 1L;

	String alipay;

	String wxpay;

	public String getAlipay() {
		return alipay;
	}

	public String getWxpay() {
		return wxpay;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public void setWxpay(String wxpay) {
		this.wxpay = wxpay;
	}

}
