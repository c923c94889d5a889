/*
 * Binds order rows for the signed-in user type. The constructor chooses the status label array and
 * reads the padding and thumbnail size. Unless mode is 20, convert sets the time, count and price,
 * and a horizontal thumbnail list sized to its images. It then hands the buttons to the buyer
 * binder for user type 0 and to the seller binder otherwise. Each binder maps the status string to
 * a label index and to visible buttons. One OrderButtonClickListener per row reports every tap
 * with the row position and a status. Thumbnail taps go to OrderItemClickListener, which starts an
 * activity.
 */
package com.welvatia.base.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.OrderModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.DateUtil;

import java.util.List;

public class OrderAdapter extends SimpleListAdapter<OrderModel> {
	/**
	 * Buyer labels are indexed 0 to 8 and seller labels 0 to 6, so each array needs that many
	 * entries.
	 */
	private String[] statusLabels;

	/**
	 * A mode of 20 makes convert skip all binding.
	 */
	private int mode = -1;

	public OrderAdapter(Context ctx, int layoutId, List<OrderModel> records, int mode) {
		super(ctx, layoutId, records);
		this.mode = mode;
		if (UserSession.getUserType() == 0) {
			statusLabels = context.getResources().getStringArray(R.array.order_status_items);
		} else {
			statusLabels = context.getResources().getStringArray(R.array.order_status_items_seller);
		}

		horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.list_horizontal_padding);
		imageSize = context.getResources().getDimensionPixelSize(R.dimen.home_img_size);
	}

	/**
	 * This initializer runs before the constructor body, so the dimension set in the constructor
	 * is not reset to 0.
	 */
	int horizontalPadding = 0;

	int imageSize = 0;

	/*
	 * 设置买家端的按钮
	 */
	private void bindBuyerButtons(ViewHolder h, OrderModel t) {
		// 8 is the label for any status outside "0" to "7"; statuses "0" to "7" use their own
		// digit as the index.
		int labelIndex = 8;
		String state = t.getOrderStatus();
		// One listener serves all three buttons and the goods area; the tapped view passed to
		// onChildClick tells them apart.
		OrderButtonClickListener bcListener = new OrderButtonClickListener(this, h.getPosition());

		TextView operation0Btn = h.findView(R.id.btn_operation0);
		TextView operation1Btn = h.findView(R.id.btn_operation1);
		TextView operation2Btn = h.findView(R.id.btn_operation2);
		View operationGroup = h.findView(R.id.order_operation_children);
		operationGroup.setVisibility(View.VISIBLE);

		// The buttons are reset before the status branch, so a recycled row loses the last order's
		// extra buttons, disabled state and gray background.
		operation1Btn.setVisibility(View.GONE);
		operation2Btn.setVisibility(View.GONE);
		operation0Btn.setVisibility(View.VISIBLE);
		operation0Btn.setText(R.string.btn_view_detail);
		bcListener.setOrderStatus(state);
		operation0Btn.setEnabled(true);
		operation0Btn.setBackgroundResource(R.drawable.orange_button_selector);
		operation0Btn.setOnClickListener(bcListener);
		h.setOnClickListener(R.id.goods_container, bcListener);

		// equals is called on the status, so a null status throws NullPointerException.
		if (state.equals("0")) {
			labelIndex = 0;
		}
		else if (state.equals("1")) {
			labelIndex = 1;
		}
		else if (state.equals("2")) {
			labelIndex = 2;
			operation1Btn.setText(R.string.btn_confirm_delivered);
			operation1Btn.setVisibility(View.VISIBLE);
			operation1Btn.setOnClickListener(bcListener);
		}
		else if (state.equals("3")) {
			labelIndex = 3;
		}
		else if (state.equals("4")) {
			labelIndex = 4;
			operation1Btn.setText(R.string.btn_contact_distributor);
			operation1Btn.setVisibility(View.VISIBLE);
			operation1Btn.setOnClickListener(bcListener);
			operation2Btn.setText(R.string.btn_confirm_cancel_order);
			operation2Btn.setVisibility(View.VISIBLE);
			operation2Btn.setOnClickListener(bcListener);
			// In status "4", the detail button works only when isCancel is 1; any other value
			// disables it and grays it out.
			operation0Btn.setEnabled(t.getIsCancel() == 1);
			if (t.getIsCancel() != 1) {
				operation0Btn.setBackgroundResource(R.drawable.gray_button_selector);
			}
		}
		else if (state.equals("5")) {
			labelIndex = 5;
			operation0Btn.setText(R.string.btn_wrong_receive_code);
		}
		else if (state.equals("6")) {
			labelIndex = 6;
			// A status of "6" hides every button, leaving only the label.
			operationGroup.setVisibility(View.GONE);
		}
		else if (state.equals("7")) {
			labelIndex = 7;
			operation1Btn.setText(R.string.btn_priority_borrow_money);
			operation1Btn.setVisibility(View.VISIBLE);
			operation1Btn.setOnClickListener(bcListener);
			// A status of "7" shows only the borrow button in place of the detail button.
			operation0Btn.setVisibility(View.GONE);
		}
		h.setText(R.id.order_status, statusLabels[labelIndex]);
		h.setOnClickListener(R.id.goods_container, bcListener);
	}

	private void bindSellerButtons(ViewHolder h, OrderModel t) {
		String state = t.getOrderStatus();
		OrderButtonClickListener bcListener = new OrderButtonClickListener(this, h.getPosition());
		TextView operation0Btn = h.findView(R.id.btn_operation0);
		TextView operation1Btn = h.findView(R.id.btn_operation1);
		TextView operation2Btn = h.findView(R.id.btn_operation2);
		TextView receiveCodeView = h.findView(R.id.tv_order_code);
		TextView receiveCodeEdit = h.findView(R.id.et_order_code);
		View operationGroup = h.findView(R.id.order_operation_children);
		operationGroup.setVisibility(View.VISIBLE);
		// Everything starts hidden, disabled, empty or in its base color, so recycled rows lose the
		// previous order's state.
		receiveCodeView.setVisibility(View.GONE);
		receiveCodeEdit.setVisibility(View.GONE);
		operation1Btn.setVisibility(View.GONE);
		operation2Btn.setVisibility(View.GONE);
		operation0Btn.setVisibility(View.GONE);
		operation0Btn.setTextColor(context.getResources().getColor(R.color.black_color));
		operation0Btn.setBackgroundResource(R.drawable.orange_button_selector);
		receiveCodeEdit.setEnabled(false);
		receiveCodeEdit.setText("");

		int labelIndex;
		bcListener.setOrderStatus(state);
		// Seller statuses map as "2" to 0, "3" to 1, "4" to 2, "5" to 3, "6" to 4 and "7" to 5;
		// anything else, "0" and "1" included, uses label 6.
		if (state.equals("2")) {
			labelIndex = 0;
			operation2Btn.setText(R.string.btn_seller_cancel_order);
			operation2Btn.setVisibility(View.VISIBLE);
			operation2Btn.setOnClickListener(bcListener);
		}
		else if (state.equals("3")) {
			labelIndex = 1;
			// Any nonzero user type gets the seller binding, but only type 1 gets the cancel
			// button in status "3".
			if (UserSession.getUserType() == 1) {
				operation2Btn.setText(R.string.btn_seller_cancel_order);
				operation2Btn.setVisibility(View.VISIBLE);
				operation2Btn.setOnClickListener(bcListener);
			}
			operation1Btn.setText(R.string.btn_contact_buyer);
			operation1Btn.setOnClickListener(bcListener);
			operation1Btn.setVisibility(View.VISIBLE);

		}
		else if (state.equals("4")) {
			labelIndex = 2;
			receiveCodeEdit.setEnabled(true);
			operation1Btn.setText(R.string.btn_confirm_receive);
			operation1Btn.setVisibility(View.VISIBLE);
			// The code field travels on the button's tag, so the click handler can read the code
			// that was typed in.
			operation1Btn.setTag(receiveCodeEdit);
			// The click for confirming receipt reports an empty status instead of "4".
			bcListener.setOrderStatus("");
			operation1Btn.setOnClickListener(bcListener);
			// Input is limited to digits by the helper filter and to 4 characters.
			InputFilter[] inputFilters = new InputFilter[] { AppHelper.createDigitInputFilter(),
					new InputFilter.LengthFilter(4) };
			receiveCodeEdit.setFilters(inputFilters);
			receiveCodeView.setVisibility(View.VISIBLE);
			receiveCodeEdit.setVisibility(View.VISIBLE);
		}
		else if (state.equals("5")) {
			labelIndex = 3;
			operation0Btn.setText(R.string.btn_wrong_receive_code);
			operation0Btn.setOnClickListener(bcListener);
			operation0Btn.setVisibility(View.VISIBLE);
			// The stored code is shown with a trailing space; the field stays disabled from the
			// reset, so it only displays the code.
			receiveCodeEdit.setText(t.getReceiveCode() + " ");
			receiveCodeView.setVisibility(View.VISIBLE);
			receiveCodeEdit.setVisibility(View.VISIBLE);
		}
		else if (state.equals("6")) {
			labelIndex = 4;
			operationGroup.setVisibility(View.GONE);
		}
		else if (state.equals("7")) {
			labelIndex = 5;
			operation1Btn.setText(R.string.btn_priority_borrow_money);
			operation1Btn.setVisibility(View.VISIBLE);
			operation1Btn.setOnClickListener(bcListener);
			receiveCodeEdit.setText(t.getReceiveCode() + " ");
			receiveCodeView.setVisibility(View.VISIBLE);
			receiveCodeEdit.setVisibility(View.VISIBLE);
		} else {
			labelIndex = 6;
		}
		h.setText(R.id.order_status, statusLabels[labelIndex]);
		h.setOnClickListener(R.id.goods_container, bcListener);
	}

	@Override
	protected void convert(ViewHolder h, OrderModel t) {
		if (mode != 20) {
			h.setText(R.id.order_time, DateUtil.formatDateTime(t.getCreateTime()));
			h.setText(R.id.order_amount_txt, context.getString(R.string.order_total_number, t.getTotalNumber()));
			h.setText(R.id.order_cost_content_txt, context.getString(R.string.price_format, t.getTotalPay()));

			RecyclerView goodsRecycler = h.findView(R.id.order_goods_thumb);
			// Each bind builds a new thumbnail adapter and layout manager for this order's images.
			OrderImgAdapter imgAdapter = new OrderImgAdapter(context, R.layout.order_goods_item, t.getGoodsImgList());
			imgAdapter.setItemClickListener(new OrderItemClickListener(this, t));
			goodsRecycler.setAdapter(imgAdapter);
			goodsRecycler.setItemAnimator(new DefaultItemAnimator());
			goodsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
			goodsRecycler.setHasFixedSize(true);
			ViewGroup.LayoutParams goodsThumbParams = goodsRecycler.getLayoutParams();
			// The strip is as wide as its images but no wider than the screen minus the padding.
			// With a 1080 screen, 60 padding and 200-pixel images, 3 images give 600, while 6 give
			// 1200, capped at 1020. A null or empty list leaves it 0 by 0.
			int actualWidth = 0;
			if (t.getGoodsImgList() != null) {
				int capacity = t.getGoodsImgList().size();
				if (capacity > 0) {
					int maxWidth = AppConfig.screenWidth - horizontalPadding;
					actualWidth = capacity * imageSize;
					if (actualWidth < maxWidth) {
						goodsThumbParams.width = actualWidth;
					} else {
						goodsThumbParams.width = maxWidth;
					}
					goodsThumbParams.height = imageSize;
				} else {
					goodsThumbParams.width = actualWidth;
					goodsThumbParams.height = actualWidth;
				}

			} else {
				goodsThumbParams.width = actualWidth;
				goodsThumbParams.height = actualWidth;
			}
			goodsRecycler.setLayoutParams(goodsThumbParams);

			// 设置不同状态下的按钮
			if (UserSession.getUserType() == 0) {
				bindBuyerButtons(h, t);
			} else {
				bindSellerButtons(h, t);
			}
		}
	}

}
