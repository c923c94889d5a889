/*
 * On every tab change while the fragment has an activity callback, shows the tab's tag as a
 * message and opens LoginActivity. The tag is the title string set by MainTabFragment.
 */
package com.welvatia.base.fragment;

import android.content.Intent;
import android.widget.TabHost;

import com.welvatia.base.activity.LoginActivity;

class TabChangeListener implements TabHost.OnTabChangeListener {
    final MainTabFragment fragment;

    TabChangeListener(MainTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        // callback is set in onAttach, so it is null before the fragment first attaches.
        if (fragment.callback != null) {
            fragment.callback.showMessage(tabId);
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
