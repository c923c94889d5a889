package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.beans.OrderCancelBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.ViewClickCallback;
import com.welvatia.base.net.RequestManager;

// 从对话框转send
class OrderCancelCallback implements ViewClickCallback {

	final OrderOperator owner;

	OrderCancelCallback(OrderOperator orderOperator) {
		owner = orderOperator;
	}

	/**
	 * The dialog passes the order number in orderNo and the chosen reason in labelId; position is not
	 * used. The result reaches operationCallback with the actionType that showCancelDialog set.
	 */
	@Override
	public void onViewAction(int position, String orderNo, int labelId, View v) {
		OrderCancelBean bean = new OrderCancelBean();
		bean.setOrderNo(orderNo);
		bean.setLabelId(labelId);
		RequestManager requestManager = RequestManager.getInstance();
		RequestBean requestBean = new RequestBean(owner.context);
		requestBean.setBsrqBean(bean);
		requestBean.setDynamicUrl(owner.context, "order/cancel");
		// No model class is given, since no response body is read for a cancel.
		requestManager.sendRequest((Activity) owner.context, requestBean, true, false,
				owner.operationCallback, null, v);
	}
	
}
