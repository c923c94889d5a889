/*
 * Handler callback that reloads the fragment's avatar on every message; returning false lets the
 * Handler's own handleMessage run as well.
 */
package com.welvatia.base.fragment;

import android.os.Handler;
import android.os.Message;

class HeaderRefreshCallback implements Handler.Callback {

    final MineFragment fragment;

    HeaderRefreshCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        //重新加载头像
        this.fragment.loadAvatar();
        return false;
    }
}
