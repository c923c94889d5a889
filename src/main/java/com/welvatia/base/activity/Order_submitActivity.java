/*
 * Confirms a cart order before it is placed. The presenter loads the order flow, and the outcome
 * arrives as events in onEventMainThread. showFlow fills the address, goods, delivery fee, coupon
 * and total, and it builds the delivery times once. The address comes from the flow, or from the
 * address list through onNewIntent, and onStart clears it when AppConfig reports it deleted. A
 * coupon result reloads the flow with the new couponId. submitOrder checks the address, and the
 * time for timed delivery, then sends an OrderBuyBean and keeps the button disabled until the
 * presenter succeeds or sends event -2.
 */
package com.welvatia.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.commodity.MyAddressActivity;
import com.welvatia.base.adapter.TimeListAdapter;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.beans.OrderBuyBean;
import com.welvatia.base.model.CopusModel;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.model.OrderFlowGoodsItem;
import com.welvatia.base.model.OrderFlowModel;
import com.welvatia.base.presenter.OrderSubmitPresenter;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单: 收货地址、商品清单、配送方式与预约时间、优惠券、备注、合计、提交订单
 */
public class Order_submitActivity extends BaseActivity<OrderSubmitPresenter> implements View.OnClickListener {

	/**
	 * Request code for the coupon screen, matched in onActivityResult.
	 */
	private static final int REQUEST_COUPON = 5001;
	/** Half-hour steps between the flow's earliest and latest delivery time. */
	private static final long TIME_STEP = 30 * 60 * 1000L;

	/**
	 * 1 = send at once (立即配送), 2 = delivery at a chosen time (预约配送); sent as shippingType.
	 */
	int orderType = 1;
	/**
	 * Index into timeList of the chosen time; it starts at 0, the earliest time.
	 */
	int selectedTimeIndex;
	TextView timeText;
	/**
	 * Filled once by showFlow and shared with TimeListAdapter, so it must not be replaced, only
	 * added to.
	 */
	List<Long> timeList = new ArrayList<Long>();
	/** "Now" for the 今天 / 明天 labels of the times. */
	long baseTime;
	/**
	 * Created together with the time dialog on first use.
	 */
	TimeListAdapter timeAdapter;

	private TextView addressNameText, addressText, goodsText, expressText, couponText, totalText;
	private EditText remarkEdit;
	private View submitButton;
	private RadioGroup typeGroup;
	private Dialog timeDialog;
	private ListView timeListView;

	private OrderFlowModel flowModel;
	/** The coupon last asked for; -1 means none. */
	private int couponId;
	/** The coupon the flow marks as chosen (isDefault 1), or null. */
	private CopusModel coupon;
	/**
	 * 0 means no address; submitOrder refuses to send in that case.
	 */
	private int addressId;
	/**
	 * Coordinates of the current address, passed to buyOrder with the order.
	 */
	private float lat, lng;

	@Override
	public boolean isEventBus() {
		return true;
	}

	@Override
	public Object getContent() {
		return R.layout.activity_order_submit;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.title_order_submit);
		addressNameText = findView(R.id.submit_address_name);
		addressText = findView(R.id.submit_address_text);
		goodsText = findView(R.id.submit_goods_text);
		typeGroup = findView(R.id.rg_order_type);
		timeText = findView(R.id.submit_time_text);
		expressText = findView(R.id.submit_express_text);
		couponText = findView(R.id.submit_coupon_text);
		remarkEdit = findView(R.id.submit_remark);
		totalText = findView(R.id.submit_total);
		submitButton = findView(R.id.submit_button);

		typeGroup.setOnCheckedChangeListener(new OrderSubmitCheckedListener(this));
		findView(R.id.submit_address_layout).setOnClickListener(this);
		findView(R.id.submit_time_layout).setOnClickListener(this);
		findView(R.id.submit_coupon_layout).setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// Starts with the "no address" text until the flow or the address list supplies one.
		showAddress(0, null, null, null, 0, 0);
	}

	@Override
	protected void initData() {
		// The content stays hidden until the first flow arrives.
		setEnabled(false);
		// couponId is still the field's default of 0 on this first request.
		presenter.loadOrderFlow(couponId);
	}

	@Override
	protected Class<OrderSubmitPresenter> getPresenterClass() {
		return OrderSubmitPresenter.class;
	}

	/**
	 * 1: the flow (again after a coupon choice); -1: the flow failed; -2: the order failed.
	 */
	@Override
	public void onEventMainThread(EventModel event) {
		super.onEventMainThread(event);
		switch (event.eventType) {
		case 1:
			// The content is enabled only after showFlow has filled it, so it never appears empty.
			showFlow((OrderFlowModel) event.eventData);
			setEnabled(true);
			break;
		case -1:
			// The stub shows only when nothing has been loaded yet; a failed reload after a coupon
			// change keeps the earlier flow on screen.
			if (flowModel == null) {
				showStub(true);
			}
			break;
		case -2:
			// Lets the user try again after a failed order.
			submitButton.setEnabled(true);
			break;
		default:
			break;
		}
	}

	private void showFlow(OrderFlowModel model) {
		flowModel = model;
		// Taken again for every flow, so the labels of the times follow the latest load.
		baseTime = System.currentTimeMillis();
		// An address picked in the address list wins over the flow's default one.
		if (addressId == 0 && model.getId() != 0) {
			// Address and detail are joined with nothing between them.
			showAddress(model.getId(), model.getAddressUser(), model.getAddressTel(),
					model.getAddress() + model.getAddressDetail(), model.getLat(), model.getLng());
		}

		StringBuilder goods = new StringBuilder();
		if (model.getGoodsList() != null) {
			for (OrderFlowGoodsItem item : model.getGoodsList()) {
				goods.append(getString(R.string.submit_goods_item, item.getGoodsName(),
						item.getGoodsNumber(), item.getGoodsPrice())).append("\n");
			}
		}
		goods.append(getString(R.string.submit_goods_count, presenter.totalNum));
		goodsText.setText(goods);

		// The delivery description, when present, goes on its own line under the fee.
		String express = getString(R.string.submit_express, model.getExpressPrice());
		if (!TextUtils.isEmpty(model.getExpressDes())) {
			express = express + "\n" + model.getExpressDes();
		}
		expressText.setText(express);

		// Reset for every flow, so a coupon the new flow no longer marks as default does not stay
		// chosen.
		coupon = null;
		int usable = 0;
		if (model.getCouponList() != null) {
			for (CopusModel item : model.getCouponList()) {
				// The entry with id -1 is the "no coupon" choice and is not counted. For example,
				// ids [-1, 7 (default), 9] give usable 2 and coupon 7.
				if (item.getId() == -1) {
					continue;
				}
				usable++;
				if (item.getIsDefault() == 1) {
					coupon = item;
				}
			}
		}
		if (coupon != null) {
			couponText.setText(getString(R.string.submit_coupon_used,
					coupon.getCouponName() == null ? "" : coupon.getCouponName(), coupon.getPrice()));
		} else if (usable > 0) {
			couponText.setText(getString(R.string.submit_coupon_count, usable));
		} else {
			couponText.setText(R.string.submit_coupon_none);
		}

		// For example, an order of 50 plus a fee of 5 minus a coupon of 60 gives -5, and Math.max
		// shows 0.
		float total = model.getOrderPrice() + model.getExpressPrice()
				- (coupon == null ? 0 : coupon.getPrice());
		totalText.setText(getString(R.string.submit_total, Math.max(0f, total)));

		// The times are built once, so a coupon change keeps the chosen time.
		if (timeList.isEmpty() && model.getShippingStartTime() > 0) {
			// The end time is included. For example, if the end is two hours after the start,
			// there are 5 times: start, +30, +60, +90 and +120 minutes. If the start is after the
			// end, the list stays empty.
			for (long t = model.getShippingStartTime(); t <= model.getShippingEndTime(); t += TIME_STEP) {
				timeList.add(t);
			}
		}
	}

	private void showAddress(int id, String name, String tel, String address, float lat, float lng) {
		addressId = id;
		this.lat = lat;
		this.lng = lng;
		if (id == 0) {
			addressNameText.setText(R.string.submit_no_address);
			addressText.setText("");
		} else {
			addressNameText.setText(getString(R.string.submit_address_user, name, tel));
			addressText.setText(address);
		}
	}

	/**
	 * The time dialog is made on first use; each opening marks the current choice.
	 */
	private void showTimeDialog() {
		if (timeDialog == null) {
			timeDialog = new Dialog(this);
			timeDialog.setTitle(R.string.submit_time_title);
			timeDialog.setContentView(R.layout.dialog_order_time);
			timeListView = timeDialog.findViewById(R.id.dialog_time_list);
			timeAdapter = new TimeListAdapter(this, timeList);
			// The adapter's checked states are static and sized here to the number of times.
			TimeListAdapter.initCheckedStates(timeList.size());
			timeListView.setAdapter(timeAdapter);
			timeListView.setOnItemClickListener(new OrderSubmitItemClickListener(this));
			timeDialog.findViewById(R.id.dialog_time_confirm).setOnClickListener(
					new OrderSubmitConfirmListener(this, timeDialog));
			timeDialog.findViewById(R.id.dialog_time_reset).setOnClickListener(
					new OrderSubmitResetListener(this, timeDialog, timeListView));
		}
		// Marks only selectedTimeIndex as checked, so a choice left unconfirmed in an earlier
		// opening does not reappear.
		for (int i = 0; i < timeList.size(); i++) {
			TimeListAdapter.checkedStates.put(i, i == selectedTimeIndex);
		}
		timeAdapter.notifyDataSetChanged();
		timeDialog.show();
	}

	private void submitOrder() {
		if (addressId == 0) {
			ToastUtil.showToast(this, R.string.submit_no_address);
			return;
		}
		// Checks the shown time text rather than the index, because the index is already 0 before
		// any time is chosen.
		if (orderType == 2 && TextUtils.isEmpty(timeText.getText())) {
			ToastUtil.showToast(this, R.string.submit_no_time);
			return;
		}
		OrderBuyBean bean = new OrderBuyBean();
		bean.setAddressId(addressId);
		// 0 is sent when no coupon is chosen.
		bean.setCouponId(coupon == null ? 0 : coupon.getId());
		bean.setOrderAmount(flowModel.getOrderPrice());
		bean.setRemark(remarkEdit.getText().toString().trim());
		bean.setShippingFee(flowModel.getExpressPrice());
		// Immediate delivery sends 0 as the time.
		bean.setShippingTime(orderType == 2 ? timeList.get(selectedTimeIndex) : 0);
		bean.setShippingType(orderType);
		// Enabled again by event -2 when the order fails; on success the screen closes.
		submitButton.setEnabled(false);
		presenter.buyOrder(bean, lat, lng);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_address_layout:
			Intent address = new Intent(this, MyAddressActivity.class);
			// Opens the list in selection mode with the current address id; the choice comes back
			// through onNewIntent.
			address.putExtra("select_address", true);
			address.putExtra("select_addressId", addressId);
			startActivityAnim(address, false);
			break;
		case R.id.submit_time_layout:
			if (timeList.isEmpty()) {
				ToastUtil.showToast(this, R.string.submit_no_time_list);
				return;
			}
			// Choosing a time means delivery at that time.
			typeGroup.check(R.id.rb_rob_order);
			showTimeDialog();
			break;
		case R.id.submit_coupon_layout:
			if (flowModel == null || flowModel.getCouponList() == null
					|| flowModel.getCouponList().isEmpty()) {
				ToastUtil.showToast(this, R.string.submit_coupon_none);
				return;
			}
			Intent copus = new Intent(this, CopusActivity.class);
			// Copied into an ArrayList so it can be put into the intent as a Serializable extra.
			copus.putExtra("select_conpus_list", new ArrayList<CopusModel>(flowModel.getCouponList()));
			startActivityForResultAnim(copus, REQUEST_COUPON);
			break;
		case R.id.submit_button:
			KeyboardUtils.hideKeyboard(this);
			submitOrder();
			break;
		default:
			break;
		}
	}

	/**
	 * The coupon screen returns the chosen coupon (id -1 = none); the flow is asked again with it.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled screen or a missing result keeps the current coupon and flow.
		if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
			CopusModel model = (CopusModel) data.getSerializableExtra("select_conpus_model");
			if (model != null) {
				couponId = model.getId();
				presenter.loadOrderFlow(couponId);
			}
		}
	}

	/**
	 * The address list hands the chosen address back here (launchMode singleTask brings this
	 * screen back from under the list). The start intent is kept, because loadOrderFlow reads the
	 * cart's orderInfo from it.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents that carry an "id" change the address; any other new intent is ignored.
		if (intent.hasExtra("id")) {
			// onStart runs after this; a deleted old choice must not clear the new one.
			AppConfig.selectedAddressDeleted = false;
			showAddress(intent.getIntExtra("id", 0), intent.getStringExtra("username"),
					intent.getStringExtra("tel"), intent.getStringExtra("address"),
					intent.getFloatExtra("lat", 0), intent.getFloatExtra("lng", 0));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The chosen address was deleted in the address list.
		if (AppConfig.selectedAddressDeleted) {
			// The flag is cleared first, so the address is reset only once for each deletion.
			AppConfig.selectedAddressDeleted = false;
			showAddress(0, null, null, null, 0, 0);
		}
	}

	@Override
	public void onReload() {
		super.onReload();
		// Reloads with the coupon last asked for, so a retry keeps the user's coupon choice.
		presenter.loadOrderFlow(couponId);
	}
}
