/*
 * Shows an order's payment details and pays for it. initData asks PayPresenter to pay for the
 * "order_no" extra, and the reply comes to onObject as a PayModel, which fills the views. The pay
 * button stops the countdown and runs PayRunnable on a new thread with payModel and the current
 * payType. The result returns through handler to PayResultHandlerCallback. countDownTimer is
 * static and shared, so onObject and onDestroy cancel any running timer before they replace or
 * drop it.
 */
package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.PayModel;
import com.welvatia.base.presenter.PayPresenter;
import com.welvatia.base.util.ToastUtil;

/**
 * 订单支付。Opening sends "order/pay" for the order in the "order_no" extra, which shows the pay info.
 * A reply that still has pay time left starts the countdown; one without is a paid order, which
 * closes the screen. The pay button pays through the channel of payType (PayRunnable); its result
 * comes to PayResultHandlerCallback as message 1.
 */
public class Order_payActivity extends BaseActivity<PayPresenter> implements View.OnClickListener {

	/**
	 * Static so that PayResultHandlerCallback can restart it after a failed payment.
	 */
	static CountDownTimer countDownTimer;

	TextView restTimeText;
	/**
	 * Set by PayCountDownTimer when the pay time has run out.
	 */
	boolean payTimeout;
	/**
	 * 1 Alipay, 0 WeChat Pay, set by PayTypeCheckListener.
	 */
	int payType = 1;
	/**
	 * Read once from the intent in initViews and used for the label and the pay request.
	 */
	private String orderNo;
	/**
	 * Kept from the last reply so the pay button can hand it to PayRunnable.
	 */
	PayModel payModel;
	/**
	 * Created along with the activity on the main thread, so the message that PayRunnable sends
	 * from its worker thread is handled on the main thread.
	 */
	Handler handler = new Handler(new PayResultHandlerCallback(this));

	@Override
	public Object getContent() {
		return R.layout.activity_order_pay;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.pay_title);
		stubEnabled = false;
		orderNo = getIntent().getStringExtra("order_no");
		restTimeText = findView(R.id.order_pay_time);
		TextView orderNoText = findView(R.id.pay_order_no_text);
		orderNoText.setText(getString(R.string.pay_order_no, orderNo));
		RadioGroup payTypeGroup = findView(R.id.pay_select_pay_rg);
		payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));
		findView(R.id.order_to_pay).setOnClickListener(this);
	}

	@Override
	protected void initData() {
		presenter.pay(orderNo);
	}

	@Override
	protected Class<PayPresenter> getPresenterClass() {
		toolbarStyle = 1;
		return PayPresenter.class;
	}

	@Override
	public void onObject(Object obj) {
		super.onObject(obj);
		if (obj instanceof PayModel) {
			PayModel model = (PayModel) obj;
			payModel = model;
			Glide.with(this).load(model.getImgUrl()).placeholder(R.drawable.default_small_goods).a().into(findView(R.id.img_dir));
			((TextView) findView(R.id.pay_order_name)).setText(model.getOrderName());
			((TextView) findView(R.id.order_shop_complete)).setText(getString(R.string.order_completearate, model.getFinishOrder()));
			((TextView) findView(R.id.total_num)).setText(getString(R.string.order_total_number, model.getGoodsNumber()));
			((TextView) findView(R.id.total)).setText(getString(R.string.pay_total_price, model.getTotalPrice()));
			((TextView) findView(R.id.order_yhqtt)).setText(getString(R.string.order_couponused, model.getCouponName()));
			((TextView) findView(R.id.order_yhq)).setText(getString(R.string.order_coupon_minus) + model.getCouponPrice());
			((TextView) findView(R.id.order_psftt)).setText(getString(R.string.order_edxpressfees, model.getExpressText()));
			((TextView) findView(R.id.order_psf)).setText(getString(R.string.common_rmb) + model.getExpressPrice());
			((TextView) findView(R.id.order_tip)).setText(getString(R.string.order_tip, model.getTipPrice()));
			((TextView) findView(R.id.order_should_pay)).setText(getString(R.string.pay_should_price, model.getPayPrice()));
			((TextView) findView(R.id.order_yett)).setText(getString(R.string.txt_balance_have, model.getBalance()));
			// Cancels a timer left from an earlier reply, so two countdowns never run at once.
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			if (model.getSurPayTime() > 0) {
				// surPayTime is in seconds.
				countDownTimer = new PayCountDownTimer(this, model.getSurPayTime() * 1000, 1000);
				countDownTimer.start();
			} else {
				// Raises the shared AppConfig flags for the order list and order detail before the
				// screen closes.
				AppConfig.orderListChanged = true;
				AppConfig.orderDetailChanged = true;
				ToastUtil.showToast(this, R.string.pay_success_hint);
				finishWithAnim();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.order_to_pay:
			// Once the time has run out, the button only shows a hint and no payment starts.
			if (payTimeout) {
				ToastUtil.showToast(this, R.string.pay_rest_time_zero_title);
			} else {
				// The countdown waits for the pay result, which restarts it when the payment fails.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				new Thread(new PayRunnable(this, payModel)).start();
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Nulled as well as cancelled, because the static field would otherwise keep the timer,
		// and the activity it refers to, after destruction.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
}
