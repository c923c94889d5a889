/*
 * Loads one shop's details. shopId goes into a GetShopInfoBean sent to "shop/getShopInfo", and
 * ShopInfoCallback passes the reply to the screen. Each call creates a new callback, and the
 * context must be an Activity because sendRequest receives it cast.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.beans.GetShopInfoBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.GetShopInfoModel;
import com.welvatia.base.net.RequestManager;

public class ShopInfoPresenter extends BasePresenter{
	
	@Override
	public void init() {
	}
	
	public void loadShopInfo(int shopId) {
		RequestManager rm = RequestManager.getInstance();
		GetShopInfoBean requestBean = new GetShopInfoBean();
		requestBean.setShopId(shopId);
		RequestBean reqb = new RequestBean(context);
		reqb.setBsrqBean(requestBean);
		reqb.setDynamicUrl(context, "shop/getShopInfo");
		rm.sendRequest((Activity) context, reqb, true, false, new ShopInfoCallback(this), GetShopInfoModel.class);
	}
}
