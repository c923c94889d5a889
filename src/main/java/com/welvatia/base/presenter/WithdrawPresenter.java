package com.welvatia.base.presenter;

import android.app.Activity;
import android.view.View;

import com.welvatia.base.beans.WithDrawalBean;
import com.welvatia.base.beans.basic.BaseRequestBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.response.WithDrawalRespModel;
import com.welvatia.base.net.RequestManager;

public class WithdrawPresenter extends BasePresenter {
	@Override
	public void init() {

	}

	/**
	 * Sends the amount as a float. On success, WithdrawCallback marks the balance changed and returns
	 * to tab 0.
	 */
	public void withdraw(float price, View button) {
		WithDrawalBean withdrawalBean = new WithDrawalBean();
		withdrawalBean.setPrice(price);
		RequestBean reqBean = new RequestBean(context);
		reqBean.setDynamicUrl(context, "member/subWithdraw");
		reqBean.setBsrqBean(withdrawalBean);
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new WithdrawCallback(this), null, button);
	}

	/**
	 * Sends an empty base request body and forwards the parsed WithDrawalRespModel to the screen.
	 */
	public void loadWithdrawInfo() {
		RequestBean reqBean = new RequestBean(context);
		reqBean.setDynamicUrl(context, "member/withdraw");
		reqBean.setBsrqBean(new BaseRequestBean());
		RequestManager.getInstance().sendRequest((Activity) context, reqBean,
				true, false, new WithdrawInfoCallback(this),
				WithDrawalRespModel.class);
	}
}
