/*
 * Handles the member/getUserInfo response: the object result is cast to LoginRespModel, its user
 * info list is saved to UserSession, and the fragment is redrawn; integer results are ignored.
 */
package com.welvatia.base.fragment;

import com.welvatia.base.model.response.LoginRespModel;
import com.welvatia.base.session.UserSession;

class UserInfoCallback implements com.welvatia.base.callback.RequestCallback {

    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntResult(int intValue) {

    }

    @Override
    public void onObjectResult(Object objValue) {
        //读取个人信息
        LoginRespModel resp = (LoginRespModel) objValue;
        UserSession.setUserInfo(resp.getUserInfoList());

        //刷新用户界面
        this.fragment.refreshView();
    }
}
