/*
 * Reacts to the push switch by saving the new state in UserSession first, then unregistering push
 * for state 0 or initializing it for state 1, each followed by a toast.
 */
package com.welvatia.base.adapter;

import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.SwitchListener;

class SettingItemClickListener implements SwitchListener {

    final SettingAdapter adapter;

    SettingItemClickListener(SettingAdapter settingAdapter) {
        adapter = settingAdapter;
    }

    @Override
    public void onStateChanged(View v, int state) {
        UserSession.setPushState(state);
        switch (state) {
            case 0:
                AppContext.getInstance().unregisterPush();
                ToastUtil.showToast(adapter.context, R.string.push_close);
                break;
            case 1:
                AppContext.getInstance().initPush();
                ToastUtil.showToast(adapter.context, R.string.push_open);
                break;
            // Any other state value is still saved but triggers no push change and no toast.
            default:
                break;
        }
    }

}
