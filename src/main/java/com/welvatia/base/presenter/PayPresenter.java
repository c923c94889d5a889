/*
 * Starts payment for one order. A non-empty order number is sent to "order/pay", with PayCallback
 * handling the reply. An empty one only shows the order_fails toast and sends nothing.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.R;
import com.welvatia.base.beans.PayBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.PayModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.util.ToastUtil;

public class PayPresenter extends BasePresenter{
	
	@Override
	public void init() {
	}
	
	public void pay(String orderSn) {
		if (!StringUtils.isEmpty(orderSn))
		{
			RequestManager rm = RequestManager.getInstance();
			PayBean requestBean = new PayBean();
			requestBean.setOrderNo(orderSn);
			RequestBean reqb = new RequestBean(context);
			reqb.setBsrqBean(requestBean);
			reqb.setDynamicUrl(context, "order/pay");
			// The context must be an Activity, since it is cast for sendRequest.
			rm.sendRequest((Activity) context, reqb, true, false, new PayCallback(this), PayModel.class);
		}
		else{
			ToastUtil.showToast(context, R.string.order_fails);
		}
	}


}
