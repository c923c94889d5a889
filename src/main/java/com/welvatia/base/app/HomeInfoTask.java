/*
 * Worker-thread task that stores one home-info response. The cart list and user info go into the
 * session, and a non-null cancel list replaces the in-memory labels and is saved locally.
 */
package com.welvatia.base.app;

import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.response.HomeInfoRespModel;

import java.util.ArrayList;

class HomeInfoTask implements Runnable {

	private final HomeInfoRespModel homeInfo;
	final AppContext appContext;

	HomeInfoTask(AppContext appContext, HomeInfoRespModel info) {
		this.appContext = appContext;
		homeInfo = info;
	}

	@Override
	public void run() {
		// 购物车信息
		UserSession.saveCartList(homeInfo.getCartList());
		UserSession.saveUserInfoList(homeInfo.getUserInfoList());
		// 取消订单标签
		if (homeInfo.getCancelList() != null) {
			if (appContext.cancelLabels == null) {
				appContext.cancelLabels = new ArrayList<CancelLabelModel>();
			}
			appContext.cancelLabels.clear();
			if (homeInfo.getCancelList() != null) {
				appContext.cancelLabels.addAll(homeInfo.getCancelList());
				LocalDataStore.getInstance(AppContext.appContext)
						.saveCancelLabels(homeInfo.getCancelList());
			}
		}
	}
}
