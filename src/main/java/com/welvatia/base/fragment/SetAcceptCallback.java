package com.welvatia.base.fragment;

import com.welvatia.base.session.UserSession;

class SetAcceptCallback implements com.welvatia.base.callback.RequestCallback {

    final MineFragment fragment;

    SetAcceptCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntResult(int intValue) {
        // Both branches leave the saved accept state and the switch at 0, whatever intValue is.
        if (UserSession.getAcceptState() == 1) {

            UserSession.setAcceptState(0);
            this.fragment.statusSwitch.setState(0);

        }
        else {

            UserSession.setAcceptState(0);
            this.fragment.statusSwitch.setState(0);

        }

    }

    @Override
    public void onObjectResult(Object objValue) {

    }
}
