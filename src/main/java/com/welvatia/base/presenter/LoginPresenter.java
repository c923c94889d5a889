/*
 * Validates login input and sends the login and auth-code requests. login checks the phone and
 * then the password or auth code, hashes the password for type 1, attaches the salt stored by
 * SaltCallback, and hands the reply to a LoginResultCallback that carries the username.
 * addCartModel holds an action set by the caller that LoginResultCallback forwards after login.
 * getNextPage gives the event type that callback posts.
 */
package com.welvatia.base.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.beans.AuthCodeBean;
import com.welvatia.base.beans.LoginBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.response.LoginRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.util.FormValidator;
import com.welvatia.base.util.Md5Util;
import com.welvatia.base.util.ToastUtil;

public class LoginPresenter extends BasePresenter {
    LoginAddCartModel addCartModel;
    /**
     * Written by SaltCallback from the salt reply; null until then, and login sends whatever value
     * is here.
     */
    String salt;
    RequestCallback saltCallback;
    RequestCallback authCodeCallback;

    /**
     * The phone must pass FormValidator first, or the result is false with no toast from this
     * method. Type 2 then only needs a non-empty password field, which holds the auth code. Any
     * other type needs a non-empty password that also passes checkPassword.
     */
    private boolean validate(int type, String username,
                             String password) {
        if (FormValidator.getInstance().checkPhone(this.context, username)) {
            if (type == 2) {
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showToast(this.context,
                            R.string.toast_input_auth_code);
                    return false;
                }
                return true;
            } else if (TextUtils.isEmpty(password)) {
                ToastUtil.showToast(this.context,
                        R.string.toast_input_password);
                return false;
            } else if (FormValidator.getInstance().checkPassword(this.context,
                    password)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * User type 1 gives 1001; other users give 1002 when they have a role and 1003 otherwise.
     */
    final int getNextPage() {
        return UserSession.getUserType() == 1 ? 1001 : UserSession.hasRole() ? 1002
                : 1003;
    }

    public LoginPresenter() {
        this.saltCallback = new SaltCallback(this);
        this.authCodeCallback = new AuthCodeCallback(this);
    }

    @Override
    public void init() {
    }

    public void login(int loginType, String username,
                      String password, View v) {
        if (validate(loginType, username, password)) {
            LoginBean loginBean = new LoginBean();
            loginBean.setType(loginType);
            loginBean.setUsername(username);
            if (loginType == 1) {
                // Type 1 sends the password hashed twice, as md5(md5(password)); other types send
                // the field as entered.
                loginBean.setPassword(Md5Util.md5(Md5Util.md5(password)));
            } else {
                loginBean.setPassword(password);
            }
            loginBean.setSalt(this.salt);
            RequestBean bean = new RequestBean(this.context);
            bean.setDynamicUrl(this.context, "member/login");
            bean.setBsrqBean(loginBean);
            // The view v goes to sendRequest as an extra argument, and each call gets a new
            // LoginResultCallback tied to this username.
            RequestManager.getInstance().sendRequest((Activity) this.context,
                    bean, true, false, new LoginResultCallback(this, username), LoginRespModel.class, v);
        }
    }

    public void setAddCartModel(LoginAddCartModel model) {
        this.addCartModel = model;
    }

    /**
     * Type 1 and sources 2 are fixed values. The response class is null, so the reply is not
     * parsed into a model for AuthCodeCallback.
     */
    public void requestAuthCode(String username) {
        AuthCodeBean authCodeBean = new AuthCodeBean();
        authCodeBean.setType(1);
        authCodeBean.setSources(2);
        authCodeBean.setUserName(username);
        RequestBean bean = new RequestBean(this.context);
        bean.setDynamicUrl(this.context, "setting/getAuthCode");
        bean.setBsrqBean(authCodeBean);
        RequestManager.getInstance().sendRequest((Activity) this.context,
                bean, true, false, this.authCodeCallback, null);
    }

    public LoginAddCartModel getAddCartModel() {
        return this.addCartModel;
    }
}
