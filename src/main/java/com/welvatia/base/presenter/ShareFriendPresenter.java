/*
 * Requests share-to-friend data from "member/recom" with an empty BaseRequestBean, and
 * ShareFriendCallback hands the ShareToFriendModel reply to the screen. The context must be an
 * Activity, since it is cast for sendRequest.
 */
package com.welvatia.base.presenter;

import android.app.Activity;

import com.welvatia.base.beans.basic.BaseRequestBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.ShareToFriendModel;
import com.welvatia.base.net.RequestManager;

public class ShareFriendPresenter extends BasePresenter{
	
	@Override
	public void init() {
	}
	
	public void shareToFriend() {
		RequestManager rm = RequestManager.getInstance();
		BaseRequestBean requestBean = new BaseRequestBean();
		RequestBean reqb = new RequestBean(context);
		reqb.setBsrqBean(requestBean);
		reqb.setDynamicUrl(context, "member/recom");
		rm.sendRequest((Activity) context, reqb, true, false, new ShareFriendCallback(this), ShareToFriendModel.class);
	}
}
