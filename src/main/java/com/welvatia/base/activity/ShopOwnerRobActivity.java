/*
 * Shows one order for a merchant to accept: the pickup address and distance, the goods list, the
 * fee lines, and rows for creation time, delivery time and remark. The order number comes from the
 * "order_no" extra, both at start and again in onNewIntent. The result of loadOrderInfo arrives in
 * onObject as an Order_infoModel. Accepting goes through presenter.acceptOrder, and its
 * ShopRobRespModel result opens a dialog. The accept button's state depends on the presenter's
 * infoLoaded and accepted flags and on the order's isAccept value, and an ifCheck of 2 blocks
 * acceptance with a toast.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.adapter.OrderFlowAdapter;
import com.welvatia.base.adapter.RobOtherAdapter;
import com.welvatia.base.model.OrderFlowGoodsItem;
import com.welvatia.base.model.Order_infoModel;
import com.welvatia.base.model.RobOtherModel;
import com.welvatia.base.model.response.ShopRobRespModel;
import com.welvatia.base.presenter.OrderPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.DateUtil;
import com.welvatia.base.util.DialogUtil;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家接单页
 */
public class ShopOwnerRobActivity extends BaseActivity<OrderPresenter>
		implements View.OnClickListener {
	private MyListView goodsList;
	private MyListView otherList;
	private TextView addressText;
	private TextView distanceText;
	private TextView robButton;
	/**
	 * Read from the "order_no" extra and passed to the presenter as it is, including null when the
	 * extra is missing.
	 */
	String orderNo;
	private List<OrderFlowGoodsItem> goodsItems;
	private List<RobOtherModel> otherItems;
	private OrderFlowAdapter goodsAdapter;
	private RobOtherAdapter otherAdapter;
	private TextView expressText;
	private TextView expressPriceText;
	private TextView tipPriceText;
	private TextView platformFeeText;
	private TextView payPriceText;
	private TextView goodsCountText;
	private TextView orderNoText;

	/**
	 * Taken from the last loaded order. It defaults to 0, so a click that comes before any order
	 * loads is not blocked by the ifCheck test.
	 */
	private int ifCheck;
	/**
	 * One span instance, created once, is reused by every call to bindOrderDetail.
	 */
	private ForegroundColorSpan highlightSpan;

	public Object getContent() {
		return R.layout.activity_robbing_order;
	}

	protected void initViews() {

		setTitleRes(R.string.shopowner_rob);
		setEnabled(false);

		orderNo = getIntent().getStringExtra("order_no");

		goodsList = findView(R.id.shop_rob_goods_list);
		addressText = findView(R.id.rob_from_addr);
		distanceText = findView(R.id.rob_from_distance);

		otherList = findView(R.id.shop_rob_fee_list);
		expressText = findView(R.id.rob_tv_send_clock);
		expressPriceText = findView(R.id.rob_tv_send_fee);
		tipPriceText = findView(R.id.rob_tv_pack_fee);
		platformFeeText = findView(R.id.rob_tv_app_fee);
		payPriceText = findView(R.id.rob_tv_paid_fee);
		goodsCountText = findView(R.id.rob_tv_goods_count);
		orderNoText = findView(R.id.rob_tv_order_no);

		robButton = findView(R.id.btn_rob_order);
		robButton.setOnClickListener(this);

		goodsItems = new ArrayList<OrderFlowGoodsItem>();
		otherItems = new ArrayList<RobOtherModel>();

		goodsAdapter = new OrderFlowAdapter(this, R.layout.item_order_flow_goods, goodsItems);
		goodsList.setAdapter(goodsAdapter);

		otherAdapter = new RobOtherAdapter(this, R.layout.item_rob_others, otherItems);
		otherList.setAdapter(otherAdapter);

		highlightSpan = new ForegroundColorSpan(getResources().getColor(R.color.red));

		presenter.loadOrderInfo(orderNo);
	}

	/**
	 * Sums getGoodsNumber over all items and copies them into the adapter's list; for example,
	 * items with 2 and 3 pieces return 5. A null list clears the goods and returns 0. The list
	 * height is measured after notifyDataSetChanged, so it covers the new rows.
	 */
	private int bindGoods(List<OrderFlowGoodsItem> models) {
		int goodsCount = 0;
		goodsItems.clear();
		if (models != null) {
			int size = models.size();
			for (int i = 0; i < size; i++)
				goodsCount += models.get(i).getGoodsNumber();
			goodsItems.addAll(models);
		}
		goodsAdapter.notifyDataSetChanged();
		AppHelper.measureListHeight(goodsList);
		return goodsCount;
	}

	private void bindOrderDetail(Order_infoModel model, int goodsCount) {

		// 配送要求,配送费,打包费,平台服务费,实付款,商品数量
		SpannableString expressSpan = new SpannableString(getString(
				R.string.order_db_delivery_time, model.getExpressText()));
		// Colors the last N characters, where N is the length of the express text. That matches
		// the express text only when its placeholder ends the formatted string. For example, with
		// a 20-character string and 5-character express text, the span covers positions 15 to 20.
		expressSpan.setSpan(
				highlightSpan,
				expressSpan.length() - model.getExpressText().length(),
				expressSpan.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		expressText.setText(expressSpan);
		// Math.abs drops the sign, so an express price of -5 is shown the same as 5.
		expressPriceText.setText("￥" + Math.abs(model.getExpressPrice()));
		tipPriceText.setText("￥" + model.getTipPrice());
		platformFeeText.setText("￥" + model.getPlatExprPrice());
		payPriceText.setText("￥" + model.getPayPrice());
		goodsCountText.setText(getString(R.string.order_db_goods_count, goodsCount));
		orderNoText.setText(getString(R.string.rob_order_no, model.getOrderNo()));

		otherItems.clear();
		RobOtherModel item = new RobOtherModel();
		item.setTitle(getString(R.string.order_other_create));
		// A non-empty create time must parse as a long; text that does not parse throws
		// NumberFormatException, which is not caught here.
		item.setContent(TextUtils.isEmpty(model.getCreateTime()) ? "" : DateUtil
				.formatDateTime(Long.parseLong(model.getCreateTime())));
		otherItems.add(item);

		// The delivery and remark rows follow the same pattern of cloning with a fallback, and
		// both title and content are overwritten.
		RobOtherModel deliveryItem = item.clone();
		if (deliveryItem == null)
			deliveryItem = new RobOtherModel();
		deliveryItem.setTitle(getString(R.string.order_other_delivery));
		deliveryItem.setContent(DateUtil.formatDateTime(model.getUserDeliveryTime()));
		otherItems.add(deliveryItem);

		RobOtherModel remarkItem = item.clone();
		if (remarkItem == null)
			remarkItem = new RobOtherModel();
		remarkItem.setTitle(getString(R.string.order_remark));
		remarkItem.setContent(TextUtils.isEmpty(model.getOrderRemark()) ? ""
				: model.getOrderRemark());
		otherItems.add(remarkItem);

		otherAdapter.notifyDataSetChanged();
		AppHelper.measureListHeight(otherList);
	}

	public void onObject(Object result) {
		super.onObject(result);
		if (result instanceof Order_infoModel) {
			Order_infoModel orderInfo = (Order_infoModel) result;
			// The address and its detail are joined with no separator.
			addressText.setText(orderInfo.getAddress()
					+ orderInfo.getAddressDetail());
			if (!TextUtils.isEmpty(orderInfo.getDistance())) {
				float distanceKm = 0;
				try {
					// The distance is treated as metres and rounded to one decimal in kilometres.
					// For example, "1234" gives 1.234 * 10 = 12.34, which rounds to 12 and shows
					// as "<1.2km". Unparseable or empty text shows "<1km".
					distanceKm = Math
							.round(Float.parseFloat(orderInfo
									.getDistance()) / 1000 * 10.0f) / 10.0f;
					distanceText.setText("<" + distanceKm + "km");
				} catch (Exception e) {
					e.printStackTrace();
					distanceText.setText("<1km");
				}
			} else {
				distanceText.setText("<1km");
			}
			ifCheck = orderInfo.getIfCheck();

			bindOrderDetail(orderInfo,
					bindGoods(orderInfo.getGoodsList()));
			// The button is only updated once the presenter reports the info as loaded. An
			// accepted order disables the button and shows the taking background. Otherwise the
			// button is enabled and visible only when isAccept is 2, and only this branch
			// re-enables the screen that initViews disabled.
			if (presenter.infoLoaded) {
				if (presenter.accepted) {
					robButton.setEnabled(false);
					robButton.setBackgroundResource(R.drawable.ic_rob_btn_taking);
				} else {
					robButton.setEnabled(orderInfo.getIsAccept() == 2);
					robButton.setVisibility(orderInfo.getIsAccept() == 2 ? View.VISIBLE
							: View.GONE);
					setEnabled(true);
				}
			}
		} else if (result instanceof ShopRobRespModel) {
			ShopRobRespModel shopRobRespModel = (ShopRobRespModel) result;
			// The dialog's callback holds this activity so it can act on it after the merchant
			// responds.
			DialogUtil.showShopRobDialog(ShopOwnerRobActivity.this,
					shopRobRespModel,
					new ShopOwnerRobCallback(ShopOwnerRobActivity.this));
		}
	}

	protected void initData() {

	}

	protected Class<OrderPresenter> getPresenterClass() {
		return OrderPresenter.class;
	}

	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_rob_order:
			// An ifCheck of 2 shows a toast and sends no request.
			if (ifCheck == 2)
				ToastUtil.showToast(this, R.string.rob_order_not_allow);
			else
				presenter.acceptOrder(orderNo, v);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the first intent, and the old order
		// number would be loaded again.
		this.setIntent(intent);
		orderNo = getIntent().getStringExtra("order_no");
		presenter.loadOrderInfo(orderNo);
	}

}
