/*
 * Process-wide list of live activities, with the newest last, used to find the top screen, to
 * finish screens on logout and to close the app.
 */
package com.welvatia.base.app;

import android.app.Activity;
import android.content.Intent;

import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.session.UserSession;

import java.util.ArrayList;

/**
 * 维护Activity 的list（后进先出）
 */
public class ActivityStack {
	private static ActivityStack instance = null;
	public ArrayList<Activity> activities = null;

	/**
	 * The outer check skips the lock once the instance exists; the inner check stops two threads
	 * that both saw null from each creating one.
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			synchronized (ActivityStack.class) {
				if (instance == null) {
					instance = new ActivityStack();
				}
			}
		}
		return instance;
	}

	public void push(Activity activity) {
		if (activities == null) {
			activities = new ArrayList<Activity>();
		}
		activities.add(activity);
	}

	public Activity peek() {
		if (activities != null) {
			int size = activities.size();
			if (size > 0) {
				return activities.get(size - 1);
			}
		}
		return null;
	}

	public void remove(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
		}
	}

	public void finishAll() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity != null) {
				activity.finish();
			}
		}
		activities.clear();
	}

	public void logout() {
		// 退出推送
		AppContext.getInstance().unregisterPush();

		UserSession.clearUserInfo();

		// Walks from the newest activity down and stops at the first MainActivity, which stays
		// along with everything below it. For [Main, A, B], B and A are finished and removed, then
		// Main is peeked and starts the login screen. With no MainActivity the list empties, peek
		// returns null and no login screen opens.
		for (int i = activities.size() - 1; i >= 0; i--) {
			Activity activity = activities.get(i);
			if (activity.getClass().getSimpleName().equals("MainActivity"))
				break;

			if (activity != null) {
				activities.remove(activity);
				activity.finish();
			}
		}

		Activity peek = peek();
		if (peek != null) {
			peek.startActivity(new Intent(peek, LoginActivity.class));
		}
	}

	public void exitApp() {
		try {
			finishAll();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
