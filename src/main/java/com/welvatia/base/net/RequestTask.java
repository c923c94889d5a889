/*
 * Runs one RequestBean through HttpClient off the main thread and turns the resulting code into
 * feedback on the main thread. onPreExecute shows the shared progress dialog and disables the
 * optional view. doInBackground picks the HttpClient call from the request type, or sets a local
 * error code, and returns the response code. onPostExecute undoes that UI state and routes the
 * code to the callback, a toast, a dialog or a logout, then asks the manager to check the session.
 * The activity is held only through a weak reference.
 */
package com.welvatia.base.net;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.app.ActivityStack;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.beans.basic.ResponseBean;
import com.welvatia.base.callback.RequestCallback;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.NetworkUtil;
import com.welvatia.base.util.ToastUtil;

import java.lang.ref.WeakReference;

public class RequestTask extends AsyncTask<RequestBean, Long, Integer> {
	final RequestManager manager;
	private WeakReference<Activity> activityRef;
	private RequestBean request = null;
	private ResponseBean<?> response = null;
	private boolean showProgress = false;
	private RequestCallback callback = null;
	private Class<?> dataClass = null;
	private boolean silent = false;
	private View view = null;

	public RequestTask(RequestManager manager, Activity activity,
			RequestBean request, boolean showProgress,
			RequestCallback callback, Class<?> dataClass, boolean isSilent,
			View view) {
		super();
		this.manager = manager;
		this.activityRef = new WeakReference<Activity>(activity);
		this.request = request;
		this.showProgress = showProgress;
		this.callback = callback;
		this.dataClass = dataClass;
		this.silent = isSilent;
		this.view = view;
	}

	/**
	 * Silent mode or an empty message suppresses only the toast; the callback still receives the
	 * code. For example, showError(-1005, msg) on a silent task calls onIntResult(-1005) with no
	 * toast.
	 */
	private void showError(int errorCode, String errorMsg) {
		if (!this.silent && !TextUtils.isEmpty(errorMsg)) {
			ToastUtil.showToast(this.activityRef.get(), errorMsg);
		}

		if (this.callback != null) {
			this.callback.onIntResult(errorCode);
		}
	}

	private void showMessage(String title) {
		// Nothing is shown once the activity is gone or finishing.
		Activity activity = this.activityRef.get();
		if (activity != null && !activity.isFinishing()) {
			DialogUtil.showJumpDialog(activity, title,
					activity.getString(R.string.tip), false, null);
		}
	}

	/**
	 * Type names are matched exactly. An unknown type yields code 60, a null HttpClient result
	 * yields -1001, and no connection yields 61 without any HTTP call.
	 */
	protected Integer doInBackground(RequestBean... params) {
		if (NetworkUtil.isNetworkConnected(this.activityRef.get())) {
			String requestType = this.request.getRequestType();

			if (requestType.equals("GET")) {
				this.response = HttpClient.doGet(this.request, this.dataClass);
			} else if (requestType.equals("POST")) {
				this.response = HttpClient.doPost(this.request, this.dataClass);
			} else if (requestType.equals("POST_FILE")) {
				this.response = HttpClient.uploadImages(this.request,
						this.dataClass);
			} else if (requestType.equals("POST_FILE_TYPE")) {
				this.response = HttpClient.uploadImagesWithType(this.request,
						this.dataClass);
			} else {
				if (this.response == null) {
					this.response = new ResponseBean();
				}

				this.response.setCode(60);
				this.response.setMsg("请输入请求方式！");
			}

			if (this.response == null) {
				this.response = new ResponseBean();
				this.response.setCode(-1001);
				this.response.setMsg("网络连接发生异常，请检查您的网络！");
			}
		} else {
			if (this.response == null) {
				this.response = new ResponseBean();
			}

			this.response.setCode(61);
			this.response.setMsg("无可用的网络，请检查您的网络...");
		}

		// This code becomes onPostExecute's result unless the task is cancelled, in which case
		// onCancelled gets it instead.
		return this.response.getCode();
	}

	/**
	 * A cancelled task gets this call instead of onPostExecute, so the dialog dismissal and
	 * checkSessionExpiry do not run for it.
	 */
	protected void onCancelled(Integer result) {
		super.onCancelled(result);

		if (this.view != null) {
			this.view.setEnabled(true);
		}

		// Only code 0 reaches the callback after cancellation; other codes are dropped, and so is
		// the null result of a task cancelled before it ran.
		if (result == null) {
			return;
		}
		switch (result) {
		case 0: {
			if (this.callback != null) {
				if (this.dataClass != null) {
					if (this.response.getData() != null) {
						this.callback.onObjectResult(this.response.getData());
					} else {
						showError(-1005, "您的网络不给力，请切换到网络好的环境！");
					}
				} else {
					this.callback.onObjectResult(null);
				}
			}

			break;
		}
		}
	}

	protected void onProgressUpdate(Long... values) {
		super.onProgressUpdate(values);
	}

	/**
	 * The dismissal goes through the manager's shared dialog, which may have been shown by a later
	 * request.
	 */
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);

		if (this.showProgress) {
			this.manager.dismissDialog(this.activityRef.get());
		}

		if (this.view != null) {
			this.view.setEnabled(true);
		}

		switch (result) {
		case -1002:
		case -1003: {
			showError(result,
					"系统或网络发生异常，请稍后重试...");

			break;
		}
		case -1000: {
			showError(result, "网络连接超时，请稍后再试！");

			break;
		}
		// Success without a dataClass hands the callback null. With a dataClass but no data in the
		// response, it is reported as error -1005 instead.
		case 0: {
			if (this.callback != null) {
				if (this.dataClass != null) {
					if (this.response.getData() != null) {
						this.callback.onObjectResult(this.response.getData());
					} else {
						showError(-1005, "您的网络不给力，请切换到网络好的环境！");
					}
				} else {
					this.callback.onObjectResult(null);
				}
			}

			break;
		}
		// Only a BaseActivity that is still there shows its retry stub.
		case 61: {
			showError(result, this.response.getMsg());

			Activity activity = this.activityRef.get();
			if (activity instanceof BaseActivity) {
				((BaseActivity) activity).showStub(true);
			}

			break;
		}
		case 101: {
			showError(result, "您的登录信息已过期，请重新登录！");

			ActivityStack.getInstance().logout();

			break;
		}
		// These codes show the server's message in a dialog instead of a toast, and the callback
		// is not called.
		case 41904:
		case 41707: {
			showMessage(this.response.getMsg());

			break;
		}
		// Locally set codes such as 60 and -1001 also land here and show their own messages.
		default: {
			showError(result, this.response.getMsg());

			break;
		}
		}

		// Runs after every result code, errors included.
		this.manager.checkSessionExpiry();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (this.showProgress) {
			this.manager.showDialog(this.activityRef.get(), this);
		}

		// Disabled until onPostExecute or onCancelled re-enables it, blocking repeat taps during
		// the request.
		if (this.view != null) {
			this.view.setEnabled(false);
		}
	}
}
