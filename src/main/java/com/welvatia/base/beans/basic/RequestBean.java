/*
 * Collects what one call needs and signs it. The constructor reads the current token, and callers
 * set the url and the body bean. getSign then joins the path, the token and the JSON body and
 * passes the result to AppJni.encryptSign. The result is cached after the first call, so the url
 * and body must be set before anything reads getSign.
 */
package com.welvatia.base.beans.basic;

import android.content.Context;

import com.welvatia.base.app.AppJni;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.GsonUtils;

/**
 * One request: the path, the body bean and the query parameters. Its public fields other than
 * requestType, bsrqBean and url go into the query through their getters (QueryStringBuilder);
 * token only while logged in.
 */
public class RequestBean {
	public String requestType = "POST";
	public BaseRequestBean bsrqBean;
	public String url;
	public String token;
	public String sign;

	public RequestBean(Context context) {
		token = UserSession.getToken();
	}

	public void setDynamicUrl(Context context, String url) {
		this.url = url;
	}

	public String getRequestType() {
		return requestType;
	}

	public BaseRequestBean getBsrqBean() {
		return bsrqBean;
	}

	public void setBsrqBean(BaseRequestBean bsrqBean) {
		this.bsrqBean = bsrqBean;
	}

	public String getUrl() {
		return url;
	}

	public String getToken() {
		return token;
	}

	/** The text that is signed: the path, the token while logged in, and the body. */
	public String getSigns(String body) {
		// The token is left out when logged out or null; e.g. url /a, logged out, with an empty
		// bean gives /a||{}.
		return url + "|" + (UserSession.isLoggedIn() && token != null ? token : "") + "|" + body;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/** A POST is signed over its JSON body when the query is built. */
	public String getSign() {
		if (sign == null) {
			sign = new AppJni().encryptSign(getSigns(GsonUtils.toJson(bsrqBean)));
		}
		return sign;
	}
}
