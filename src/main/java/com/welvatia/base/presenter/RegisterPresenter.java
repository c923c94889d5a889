/*
 * Drives phone registration. requestAuthCode asks the server for a code, register validates the
 * input and sends the account, and RegisterCallback completes the login. setLoginType must be
 * called before the reply arrives for loginType to reach the event or the next screen.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.beans.RegisteredBean;
import com.welvatia.base.beans.RegisteredVerCodeBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.response.LoginRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.Md5Util;
import com.welvatia.base.util.ToastUtil;

public class RegisterPresenter extends BasePresenter{
	
	/**
	 * Optional context supplied by the caller; when it is null, RegisterCallback posts its event
	 * without data.
	 */
	LoginAddCartModel loginType;
	
	@Override
	public void init() {
	}
	
	public void setLoginType(LoginAddCartModel loginType) {
		this.loginType = loginType;
	}
	
	/**
	 * Requests a code with sources 1 and type 2; RegisterAuthCodeCallback handles the reply and no
	 * response model is given.
	 */
	public void requestAuthCode(String userName) {
		RegisteredVerCodeBean registeredVerCodeBean = new RegisteredVerCodeBean();
		registeredVerCodeBean.setSources(1);
		registeredVerCodeBean.setType(2);
		registeredVerCodeBean.setUserName(userName);
		RequestBean rb = new RequestBean(context);
		rb.setDynamicUrl(context, "setting/getAuthCode");
		rb.setBsrqBean(registeredVerCodeBean);
		RequestManager.getInstance().sendRequest((Activity) context, rb, true,
				false, new RegisterAuthCodeCallback(this), null);
	}
	
	public void register(String userName, String authCode, final String password, String recordCode,
			final View view) {
		if (validateInput(userName, authCode, password)) {
			RegisteredBean bean = new RegisteredBean();
			bean.setUsername(userName);
			bean.setAuthCode(authCode);
			// The password is sent as the MD5 of the MD5 of the typed text, not in plain form.
			bean.setPassword(Md5Util.md5(Md5Util.md5(password)));
			bean.setRecordCode(recordCode);
			RequestBean requestBean = new RequestBean(context);
			requestBean.setDynamicUrl(context, "member/reg");
			requestBean.setBsrqBean(bean);
			// view is passed along to sendRequest with the request.
			RequestManager.getInstance().sendRequest((Activity) context,
					requestBean, true, false, new RegisterCallback(this, userName),
					LoginRespModel.class, view);
		}
	}
	
	/**
	 * Checks in order and stops at the first failure, each with its own toast: phone through
	 * checkPhone, then an empty code, then an empty password, then checkPassword. E.g. a valid
	 * phone with an empty code shows no_Code and returns false without looking at the password.
	 */
	private boolean validateInput(String userName, String authCode, String password) {
		if (!FormValidator.getInstance().checkPhone(context, userName)) {
			return false;
		}
		if (TextUtils.isEmpty(authCode)) {
			ToastUtil.showToast(context, R.string.no_Code);
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.showToast(context, R.string.login_passworderror);
		} else if (FormValidator.getInstance().checkPassword(context, password)) {
			return true;
		}
		return false;
	}
	
	// -1 means the account has to pick an author before the login completes
	final int getLoginEventType() {
		// Operator type 1 gives 1001 whatever needSwitchAuthor says; otherwise the result is -1 or
		// 1003.
		return UserSession.getOperatorType() == 1 
				? 1001
        		: UserSession.needSwitchAuthor() ? -1 : 1003;
	}
}
