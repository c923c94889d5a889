/*
 * Loads one order's details and accepts orders for the order screen. loadOrderInfo sends the order
 * number and the session user type to order/orderInfo. acceptOrder posts the order number to
 * business/acceptOrder. Their callbacks set the public infoLoaded and accepted flags, which start
 * false, and forward replies through callback.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.beans.OrderDetailBean;
import com.welvatia.base.beans.OrderNoBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.Order_infoModel;
import com.welvatia.base.model.response.ShopRobRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;

public class OrderPresenter extends BasePresenter {

	public boolean infoLoaded = false;
	public boolean accepted = false;

	@Override
	public void init() {

	}

	public void loadOrderInfo(String orderNo) {
		OrderDetailBean bsrqBean = new OrderDetailBean();
		bsrqBean.setOrderNo(orderNo);
		// The user type is read from the session when the request is built and travels with it.
		bsrqBean.setUserType(UserSession.getUserType());
		RequestBean reqBean = new RequestBean(context);
		reqBean.setBsrqBean(bsrqBean);
		reqBean.setDynamicUrl(context, "order/orderInfo");
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new OrderInfoCallback(this), Order_infoModel.class);
	}

	public void acceptOrder(String orderNo, View button) {
		OrderNoBean bsrqBean = new OrderNoBean();
		bsrqBean.setOrderNo(orderNo);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setBsrqBean(bsrqBean);
		reqBean.setDynamicUrl(context, "business/acceptOrder");
		// The button is handed to sendRequest along with a new AcceptOrderCallback.
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new AcceptOrderCallback(this),
				ShopRobRespModel.class, button);
	}

}
