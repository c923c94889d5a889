/*
 * Application object that, at process start, sets up push registration, a fixed pool of ten worker
 * threads, the in-memory cancel labels and analytics. Worker tasks fill cancelLabels from local
 * storage or from home info. The push callbacks decrement the retry counters and call registerPush
 * or unregisterPush again. The handler routes its messages to MessageHandlerCallback.
 */
package com.welvatia.base.app;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.analytics.agent.StatisticsAgent;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.response.HomeInfoRespModel;
import com.welvatia.base.util.StringUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppContext extends Application {
	private static AppContext instance;
	private ExecutorService executor;
	public static Context appContext;

	static {
		// A load failure is only printed, so startup goes on without the native library.
		try {
			System.loadLibrary("eqbencrypt");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public static AppContext getInstance() {
		return instance;
	}

	private void setupPush() {
		registerPush();
	}

	/**
	 * Retry budgets shared with RegisterCallback and UnregisterCallback: each failure spends one,
	 * so starting at 2 gives up to three attempts in all.
	 */
	int registerRetries = 2;
	int unregisterRetries = 2;

	final synchronized void registerPush() {
		// No registration is attempted while the session has no user account.
		if (!StringUtils.isEmpty(UserSession.getUserAccount())) {
			XGPushManager
					.registerPush(
							this,
							UserSession.getUserAccount(),
							registerCallback);
		}
	}

	List<CancelLabelModel> cancelLabels;

	public List<CancelLabelModel> getCancelLabels() {
		return cancelLabels;
	}

	// 处理首页信息
	public void handleHomeInfo(final HomeInfoRespModel info) {
		executor.execute(new HomeInfoTask(this, info));
	}

	public void post(Runnable runnable) {
		executor.execute(runnable);
	}

	/**
	 * Handler's callback-only constructor binds it to the looper of the thread that constructs the
	 * application object.
	 */
	public Handler handler = new Handler(new MessageHandlerCallback(this));

	public void loadCancelLabels() {
		executor.execute(new LoadCancelLabelsTask(this));
	}

	public boolean isMainProcess() {
		ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
		List<RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
		String mainProcessName = getPackageName();
		int myPid = android.os.Process.myPid();
		// True only when a running process has both this process id and the package name as its
		// name; any other process of the app gives false.
		for (RunningAppProcessInfo info : processInfos) {
			if (info.pid == myPid && mainProcessName.equals(info.processName)) {
				return true;
			}
		}
		return false;
	}

	public void initPush() {
		if (isMainProcess()) {
			XGPushManager
					.setNotifactionCallback(new NotificationCallback(this));
		}

		setupPush();

	}

	private XGIOperateCallback unregisterCallback = new UnregisterCallback(this);
	private XGIOperateCallback registerCallback = new RegisterCallback(this);

	public synchronized void unregisterPush() {
		XGPushManager.unregisterPush(this, unregisterCallback);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = (AppContext) getApplicationContext();
		appContext = AppContext.this;
		
		// 推送
		initPush();

		// The pool must exist before loadCancelLabels, handleHomeInfo or post queue work on it;
		// initPush runs earlier because it does not use the pool.
		executor = Executors.newFixedThreadPool(10);
		// 加载本地标签
		loadCancelLabels();

		StatisticsAgent.setLogEnabled(false);
		StatisticsAgent.init(this);
		StatisticsAgent.setReportEnabled(true);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		System.gc();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
