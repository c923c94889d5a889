/*
 * Turns a share error for a missing WeChat client into message -1 on the handler, then lets the
 * base callback handle the error as usual.
 */
package com.welvatia.base.util;

import android.os.Handler;

import cn.sharesdk.framework.Platform;

import com.ixsazo.qcsh.activity.OneKeyShareCallback;

class ShareListener extends OneKeyShareCallback
{
    private final Handler handler;

    ShareListener(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        if (throwable.toString().equals("cn.sharesdk.wechat.utils.WechatClientNotExistException")) {
            handler.sendEmptyMessage(-1);// 微信客户端未安装
        }
        super.onError(platform, action, throwable);
    }
}
