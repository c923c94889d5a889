/*
 * Shows the WeChat-missing toast for message -1 and ignores other messages; returning false lets
 * the Handler's own handleMessage run too.
 */
package com.welvatia.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.welvatia.base.R;

class ToastHandler implements Handler.Callback
{
    private final Context context;

    ToastHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case -1:
                ToastUtil.showToast(context, R.string.wechat_not_installed);
                break;
        }
        return false;
    }
}
