package com.welvatia.base.fragment;

import com.welvatia.base.session.UserSession;

class SetAcceptCallback implements com.welvatia.base.callback.RequestCallback {

    final MineFragment fragment;

    SetAcceptCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIntResult(int intValue) {
        // A failed change puts the saved accept state and the switch back to what they were.
        if (UserSession.getAcceptState() == 1) {

            UserSession.setAcceptState(0);
            this.fragment.statusSwitch.setState(0);

        }
        else {

            UserSession.setAcceptState(1);
            this.fragment.statusSwitch.setState(1);

        }

    }

    @Override
    public void onObjectResult(Object objValue) {

    }
}
