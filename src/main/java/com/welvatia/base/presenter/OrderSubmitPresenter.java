/*
 * Sends the order-flow and order-buy requests for the submit screen. Replies go to
 * OrderFlowCallback and OrderBuyCallback, which post EventBus events or open the next screen. This
 * class only builds the requests and keeps the state they read back: totalNum and the buyer's
 * coordinates.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.content.Intent;

import com.welvatia.base.beans.OrderBuyBean;
import com.welvatia.base.beans.OrderFlowBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.model.OrderBuyModel;
import com.welvatia.base.model.OrderFlowModel;
import com.welvatia.base.net.RequestManager;

public class OrderSubmitPresenter extends BasePresenter{
	
	private RequestCallback flowCallback = new OrderFlowCallback(this);
	private RequestCallback eventCallback = new CartEventCallback(this);
	private RequestCallback buyCallback = new OrderBuyCallback(this);
	public int totalNum;
	
	/**
	 * Set by buyOrder and read by OrderBuyCallback when it opens the next screen.
	 */
	float longitude;
	float latitude;
	
	
	@Override
	public void init() {
	}
	
	/**
	 * Reads "orderInfo" from the hosting activity's intent, so the context must be an Activity
	 * started with that extra; couponId is written into that bean before it is sent.
	 */
	public void loadOrderFlow(int couponId) {
		Intent intent = ((Activity)context).getIntent();
		OrderFlowBean orderBean = (OrderFlowBean) intent.getSerializableExtra("orderInfo");
		orderBean.setCouponId(couponId);
		// Falls back to 0 when the intent has no "totalNum" extra.
		totalNum = intent.getIntExtra("totalNum", 0);
		RequestManager rm = RequestManager.getInstance();
		RequestBean reqb = new RequestBean(context);
		reqb.setBsrqBean(orderBean);
		reqb.setDynamicUrl(context, "order/flow");
		rm.sendRequest((Activity) context, reqb, true, false, flowCallback, OrderFlowModel.class);
	}
	
	public void buyOrder(OrderBuyBean orderBean, float lat, float lng) {
		this.latitude = lat;
		this.longitude = lng;
		RequestManager rm = RequestManager.getInstance();
		RequestBean reqb = new RequestBean(context);
		reqb.setBsrqBean(orderBean);
		reqb.setDynamicUrl(context, "order/buy");
		rm.sendRequest((Activity) context, reqb, true, false, buyCallback, OrderBuyModel.class);
	} 
}
