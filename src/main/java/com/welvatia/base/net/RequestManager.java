/*
 * Starts request tasks and owns the single progress dialog they all share. sendRequest builds a
 * RequestTask, keeps it as the current task and runs it. The task calls showDialog before it runs,
 * then dismissDialog and checkSessionExpiry when it is done. checkSessionExpiry either repeats the
 * refresh message at once after a failed check or schedules a DataCheckTask, throttled by the
 * session's last check time.
 */
package com.welvatia.base.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.welvatia.base.R;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.session.UserSession;

public class RequestManager {

	private static RequestManager instance = null;
	public AlertDialog dialog = null;
	public RequestTask requestTask = null;

	/**
	 * The second null check runs while the class lock is held, so two threads racing on the first
	 * call cannot both construct a manager.
	 */
	public static RequestManager getInstance() {
		if (instance == null) {
			synchronized (RequestManager.class) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}

		return instance;
	}

	/**
	 * Nothing here clears the session's failed flag. Once that flag is set, every later
	 * checkSessionExpiry call sends this message again.
	 */
	final void sendRefreshMessage() {
		Message msg = AppContext.getInstance().handler.obtainMessage();
		msg.what = 1900;
		AppContext.getInstance().handler.sendMessage(msg);
	}

	final void checkSessionExpiry() {
		if (UserSession.isDataCheckFailed()) {
			sendRefreshMessage();
		} else {
			// Example: last check at t and now at t + 1,200,000 ms, so nothing runs; at t +
			// 1,860,000 the new time is stored before posting, so requests ending meanwhile post
			// no second check.
			long now = System.currentTimeMillis();

			// run the native data check at most once every 30 minutes
			if (now - UserSession.getLastDataCheckTime() > 1800000) {
				UserSession.setLastDataCheckTime(now);
				AppContext.getInstance().post(new DataCheckTask(this));
			}
		}
	}

	/**
	 * Each call replaces requestTask, so that field refers only to the latest task.
	 */
	@SuppressLint("NewApi")
	public RequestTask sendRequest(Activity activity, RequestBean request,
			boolean isProgress, boolean isSilent, RequestCallback callback,
			Class<?> dataClass) {
		this.requestTask = new RequestTask(this, activity, request, isProgress,
				callback, dataClass, isSilent, null);

		// From API 11 on, execute() runs tasks one at a time, so the thread pool executor is
		// chosen to let requests run in parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			this.requestTask.execute();
		}

		return this.requestTask;
	}

	@SuppressLint("NewApi")
	public RequestTask sendRequest(Activity activity, RequestBean request,
			boolean isProgress, boolean isSilent, RequestCallback callback,
			Class<?> dataClass, View view) {
		this.requestTask = new RequestTask(this, activity, request, isProgress,
				callback, dataClass, isSilent, view);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			this.requestTask.execute();
		}

		return this.requestTask;
	}

	/**
	 * The dialog is shared, so the first request to finish hides it for any others still running.
	 */
	public void dismissDialog(Activity activity) {
		if (this.dialog != null && this.dialog.isShowing() && activity != null
				&& !activity.isFinishing()) {
			this.dialog.dismiss();
		}
	}

	public void showDialog(Activity activity, RequestTask requestTask) {
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}

		if (this.dialog == null || !this.dialog.isShowing()) {
			this.dialog = new AlertDialog.Builder(activity).create();
			this.dialog.show();
			// Back key and outside touches cannot cancel it, so the task's own end closes it.
			this.dialog.setCancelable(false);
			this.dialog.setOnCancelListener(new DialogCancelListener(this,
					requestTask));

			Window alertDialogWindow = this.dialog.getWindow();

			alertDialogWindow
					.setBackgroundDrawableResource(R.color.transparent);
			alertDialogWindow.setContentView(R.layout.progressbar);
		}
	}
}
