/*
 * Resets a forgotten password and requests verification codes. resetPassword validates phone, code
 * and password through validateInput, then passes the password through Md5Util.md5 twice and posts
 * it with the code. The two code requests build the same bean and differ only in whose name they
 * send and which callback gets the reply. Every request casts context to Activity.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.beans.ForgetPasswordBean;
import com.welvatia.base.beans.RegisteredVerCodeBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.Md5Util;
import com.welvatia.base.util.ToastUtil;

public class ForgetPasswordPresenter extends BasePresenter {

	private boolean validateInput(String username, String authCode,
			String password) {
		// Returns true only when the phone passes checkPhone, the code and password are both
		// non-empty, and checkPassword accepts the password; each failing step shows its own toast
		// or leaves it to FormValidator.
		if (FormValidator.getInstance().checkPhone(context, username)) {
			// An empty code shows its toast and falls through to the final return false.
			if (TextUtils.isEmpty(authCode)) {
				ToastUtil.showToast(context, R.string.toast_input_auth_code);
			} else if (TextUtils.isEmpty(password)) {
				ToastUtil.showToast(context, R.string.toast_input_password);
				return false;
			} else {
				return FormValidator.getInstance().checkPassword(context,
						password);
			}
		}
		return false;
	}

	@Override
	public void init() {
	}

	public void sendAuthCode(String phone) {
		RegisteredVerCodeBean bsrq = new RegisteredVerCodeBean();
		// Both code requests send sources 3 and type 1 unchanged.
		bsrq.setSources(3);
		bsrq.setType(1);
		bsrq.setUserName(phone);
		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "setting/getAuthCode");
		requestBean.setBsrqBean(bsrq);
		RequestManager.getInstance().sendRequest((Activity) context,
				requestBean, true, false, new NoopRequestCallback(this), null);
	}

	/**
	 * Built with the presenter, so the same callback serves every reset request.
	 */
	RequestCallback resetCallback = new ResetPasswordCallback(this);

	public void resetPassword(String username, String authCode,
			String password, View mProgressLayout) {
		if (validateInput(username, authCode, password)) {
			ForgetPasswordBean bsrq = new ForgetPasswordBean();
			bsrq.setUsername(username);
			bsrq.setAuthCode(authCode);
			// The bean carries only the twice-hashed value, not the typed password.
			bsrq.setPassword(Md5Util.md5(Md5Util.md5(password)));
			RequestBean requestBean = new RequestBean(context);
			requestBean.setDynamicUrl(context, "member/resetPsw");
			requestBean.setBsrqBean(bsrq);
			RequestManager.getInstance().sendRequest((Activity) context,
					requestBean, true, false, resetCallback, null,
					mProgressLayout);
		}
	}

	/**
	 * Uses the logged-in user's name from UserSession instead of a typed phone, and its reply goes
	 * to RefreshRequestCallback rather than the no-op callback.
	 */
	public void sendAuthCodeForCurrentUser() {
		RegisteredVerCodeBean bsrq = new RegisteredVerCodeBean();
		bsrq.setSources(3);
		bsrq.setType(1);
		bsrq.setUserName(UserSession.getUserName());
		RequestBean requestBean = new RequestBean(context);
		requestBean.setDynamicUrl(context, "setting/getAuthCode");
		requestBean.setBsrqBean(bsrq);
		RequestManager.getInstance().sendRequest((Activity) context,
				requestBean, true, false, new RefreshRequestCallback(this),
				null);
	}
}
