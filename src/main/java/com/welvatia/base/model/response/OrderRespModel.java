/*
 * Reply data holding the order list, which is null when the reply omits it.
 */
package com.welvatia.base.model.response;

import com.welvatia.base.model.OrderModel;
import java.util.List;

public class OrderRespModel {
	private List<OrderModel> orderList;

	public List<OrderModel> getOrderList() {
		return orderList;
	}

}
