/*
 * Keeps the tab at index 2 behind login. A user who is not logged in and picks it is sent to the
 * login screen with a model of type 2001 carrying that index, and the tab host is switched back to
 * the last allowed tab.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.widget.TabHost;

import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.session.UserSession;

class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final MainActivity activity;
	MainTabChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTabChanged(String title) {
		int i = activity.indexOfTitle(title);
		if (!UserSession.isLoggedIn() && i == 2) {
			Intent intent = new Intent(activity, LoginActivity.class);
			final LoginAddCartModel loginAddCartModel = new LoginAddCartModel();
			loginAddCartModel.setType(2001);
			loginAddCartModel.setValue1(i);
			intent.putExtra("login_type_key", loginAddCartModel);
			activity.startActivityAnim(intent, false);
			// Switching back works because currentTab is updated only in the else branch, so it
			// still holds the previously shown tab.
			activity.tabHost.setCurrentTab(activity.currentTab);
		} else {
			activity.currentTab = i;
		}
	}
}
