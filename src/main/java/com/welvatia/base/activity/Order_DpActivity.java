/*
 * Shows an order's review page and, unless the screen is only for viewing, lets the user toggle
 * labels and send them. initData and onReload ask the presenter for the page of the "order_no"
 * extra, and OrderDpCallback gets the results. fillLabels builds the label rows. Group 1 labels
 * record their state in selectedLabels under id position + 1, and submitAssess reads that back
 * against presenter.dpModel's label list to build the request. showPopup shows the reply's packet
 * and starts a thread that later removes its hint row; onDestroy dismisses a popup that is still
 * showing.
 */
package com.welvatia.base.activity;

import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.beans.Order_assessBean;
import com.welvatia.base.beans.Order_assessItem;
import com.welvatia.base.model.OrderDpItem;
import com.welvatia.base.model.OrderDpModel;
import com.welvatia.base.presenter.OrderAssessPresenter;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 评价。Loads "order/assessPage" for the "order_no" extra, lets the user pick labels and submits
 * them with "order/assess". With the "isLook" extra the review is only shown.
 */
public class Order_DpActivity extends BaseActivity<OrderAssessPresenter> implements View.OnClickListener {

	boolean isLook;
	/**
	 * Set when the submit button sends the review; OrderDpCallback then closes the screen.
	 */
	boolean submitting;
	View submitButton;
	TextView shopNameText, titleText, hintText;
	ImageView shopAvatar;
	LinearLayout labelLayout, userLabelLayout;
	PopupWindow popupWindow;
	/**
	 * Selection of the labels of group 1, keyed by the label view's id (position + 1).
	 */
	SparseBooleanArray selectedLabels = new SparseBooleanArray();
	/**
	 * Label text colours read once in initViews; fillLabels gives selectedColor to labels already
	 * marked in selectedLabels.
	 */
	int normalColor, selectedColor;

	@Override
	public Object getContent() {
		return R.layout.activity_order_dp;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.assess_title);
		isLook = getIntent().getBooleanExtra("isLook", false);
		shopAvatar = findView(R.id.dp_shop_avatar);
		shopNameText = findView(R.id.dp_shop_name);
		titleText = findView(R.id.dp_title);
		hintText = findView(R.id.dp_hint);
		labelLayout = findView(R.id.dp_label_layout);
		userLabelLayout = findView(R.id.dp_user_label_layout);
		submitButton = findView(R.id.dp_submit);
		normalColor = getResources().getColor(R.color.assess_label_normal);
		selectedColor = getResources().getColor(R.color.assess_label_selected);
		// Every presenter result for this screen goes to OrderDpCallback, which holds this
		// activity.
		presenter.setListener(new OrderDpCallback(this));
		if (isLook) {
			// Viewing only: labels can't be toggled and nothing is submitted.
			presenter.assessEnabled = false;
			submitButton.setVisibility(View.GONE);
		}
		// Set in both modes; when viewing only, the button is GONE and cannot be clicked.
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		presenter.loadAssessPage(getIntent().getStringExtra("order_no"));
	}

	@Override
	protected Class<OrderAssessPresenter> getPresenterClass() {
		toolbarStyle = 1;
		return OrderAssessPresenter.class;
	}

	@Override
	public void onReload() {
		super.onReload();
		presenter.loadAssessPage(getIntent().getStringExtra("order_no"));
	}

	/**
	 * Group 1 fills layout with the labels to pick (model.labelList), group 2 with the labels
	 * given so far (model.userLabelList); three labels a row.
	 */
	void fillLabels(int group, OrderDpModel model, LinearLayout layout) {
		// Cleared first, so filling again after a reload does not add the rows a second time.
		layout.removeAllViews();
		List<OrderDpItem> items = group == 1 ? model.getLabelList() : model.getUserLabelList();
		if (items == null) {
			return;
		}
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			// A new row starts at every third item; for example, 7 labels give rows starting at i
			// = 0, 3 and 6, holding 3, 3 and 1 labels.
			if (i % 3 == 0) {
				row = new LinearLayout(this);
				layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			OrderDpItem item = items.get(i);
			// Inflated with the row as parent only for its layout params; it is attached later, by
			// row.addView.
			TextView label = (TextView) getLayoutInflater().inflate(R.layout.item_assess_label, row, false);
			label.setText(StringUtils.formatText(item.getName()));
			if (group == 1) {
				// Ids start at 1 to match the keys of selectedLabels, so the label at position 0
				// has id 1.
				label.setId(i + 1);
				// Restores the selected look when the labels are filled again, for example after a
				// reload.
				if (selectedLabels.get(i + 1)) {
					label.setBackgroundResource(R.drawable.choose_text);
					label.setTextColor(selectedColor);
				}
				// Only group 1 labels react to clicks; group 2 labels are display only.
				label.setOnClickListener(new OrderDpItemClickListener(this, label, item));
			}
			row.addView(label);
		}
	}

	/**
	 * Shows the packet of the assessment reply. The title row goes after 3 s; share and close
	 * both end the screen. cancelable lets a touch outside dismiss the popup.
	 */
	void showPopup(Map<String, String> packetMap, boolean cancelable) {
		// Inflated without a parent because the PopupWindow holds the view.
		View view = getLayoutInflater().inflate(R.layout.popup_assess_packet, null);
		LinearLayout hintLayout = view.findViewById(R.id.packet_hint_layout);
		((TextView) view.findViewById(R.id.packet_title)).setText(packetMap.get("packTitle"));
		((TextView) view.findViewById(R.id.packet_text)).setText(packetMap.get("packText"));
		Glide.with(this).load(packetMap.get("packImg")).placeholder(R.drawable.share_red).a()
				.into(view.findViewById(R.id.packet_image));
		view.findViewById(R.id.packet_share).setOnClickListener(new OrderDpShareListener(this, hintLayout, packetMap));
		view.findViewById(R.id.packet_close).setOnClickListener(new OrderDpDismissListener(this));
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// With cancelable false, the popup neither takes focus nor closes on an outside touch, so
		// only the share and close buttons end it.
		popupWindow.setOutsideTouchable(cancelable);
		popupWindow.setFocusable(cancelable);
		popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		// The removal runs on its own thread so the delay does not block the main thread.
		new Thread(new DelayRemoveViewsRunnable(this, hintLayout)).start();
	}

	private void submitAssess() {
		// Before the page has loaded there is no model, and the submit button does nothing.
		OrderDpModel model = presenter.dpModel;
		if (model == null) {
			return;
		}
		List<Order_assessItem> labels = new ArrayList<Order_assessItem>();
		List<OrderDpItem> items = model.getLabelList();
		// Index i matches label id i + 1. For example, with ids 1 and 3 selected, items 0 and 2
		// are sent with their id and name.
		for (int i = 0; items != null && i < items.size(); i++) {
			if (selectedLabels.get(i + 1)) {
				Order_assessItem label = new Order_assessItem();
				label.setId(items.get(i).getId());
				label.setName(items.get(i).getName());
				labels.add(label);
			}
		}
		Order_assessBean bean = new Order_assessBean();
		bean.setLabelList(labels);
		bean.setOrderNo(getIntent().getStringExtra("order_no"));
		bean.setShopId(model.getShopId());
		// The same type as the page request: 2 for a customer, 1 for a shop owner or rider.
		bean.setType(UserSession.getUserType() == 0 ? 2 : 1);
		submitting = true;
		presenter.submitAssess(bean);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.dp_submit:
			submitAssess();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the window goes away, so the popup does not outlive the activity.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		super.onDestroy();
	}
}
