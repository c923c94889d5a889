/*
 * Static helpers for input filters, versioned web page addresses, tab codes that depend on the
 * session's user type, HTML filled in from an asset, ListView sizing and footer swapping,
 * launching an APK install, and a foreground check. The methods share no state. The three
 * page-address builders all join the host from webUrl, the ApiVersion value and a page name. The
 * view helpers change ListView layout and footers, so Android requires them to run on the thread
 * that owns the list.
 */
package com.welvatia.base.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.ActivityStack;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.widget.xlist.XListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class AppHelper {

	/**
	 * Each factory call builds a new filter instance, so callers never receive a shared one.
	 */
	public static InputFilter createLetterInputFilter() {
		return new LetterInputFilter();
	}

	public static InputFilter createDigitInputFilter() {
		return new DigitInputFilter();
	}

	public static InputFilter createEmojiInputFilter() {
		return new EmojiInputFilter();
	}

	// The web pages' host: the system property shop.web.url (read on each call), or the given address.
	private static String webUrl() {
		return System.getProperty("shop.web.url", "http://api.service.example/");
	}

	/**
	 * The address is host + "api/v" + version + page name; a version of 3 gives
	 * ".../api/v3/help.jhtml". The host is read again on every call, so a later change to the
	 * property takes effect.
	 */
	public static String getHelpUrl(Context context) {
		return webUrl() + "api/v" + ApiVersion.getVersion(context) + "/help.jhtml";
	}

	public static String getUserUrl(Context context) {
		return webUrl() + "api/v" + ApiVersion.getVersion(context) + "/user.jhtml";
	}

	public static String getIntroUrl(Context context) {
		return webUrl() + "api/v" + ApiVersion.getVersion(context) + "/intr.jhtml";
	}

	/**
	 * The code for event, dynamic and push depends on the user type: type 1 gives 4/5/6, type 2
	 * gives 7/8/9, and any other type gives 1/2/3. Rebate is always 21 and local is always 20. A
	 * title that matches none of these gives -1.
	 */
	public static int resolveTabCode(Context context, String tab) {
		int ret = -1;
		// The user type is read once, before any title comparison.
		int userType = UserSession.getUserType();
		// Titles are compared with the localized resource strings, so tab must be the displayed
		// title in the current locale. A null tab throws NullPointerException.
		if (tab.equals(context.getString(R.string.event))) {
			switch (userType) {
			case 1:
				ret = 4;
				break;
			case 2:
				ret = 7;
				break;
			default:
				ret = 1;
				break;
			}
		} else if (tab.equals(context.getString(R.string.dynamic))) {
			switch (userType) {
			case 1:
				ret = 5;
				break;
			case 2:
				ret = 8;
				break;
			default:
				ret = 2;
				break;
			}
		} else if (tab.equals(context.getString(R.string.push))) {
			switch (userType) {
			case 1:
				ret = 6;
				break;
			case 2:
				ret = 9;
				break;
			default:
				ret = 3;
				break;
			}
		} else if (tab.equals(context.getString(R.string.rebate))) {
			ret = 21;
		} else if (tab.equals(context.getString(R.string.local))) {
			ret = 20;
		}
		return ret;
	}
	
	public static String loadDiscoverHtml(Context context, String content, boolean isNightMode, boolean isLarge) {
		String strContent = null;
		InputStream is;
		try {
			is = context.getResources().getAssets().open("discover.html");
			// The reader uses a buffer of 16384 chars.
			BufferedReader in = new BufferedReader(new InputStreamReader(is), 16384);
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				// readLine strips line terminators, so "\n" is added back to keep the template's
				// line structure.
				sb.append(line + "\n");
			}
			strContent = sb.toString();
			is.close();
			in.close();
			// Content is inserted before the color markers are replaced, so any marker text inside
			// the content is replaced as well.
			strContent = strContent.replace("<--@#$%discoverContent@#$%-->", content);
			if (isNightMode) {
				strContent = strContent.replace("<--@#$%colorfontsize@#$%-->", "color:#666666;")
				                       .replace("<--@#$%colorbackground@#$%-->", "background:#00000000");
			} else {
				strContent = strContent.replace("<--@#$%colorfontsize@#$%-->", "color:#666666;")
				                       .replace("<--@#$%colorbackground@#$%-->", "background:#00000000");
			}
		} catch (IOException e) {
			e.printStackTrace();
			// Null signals that the asset could not be read; callers must handle it.
			strContent = null;
		}
		return strContent;
	}

	public static void measureListHeight(ListView listView) {
		ListAdapter listAdapter;
		// Unwrapping the header adapter counts only data rows, so header and footer views add
		// nothing to the height.
		if (listView.getAdapter() instanceof HeaderViewListAdapter) {
			listAdapter = ((HeaderViewListAdapter) listView.getAdapter()).getWrappedAdapter();
		} else {
			listAdapter = listView.getAdapter();
		}
		int count = listAdapter.getCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			// Passing a null convertView makes the adapter build a fresh view for each row.
			View listItem = listAdapter.getView(i, null, listView);
			try {
				// A spec of 0 is MeasureSpec UNSPECIFIED with size 0, which gives each row its
				// natural height. A row whose measure throws adds nothing.
				listItem.measure(0, 0);
				totalHeight += listItem.getMeasuredHeight();
			} catch (Exception e) {
			}
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Three rows of 100px with a 2px divider give 300 + 2 * (3 - 1) = 304.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}

	/**
	 * from == 0 adds the footer and any other value removes it. The footer-count checks keep an
	 * add or remove from happening twice.
	 */
	public static void toggleFooterView(ListView listView, View footerView, int from) {
		if (listView == null || footerView == null) {
			return;
		}
		int footerViewsCount = listView.getFooterViewsCount();
		// For an XListView the expected footer counts are one higher (1 before adding, 2 before
		// removing) than for a plain ListView.
		if (listView instanceof XListView) {
			if (from == 0) {
				if (footerViewsCount == 1) {
					// The footer takes the list's current width and height, so it fills the
					// visible area. Before the first layout these values are 0.
					AbsListView.LayoutParams params = new AbsListView.LayoutParams(listView.getWidth(), listView.getHeight());
					footerView.setLayoutParams(params);
					listView.addFooterView(footerView, null, false);
				}
			} else {
				if (footerViewsCount == 2) {
					listView.removeFooterView(footerView);
				}
			}
		} else {
			if (from == 0) {
				if (footerViewsCount == 0) {
					AbsListView.LayoutParams params = new AbsListView.LayoutParams(listView.getWidth(), listView.getHeight());
					footerView.setLayoutParams(params);
					listView.addFooterView(footerView, null, false);
				}
			} else {
				if (footerViewsCount == 1) {
					listView.removeFooterView(footerView);
				}
			}
		}
	}

	/**
	 * Only an XListView is changed. from == 0 shows loadingView in place of moreView, and any
	 * other value puts moreView back and drops loadingView.
	 */
	public static void switchFooterView(ListView listView, View loadingView, TextView moreView, int from) {
		if (listView == null || loadingView == null) {
			return;
		}
		if (listView instanceof XListView) {
			if (from == 0) {
				// Both views are removed first so that re-adding never leaves a duplicate footer.
				listView.removeFooterView(moreView);
				listView.removeFooterView(loadingView);
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(listView.getWidth(), listView.getHeight());
				loadingView.setLayoutParams(params);
				listView.addFooterView(loadingView, null, false);
			} else {
				listView.removeFooterView(moreView);
				// moreView is added with the default selectable setting, unlike loadingView, which
				// is added as not selectable.
				listView.addFooterView(moreView);
				listView.removeFooterView(loadingView);
			}
		}
	}

	public static void installApk(String filePath, String apkFileName) {
		// The topmost activity from ActivityStack starts the installer. When the stack is empty,
		// nothing happens.
		Context context = ActivityStack.getInstance().peek();
		if (context != null) {
			Intent intent = new Intent();
			// NEW_TASK lets the installer start as its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(filePath, apkFileName)), "application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}

	public static boolean isAppInForeground(Context context) {
		boolean isInForeground = false;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the single most recent task is examined.
		List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(1);
		String packageName = context.getPackageName();
		ComponentName componentName;
		for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
			componentName = taskInfo.topActivity;
			// The app counts as in the foreground when either the top or the base activity of that
			// task belongs to this package.
			if (componentName.getPackageName().equals(packageName)) {
				isInForeground = true;
				break;
			}
			componentName = taskInfo.baseActivity;
			if (componentName.getPackageName().equals(packageName)) {
				isInForeground = true;
				break;
			}
		}
		return isInForeground;
	}

}
