/*
 * Builds the app's modal dialogs. Each method inflates a layout, sizes it to three quarters of
 * AppConfig.screenWidth, makes it non-cancelable and shows it. It then hands the dialog and any
 * callback to a small listener or delayed task that acts on a button press or a timeout. The
 * loading and update dialogs take the top activity from ActivityStack and do nothing if there is
 * none. The cancel-reason dialog keeps its selection in two static fields shared with
 * CancelLabelItemClickListener, CancelConfirmListener and ResetDismissListener, so two such
 * dialogs open at once would share one selection.
 */
package com.welvatia.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.adapter.CancelLabelAdapter;
import com.welvatia.base.app.ActivityStack;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.ActivityCallback;
import com.welvatia.base.callback.StateCallback;
import com.welvatia.base.callback.StringCallback;
import com.welvatia.base.callback.ViewClickCallback;
import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.response.ShopRobRespModel;
import com.welvatia.base.model.response.StatisticRespModel;

import java.util.List;

public class DialogUtil {

	/**
	 * Shared state of the cancel-reason dialog; -1 means nothing selected. Opening the dialog,
	 * CancelConfirmListener and ResetDismissListener reset these.
	 */
	static int selectedPosition = -1;
	static int selectedLabelId = -1;

	/**
	 * 只有一个按钮、点击后退出应用的对话框
	 */
	@SuppressLint("InflateParams")
	public static void showLoadingDialog()
	{
		// The dialog needs an activity window; with an empty stack the call returns without
		// showing anything.
		Activity activity = ActivityStack.getInstance().peek();
		if (activity != null)
		{
			View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
			final Dialog dialog = new Dialog(activity, R.style.dialog);
			// Width is 75% of the screen, e.g. 1080 px gives 810 px; height follows the content.
			dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
			// The back key cannot close the dialog, so its buttons are the only way out.
			dialog.setCancelable(false);
			dialog.show();
			// 获取控件
			view.findViewById(R.id.cancal).setVisibility(View.GONE);
			// With the cancel button and its divider hidden, the confirm button is the only one
			// left.
			view.findViewById(R.id.lin_v).setVisibility(View.GONE);
			TextView message = (TextView) view.findViewById(R.id.title);
			message.setText(R.string.data_check_failed);
			view.findViewById(R.id.sure).setOnClickListener(new ExitAppClickListener(dialog));
		}
	}
	
	/**
	 * 带确认和删除按钮的对话框
	 *
	 * @param context
	 * @param callback
	 * @param status
	 */
	public static void showConfirmDialog(Context context, final StringCallback callback, final String status)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 设置提示语
		TextView message = view.findViewById(R.id.title);
		message.setText(status);
		// 删除订单
		Button yesButton = view.findViewById(R.id.sure);
		// The status string serves twice: as the shown message and as the value passed with the
		// callback to the confirm listener.
		yesButton.setOnClickListener(new CallbackClickListener(dialog, callback, status));
		// 取消
		Button noButton = view.findViewById(R.id.cancal);
		noButton.setOnClickListener(new DialogDismissListener(dialog));
	}

	/**
	 * 自动隐藏的对话框
	 *
	 * @param context
	 * @param
	 */
	@SuppressLint("InflateParams")
	public static void showAutoDismissDialog(Context context, final StateCallback callback)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_pass, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 获取控件
		TextView message = view.findViewById(R.id.modify_title);
		// No buttons are wired; ConfirmTask gets the dialog and callback and runs on the message
		// view's queue 3000 ms after showing.
		message.postDelayed(new ConfirmTask(dialog, callback), 3000);
	}

	@SuppressLint("InflateParams")
	public static void showShopRobDialog(Context context, ShopRobRespModel record, final StateCallback callback)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_rob, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 获取控件
		TextView accept = view.findViewById(R.id.rob_content);
		accept.setText(record.getAccept());
		// The result code is read once here; the confirm button and the 3-second ShopRobResultTask
		// both get the dialog and callback, so both may act on the same dialog.
		final int status = record.getCode();
		View yesButton = view.findViewById(R.id.rob_ok);
		yesButton.setOnClickListener(new ConfirmClickListener(dialog, status, callback));
		accept.postDelayed(new ShopRobResultTask(dialog, record, callback), 3000);
	}

	public static void showMessageDialog(Context context, final String message, final StateCallback callback)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 设置提示语
		TextView txtMsg = view.findViewById(R.id.title);
		txtMsg.setText(message);
		// 确认
		Button btnConfirm = view.findViewById(R.id.sure);
		// Confirm goes to ConfirmIfSetClickListener with the callback, while DialogDismissListener
		// gets only the dialog and never the callback.
		btnConfirm.setOnClickListener(new ConfirmIfSetClickListener(dialog, callback));
		// 取消
		final Button btnCancel = view.findViewById(R.id.cancal);
		btnCancel.setOnClickListener(new DialogDismissListener(dialog));
	}

	public static void showAlertDialog(Context context, final String message, final ActivityCallback callback)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 设置提示语
		TextView txtMsg = view.findViewById(R.id.title);
		txtMsg.setText(message);
		// 确认
		Button btnConfirm = view.findViewById(R.id.sure);
		// Same layout as showMessageDialog, but confirm reports to an ActivityCallback through
		// AlertConfirmListener.
		btnConfirm.setOnClickListener(new AlertConfirmListener(dialog, callback));
		// 取消
		final Button btnCancel = view.findViewById(R.id.cancal);
		btnCancel.setOnClickListener(new DialogDismissListener(dialog));
	}

	public static void showTwoButtonDialog(Context context, final String confirmMessage, final String confirmButton, final StringCallback callback, final boolean justDismiss)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		final Button btnConfirm = view.findViewById(R.id.sure);
		Button btnCancel = view.findViewById(R.id.cancal);
		TextView txtMsg = view.findViewById(R.id.title);
		TextView txtLine = view.findViewById(R.id.lin_v);
		//设置参数
		txtMsg.setText(confirmMessage);
		btnConfirm.setText(confirmButton);
		btnConfirm.setOnClickListener(new DialogConfirmListener(dialog, callback));
		btnCancel.setOnClickListener(new DialogDismissListener(dialog));
		// A true justDismiss shows the cancel button and its divider; false leaves confirm as the
		// only button.
		if (justDismiss) {
			txtLine.setVisibility(View.VISIBLE);
			btnCancel.setVisibility(View.VISIBLE);
		} else {
			txtLine.setVisibility(View.GONE);
			btnCancel.setVisibility(View.GONE);
		}
	}

	/**
	 * labels must not be null, since its size is read below; type, orderId and view are not used
	 * here but are passed through to the callback once a reason is confirmed.
	 */
	public static void showCancelReasonDialog(Context context, String message, String yesStr, String noStr, int type, String orderId, List<CancelLabelModel> labels, ViewClickCallback callback, View view)
	{
		View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_reason, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		TextView yesButton = dialogView.findViewById(R.id.sure);
		TextView noButton = dialogView.findViewById(R.id.cancal);
		TextView txtLine = dialogView.findViewById(R.id.lin_v);
		TextView txtMessage = dialogView.findViewById(R.id.cancel_title);
		GridView gridView = dialogView.findViewById(R.id.cancel_grid);
		//设置参数
		if (!TextUtils.isEmpty(message))
		{
			// The title is shown only for a non-empty message; otherwise it keeps the visibility
			// the layout gives it.
			txtMessage.setText(message);
			txtMessage.setVisibility(View.VISIBLE);
		}
		int count = labels.size();
		// Clears every label's flag and the shared selection, so no reason appears or stays
		// selected on open.
		for (int i = 0; i < count; i++)
		{
			labels.get(i).setFlag(false);
		}
		selectedPosition = -1;
		selectedLabelId = -1;
		// The adapter is created after the flags and shared fields are cleared, so the grid starts
		// from that state.
		CancelLabelAdapter adapter = new CancelLabelAdapter(context, R.layout.item_cancel_label, labels);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new CancelLabelItemClickListener(adapter));
		yesButton.setText(yesStr);
		yesButton.setVisibility(View.VISIBLE);
		// orderId reaches the callback as its content argument and view as its anchor.
		yesButton.setOnClickListener(new CancelConfirmListener(context, callback, dialog, type, orderId, view));
		// With an empty noStr the cancel button and divider are hidden, and since the dialog is
		// not cancelable it can then close only through confirm with a reason chosen and a
		// non-null callback.
		if (!TextUtils.isEmpty(noStr))
		{
			noButton.setText(noStr);
			noButton.setOnClickListener(new ResetDismissListener(dialog));
		} else
		{
			txtLine.setVisibility(View.GONE);
			noButton.setVisibility(View.GONE);
		}
	}

	@SuppressLint("InflateParams")
	public static void showPriceDialog(Context context, String code, String price, String msg, StateCallback callback)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_with_drawal, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		// 设置参数
		TextView codeText = view.findViewById(R.id.card);
		TextView priceText = view.findViewById(R.id.money);
		TextView msgText = view.findViewById(R.id.to_accont_time);
		codeText.setText(code);
		// The price is shown after a yuan sign, e.g. "12.50" becomes "￥12.50".
		priceText.setText("￥" + price);
		msgText.setText(msg);
		View yes = view.findViewById(R.id.with_draw_over);
		// The single button passes the dialog and callback to ConfirmOnlyClickListener.
		yes.setOnClickListener(new ConfirmOnlyClickListener(dialog, callback));
	}
	
	public static void showJumpDialog(Context context, String msg, String yesString, boolean status, Class<?> cls)
	{
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
		final Dialog dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(false);
		dialog.show();
		final Button yes = view.findViewById(R.id.sure);
		final Button no = view.findViewById(R.id.cancal);
		TextView message = view.findViewById(R.id.title);
		final TextView line = view.findViewById(R.id.lin_v);
		message.setText(msg);
		yes.setText(yesString);
		// Confirm passes the target class and context to ActivityLaunchClickListener.
		yes.setOnClickListener(new ActivityLaunchClickListener(dialog, cls, context));
		no.setOnClickListener(new DialogDismissListener(dialog));
		// A true status shows the cancel button and divider; false hides both.
		if (status)
		{
			line.setVisibility(View.VISIBLE);
			no.setVisibility(View.VISIBLE);
		} else
		{
			line.setVisibility(View.GONE);
			no.setVisibility(View.GONE);
		}
	}

	public static void showUpdateDialog(StatisticRespModel record, Handler handler)
	{
		Activity activity = ActivityStack.getInstance().peek();
		if (activity != null)
		{
			String path = record.getPath();
			// An empty download path means no dialog is shown at all.
			if (!TextUtils.isEmpty(path))
			{
				View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
				final Dialog dialog = new Dialog(activity, R.style.dialog);
				dialog.setContentView(view, new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
				dialog.setCancelable(false);
				dialog.show();
				// 设置参数
				String msg = TextUtils.isEmpty(record.getMsg()) ? "更新" : record.getMsg();
				Button yes = view.findViewById(R.id.sure);
				Button no = view.findViewById(R.id.cancal);
				TextView txtMsg = view.findViewById(R.id.title);
				TextView line = view.findViewById(R.id.lin_v);
				WebView web = view.findViewById(R.id.wv_update);
				txtMsg.setVisibility(View.GONE);
				web.setVisibility(View.VISIBLE);
				web.setBackgroundColor(Color.TRANSPARENT);// 设置背景透明 
				String html = AppHelper.loadDiscoverHtml(activity, msg, true, false);
				// With a null base URL the HTML is loaded as data with UTF-8 encoding.
				web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
				// isUpde picks the buttons: 1 gives "退出" and "立即升级", 2 gives "忽略" and "立即升级", and
				// any other value gives a single "知道了" button.
				final int status = record.getIsUpde();
				if (status == 1)
				{
					no.setText("退出");
					yes.setText("立即升级");
				} else if (status == 2)
				{
					no.setText("忽略");
					yes.setText("立即升级");
				} else 
				{
					yes.setText("知道了");
					no.setVisibility(View.GONE);
					line.setVisibility(View.GONE);
				}
				// Both listeners receive the status code, so button behavior can differ by update
				// kind; only the yes button gets the activity and path.
				yes.setOnClickListener(new UpdateClickListener(dialog, status, activity, path));
				no.setOnClickListener(new UpdateDeclineClickListener(dialog, status));
			}
		}
	}
}
