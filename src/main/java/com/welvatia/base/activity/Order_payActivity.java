package com.welvatia.base.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.PayModel;
import com.welvatia.base.presenter.PayPresenter;
import com.welvatia.base.util.ToastUtil;

/**
 * 订单支付。The pay button sends "order/pay" for the order in the "order_no" extra. A reply that
 * still has pay time left starts the countdown; one without is a paid order, which closes the
 * screen.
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
	private String orderNo;

	@Override
	public Object get2() {
		return R.layout.activity_order_pay;
	}

	@Override
	protected void initViews() {
		setTitleRes(R.string.pay_title);
		stubEnabled = false;
		orderNo = getIntent().getStringExtra("order_no");
		restTimeText = findView(R.id.pay_rest_time_text);
		TextView orderNoText = findView(R.id.pay_order_no_text);
		orderNoText.setText(getString(R.string.pay_order_no, orderNo));
		RadioGroup payTypeGroup = findView(R.id.pay_type_group);
		payTypeGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));
		findView(R.id.pay_confirm_button).setOnClickListener(this);
	}

	@Override
	protected void initData() {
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
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			if (model.getSurPayTime() > 0) {
				// surPayTime is in seconds.
				countDownTimer = new PayCountDownTimer(this, model.getSurPayTime() * 1000, 1000);
				countDownTimer.start();
			} else {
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
		case R.id.pay_confirm_button:
			if (payTimeout) {
				ToastUtil.showToast(this, R.string.pay_rest_time_zero_title);
			} else {
				presenter.pay(orderNo);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		super.onDestroy();
	}
}
