/*
 * Shows one order's details and the action buttons that fit its status and the signed-in user
 * type. initData reads the order number from the launching intent, gives the presenter a callback
 * and asks it to load. showOrderDetail then fills the text views from presenter.orderInfo and ends
 * by rebuilding the goods rows and the button bar. Each button click becomes an integer action
 * code, chosen by matching the button's current label, and that code goes back to the presenter
 * with the order number. A single countdown timer field is restarted on each refresh and is
 * cancelled on back, home, destroy and before every restart.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.presenter.OrderOperator;
import com.welvatia.base.util.DateUtil;
import com.welvatia.base.util.DensityUtil;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.StringUtils;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.model.OrderFlowGoodsItem;
import com.welvatia.base.widget.RoundImageView;

/**
 * Screen for one order, driven by an OrderOperator presenter whose orderInfo holds the loaded
 * order; every display method reads that shared object instead of taking it as an argument.
 */
public class Order_detailActivity extends BaseActivity<OrderOperator> implements View.OnClickListener {

    /**
     * Order number from the "order_no" extra; it goes into every presenter load and click call, so
     * it must be set before initData or onNewIntent starts a load.
     */
    String orderNo;
    private TextView goodsCountText;
    private TextView buttonLine;
    private LinearLayout goodsLayout;
    TextView orderTextAView;
    TextView orderTextBView;
    private TextView cancelButton;
    private TextView finishOrderText;
    private TextView nameText;
    private TextView couponPriceText;
    private TextView expressPriceText;
    private TextView platExprPriceText;
    private TextView tipPriceText;
    private TextView payPriceText;
    private TextView addressText;
    private TextView addressUserText;
    private TextView expressText;
    private TextView addressTelText;
    private TextView payTypeText;
    private TextView createTimeText;
    private TextView deliveryTimeText;
    private TextView remarkText;
    private TextView leftButton;
    private TextView rightButton;
    private TextView couponText;
    private TextView orderNoText;
    private TextView codeLabel;
    private TextView codeInput;
    private TextView sellerText;
    private TextView receiveCodeText;
    private RoundImageView orderImage;
    private LinearLayout sellerLayout;
    private LinearLayout buttonLayout;
    private RelativeLayout shopLayout;
    /**
     * The running timer, or null when none runs; updateButtons cancels it before starting another.
     */
    private CountDownTimer countDownTimer;
    boolean stateFlag = false;
    FrameLayout shareParent;
    ImageView shareImage;

    /**
     * 设置按钮内边距
     */
    private void setButtonPadding(int padding) {
        // All three buttons get the given left and right padding, while top and bottom always come
        // from the gray_xlarge dimension, so only the horizontal room changes between layouts.
        leftButton.setPadding(padding, (int) getResources().getDimension(R.dimen.gray_xlarge), padding, (int) getResources().getDimension(R.dimen.gray_xlarge));
        rightButton.setPadding(padding, (int) getResources().getDimension(R.dimen.gray_xlarge), padding, (int) getResources().getDimension(R.dimen.gray_xlarge));
        cancelButton.setPadding(padding, (int) getResources().getDimension(R.dimen.gray_xlarge), padding, (int) getResources().getDimension(R.dimen.gray_xlarge));
    }

    /**
     * 开始倒数
     */
    private void startCountDown(long time) {
        // The order's value is in seconds and the timer works in milliseconds: a count of 90 gives
        // 90000 ms, with a tick requested every 1000 ms.
        countDownTimer = new OrderDetailCountDownTimer(this, time * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * Rebuilds the bottom bar from presenter.orderInfo. It totals the item count and restarts the
     * countdown if this status and user type call for one. It then resets every button to a hidden
     * default look and shows and labels buttons per order status and user type. onClick picks
     * actions by these labels, so a label set here is also the action a tap will send.
     */
    private void updateButtons() {

        int count = 0;
        // Sums quantities, not rows: two goods with quantities 2 and 3 show a total of 5.
        for (OrderFlowGoodsItem orderGoods : presenter.orderInfo.getGoodsList()) {
            count = count + orderGoods.getGoodsNumber();
        }

        goodsCountText.setText(getString(R.string.orderlist_number, count));

        orderTextAView.setText(presenter.orderInfo.getOrderTextA());
        // 是否需要倒计时
        int countDownFlag = 0;
        // Only statuses 2, 3 and 4 can allow a countdown. For status 2 any user type of zero or
        // above qualifies; for 3 and 4 only user types above zero do. Other statuses leave the
        // flag at 0.
        switch (presenter.orderInfo.getOrderStatus()) {
            case 2:
                countDownFlag = UserSession.getUserType() == 0 || UserSession.getUserType() > 0 ? 1 : 0;
                break;
            case 3:
            case 4:
                countDownFlag = UserSession.getUserType() > 0 ? 1 : 0;
                break;
        }
        try {
            // A timer from an earlier load is stopped first, so a refresh does not leave an old
            // countdown running next to a new one.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Both parse calls can throw, and the catch swallows it. The float check makes "0" or
            // a negative value skip the timer. A value such as "12.5" passes that check but fails
            // Long.parseLong, so no timer starts.
            if (Float.parseFloat(StringUtils.trim(presenter.orderInfo.getCountDown())) > 0 && countDownFlag != 0) {
                startCountDown(Long.parseLong(presenter.orderInfo.getCountDown()));
            }
        } catch (Exception e) {
            // 倒计时数据无效时不显示倒计时
        }
        orderTextBView.setText(presenter.orderInfo.getOrderTextB());
        // Views keep their look from the previous call, so each button's background, colour and
        // visibility is reset here before the status switch turns on only what the current state
        // needs.
        leftButton.setBackgroundResource(R.drawable.bg_red_btn);
        rightButton.setBackgroundResource(R.drawable.border_rect_red);
        cancelButton.setBackgroundResource(R.drawable.border_rect_red);
        rightButton.setTextColor(getResources().getColor(R.color.common_red));
        leftButton.setVisibility(View.GONE);
        codeLabel.setVisibility(View.GONE);

        codeInput.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.VISIBLE);
        buttonLine.setVisibility(View.VISIBLE);


        rightButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        receiveCodeText.setVisibility(View.GONE);
        // Wide horizontal padding is the default; only status 4 with user type 0 swaps to the
        // smaller gray_xlarge padding, because four views then share the row.
        setButtonPadding((int) getResources().getDimension(R.dimen.px2dp_700));
        int userType = UserSession.getUserType();
        // Status and user type pick the buttons. A user type outside 0 to 2, or a status not
        // listed, keeps everything hidden from the reset above, while 6 and 99 also hide the whole
        // bar and its divider line. Status 1 shows only the cancel button.
        switch (presenter.orderInfo.getOrderStatus()) {
            case 1:
                cancelButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                switch (userType) {
                    case 0:
                        leftButton.setText(R.string.order_cusnpay);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                        rightButton.setText(R.string.order_btn_out_of_stock);
                        rightButton.setBackgroundResource(R.drawable.common_bg_bounds);
                        rightButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 3:
                switch (userType) {
                    case 0:
                        rightButton.setText(R.string.order_btn_contact_service);
                        // For status 3 with user type 0, the left and right buttons get labels but
                        // stay hidden; only the cancel button is shown.
                        rightButton.setVisibility(View.GONE);
                        leftButton.setText(R.string.order_btn_confirm_receipt);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        leftButton.setText(R.string.order_btn_deliver);
                        leftButton.setBackgroundResource(R.drawable.bg_red_btn);
                        leftButton.setVisibility(View.VISIBLE);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));

                        rightButton.setText(R.string.order_btn_out_of_stock);
                        rightButton.setBackgroundResource(R.drawable.border_rect_red);
                        rightButton.setTextColor(getResources().getColor(R.color.common_red));
                        rightButton.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        leftButton.setText(R.string.order_btn_deliver);
                        leftButton.setBackgroundResource(R.drawable.bg_red_btn);
                        leftButton.setVisibility(View.VISIBLE);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));

                        rightButton.setText(R.string.order_btn_out_of_stock);
                        rightButton.setBackgroundResource(R.drawable.border_rect_red);
                        rightButton.setTextColor(getResources().getColor(R.color.common_red));
                        // User type 2 gets the same labels as type 1 here, but its out-of-stock
                        // button stays hidden, leaving only the deliver button.
                        rightButton.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
                switch (userType) {
                    case 0:
                        setButtonPadding((int) getResources().getDimension(R.dimen.gray_xlarge));
                        receiveCodeText.setVisibility(View.VISIBLE);
                        // The receive code is inserted into the order_check_code format string and
                        // shown beside the buttons.
                        receiveCodeText.setText(String.format(getString(R.string.order_check_code), presenter.orderInfo.getReceiveCode()));

                        // An isCancel value of 2 greys out and disables the cancel button; any
                        // other value enables it with the normal red border.
                        if (presenter.orderInfo.getIsCancel() == 2) {
                            cancelButton.setEnabled(false);
                            cancelButton.setBackgroundResource(R.drawable.bg_blue_btn_disable);

                        } else {
                            cancelButton.setEnabled(true);
                            cancelButton.setBackgroundResource(R.drawable.border_rect_red);
                        }

                        cancelButton.setVisibility(View.VISIBLE);
                        leftButton.setText(R.string.order_btn_confirm_receipt);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setText(R.string.order_btn_contact_service);
                        rightButton.setVisibility(View.VISIBLE);

                        // 480 宽的屏幕上按钮总宽度超出时缩小字体
                        if (AppConfig.screenWidth == 480) {
                            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            receiveCodeText.measure(widthSpec, heightSpec);
                            int codeWidth = receiveCodeText.getMeasuredWidth();
                            leftButton.measure(widthSpec, heightSpec);
                            int leftWidth = leftButton.getMeasuredWidth();
                            rightButton.measure(widthSpec, heightSpec);
                            int rightWidth = rightButton.getMeasuredWidth();
                            cancelButton.measure(widthSpec, heightSpec);
                            int cancelWidth = cancelButton.getMeasuredWidth();
                            // Natural widths are measured unconstrained. If, say, 130 + 120 + 120
                            // + 130 = 500 pixels exceeds the 480-pixel screen, all four views drop
                            // to 12 sp text.
                            if (codeWidth + leftWidth + rightWidth + cancelWidth > AppConfig.screenWidth) {
                                receiveCodeText.setTextSize(12);
                                leftButton.setTextSize(12);
                                rightButton.setTextSize(12);
                                cancelButton.setTextSize(12);
                            }
                        }
                        break;
                    case 1:
                    case 2:
                        // The code label and input are shown so the verify button can read the
                        // typed code in onClick.
                        codeLabel.setVisibility(View.VISIBLE);
                        codeInput.setVisibility(View.VISIBLE);
                        leftButton.setText(R.string.order_btn_verify_pickup);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 5:
                switch (userType) {
                    case 0:
                        // With this label, onClick opens the review screen in look mode instead of
                        // calling the presenter.
                        leftButton.setText(R.string.order_pingjia);

                        leftButton.setTextColor(getResources().getColor(R.color.common_red));
                        leftButton.setBackgroundResource(R.drawable.border_rect_red);
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setText(R.string.order_btn_buy_again);
                        rightButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                        leftButton.setText(R.string.order_pingjia);
                        leftButton.setBackgroundResource(R.drawable.border_rect_red);
                        leftButton.setTextColor(getResources().getColor(R.color.common_red));
                        leftButton.setVisibility(View.VISIBLE);
                        break;
                }
                break;
            case 6:
                buttonLayout.setVisibility(View.GONE);
                buttonLine.setVisibility(View.GONE);
                break;
            case 7:
                switch (userType) {
                    case 0:
                        leftButton.setText(R.string.order_btn_finished);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.VISIBLE);
                        rightButton.setText(R.string.order_btn_buy_again);
                        rightButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                    case 2:
                        leftButton.setText(R.string.order_btn_finished);
                        leftButton.setTextColor(getResources().getColor(R.color.common_white));
                        leftButton.setVisibility(View.VISIBLE);
                        // For user types 1 and 2 the buy-again label is set, but the right button
                        // stays hidden.
                        rightButton.setText(R.string.order_btn_buy_again);
                        break;
                }
                break;
            case 99:
                buttonLayout.setVisibility(View.GONE);
                buttonLine.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Rebuilds the goods list from scratch: the container is cleared, then each item becomes a
     * horizontal row of name, quantity and price, with a thin divider between neighbouring rows.
     */
    private void showGoods() {
        goodsLayout.removeAllViews();
        // The name takes weight 1 and the quantity weight 4 of the space left after the price,
        // which wraps its content; these LayoutParams objects are shared by all rows.
        LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nameParam.weight = 1;
        nameParam.gravity = Gravity.RIGHT;
        int rowPadding = getResources().getDimensionPixelSize(R.dimen.px2dp_700);
        LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParam.weight = 4;
        iconParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        priceParam.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getApplicationContext(), 0.5f));
        lineParams.leftMargin = rowPadding;
        lineParams.rightMargin = rowPadding;


        int goodsCount = presenter.orderInfo.getGoodsList().size();
        for (int i = 0; i < goodsCount; i++) {
            final OrderFlowGoodsItem goods = presenter.orderInfo.getGoodsList().get(i);
            LinearLayout item = new LinearLayout(this);
            item.setOrientation(LinearLayout.HORIZONTAL);

            item.setPadding(rowPadding, rowPadding, rowPadding, rowPadding);
            TextView name = new TextView(this);
            TextView icon = new TextView(this);
            TextView price = new TextView(this);
            name.setText(goods.getGoodsName());
            name.setPadding(0, 0, rowPadding, 0);
            name.setTextColor(getResources().getColor(R.color.dark_gray));
            icon.setText(getString(R.string.orderlist_number, goods.getGoodsNumber()));
            price.setText(getString(R.string.common_rmb) + goods.getGoodsPrice());
            item.addView(name, nameParam);
            item.addView(icon, iconParam);
            item.addView(price, priceParam);
            goodsLayout.addView(item);
            // Dividers go only between rows: three goods give two lines, and a single item gives
            // none.
            if (i + 1 < goodsCount) {
                TextView line = new TextView(this);
                line.setLayoutParams(lineParams);
                line.setBackgroundResource(R.color.orange);
                goodsLayout.addView(line);
            }
        }
    }

    @Override
    public Object getContent() {

        // Layout resource returned for the base class to use as this screen's content.
        return R.layout.order_detail_activity;
    }

    /**
     * Binds views and click listeners; the seller layout and text show only for user type 1.
     */
    @Override
    protected void initViews() {
        setTitleRes(R.string.order_details);
        goodsCountText = findView(R.id.total_num);
        sellerText = findView(R.id.lin_textview);
        buttonLayout = findView(R.id.btn_layout);
        buttonLine = findView(R.id.lin);
        shopLayout = findView(R.id.to_shopdital);
        shopLayout.setOnClickListener(this);
        sellerLayout = findView(R.id.dz_btt);
        sellerLayout.setVisibility(UserSession.getUserType() == 1 ? View.VISIBLE : View.GONE);
        sellerText.setVisibility(UserSession.getUserType() == 1 ? View.VISIBLE : View.GONE);
        receiveCodeText = findView(R.id.order_yzmtyh);
        codeLabel = findView(R.id.order_yzmt);
        codeInput = findView(R.id.order_yzm);
        orderTextAView = findView(R.id.order_state);
        leftButton = findView(R.id.order_pay);
        remarkText = findView(R.id.remark);
        expressText = findView(R.id.psft);
        rightButton = findView(R.id.order_cd);
        orderNoText = findView(R.id.orderNo);
        couponText = findView(R.id.yhqt);
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        orderTextBView = findView(R.id.order_shtime);
        cancelButton = findView(R.id.order_cancel);
        cancelButton.setOnClickListener(this);
        finishOrderText = findView(R.id.order_ddh);
        nameText = findView(R.id.order_shop_name);
        couponPriceText = findView(R.id.yhq);
        expressPriceText = findView(R.id.psf);
        platExprPriceText = findView(R.id.bt);
        tipPriceText = findView(R.id.xfee);
        payPriceText = findView(R.id.total);
        addressText = findView(R.id.address);
        addressUserText = findView(R.id.shman);
        addressTelText = findView(R.id.shphone);
        payTypeText = findView(R.id.paytype);
        createTimeText = findView(R.id.xdtime);
        deliveryTimeText = findView(R.id.shtime);
        remarkText = findView(R.id.remark);
        orderImage = findView(R.id.order_shop_img);
        goodsLayout = findView(R.id.order_sp);
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("order_no");
        // The callback is registered before the load starts, so the result of loadOrderDetail has
        // a receiver.
        presenter.setListener(new OrderDetailCallback(this));

        presenter.loadOrderDetail(orderNo);
    }

    @Override
    protected Class<OrderOperator> getPresenterClass() {
        return OrderOperator.class;
    }

    /**
     * Fills every detail field from presenter.orderInfo and then calls showGoods and
     * updateButtons, so one call refreshes the whole screen. It does nothing while orderInfo is
     * null.
     */
    protected void showOrderDetail() {
        if (presenter.orderInfo == null) {
            return;
        }
        // The shop row opens the shop details when tapped, and it is shown only when the shop id
        // is non-empty and not "0".
        shopLayout.setVisibility(!StringUtils.isEmpty(presenter.orderInfo.getShopId()) && !presenter.orderInfo
                .getShopId().equals("0") ? View.VISIBLE : View.GONE);
        // The share icon is handled only for user type 0: it appears when packets is above zero
        // and status is 5. For other user types showShareButton is not called at all.
        if (UserSession.getUserType() == 0) {
            boolean isShow = (presenter.orderInfo.getPackets() > 0) && (presenter.orderInfo
                    .getOrderStatus() == 5);
            showShareButton(isShow);
        }

        nameText.setText(presenter.orderInfo.getName());
        // An isCancel value of 1 adds a small icon at the right of the name; any other value
        // clears it.
        nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, presenter.orderInfo.getIsCancel() == 1 ? R.drawable
                .exchange_icon_small : 0, 0);
        finishOrderText.setText(getString(R.string.order_completearate, presenter.orderInfo.getFinishOrder()));
        String discountString = getString(R.string.order_couponused, presenter.orderInfo.getCouponName());

        String expressString = getString(R.string.order_edxpressfees, presenter.orderInfo.getExpressText());

        SpannableString couponSpan = new SpannableString(discountString);
        SpannableString expressSpan = new SpannableString(expressString);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_page));
        // One colour span covers each string from the fourth character to the end. For a
        // 10-character string, characters 3 through 9 are coloured and the first three keep the
        // default colour.
        couponSpan.setSpan(colorSpan, 3, discountString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        expressSpan.setSpan(colorSpan, 3, expressString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        couponText.setText(couponSpan);

        platExprPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getPlatExprPrice());
        expressText.setText(expressSpan);

        // On an 800-pixel-wide screen, the code text and the three buttons get a pixel size from
        // the px2dp_600 dimension.
        if (AppConfig.screenWidth == 800) {
            receiveCodeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px2dp_600));
            leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px2dp_600));
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px2dp_600));
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px2dp_600));
        }
        // User type 0 sees the extra row and the coupon value with the minus prefix. Types 1 and 2
        // hide the row and show the value with the currency prefix. Other types leave both
        // untouched.
        switch (UserSession.getUserType()) {
            case 0:
                this.findViewById(R.id.order_detail_d_nametwo).setVisibility(View.VISIBLE);
                couponPriceText.setText(getString(R.string.order_coupon_minus) + presenter.orderInfo.getCouponPrice());
                break;
            case 1:
            case 2:
                this.findViewById(R.id.order_detail_d_nametwo).setVisibility(View.GONE);
                couponPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getCouponPrice());
                break;
        }
        expressPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getExpressPrice());
        platExprPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getPlatExprPrice());
        tipPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getTipPrice());
        payPriceText.setText(getString(R.string.common_rmb) + presenter.orderInfo.getPayPrice());
        orderNoText.setText(getString(R.string.order_ordernumber, presenter.orderInfo.getOrderNo()));
        addressText.setText(presenter.orderInfo.getAddress() + presenter.orderInfo.getAddressDetail());
        addressUserText.setText(presenter.orderInfo.getAddressUser());
        addressTelText.setText(presenter.orderInfo.getAddressTel());

        // Pay types 1 to 3 map to their own labels, and any other value falls back to
        // order_unknown.
        switch (presenter.orderInfo.getPayType()) {
            case 1:
                payTypeText.setText(R.string.order_cashonfdelivery);
                break;
            case 2:
                payTypeText.setText(R.string.order_online);
                break;
            case 3:
                payTypeText.setText(R.string.order_netpay);
                break;
            default:
                payTypeText.setText(R.string.order_unknown);
                break;
        }
        // createTime is a numeric string parsed to long before formatting, while userDeliveryTime
        // is passed to DateUtil as returned.
        createTimeText.setText(DateUtil.formatDateTime(Long.parseLong(presenter.orderInfo.getCreateTime())));
        deliveryTimeText.setText("" + DateUtil.formatDateTime(presenter.orderInfo.getUserDeliveryTime()));
        remarkText.setText(presenter.orderInfo.getOrderRemark());
        Glide.with(this).load(presenter.orderInfo.getImgUrl())
                .placeholder(R.drawable.default_small_goods)
                .a()
                .into(orderImage);

        // Goods rows and buttons are rebuilt on every detail refresh, so a reload after a status
        // change also changes the available actions.
        showGoods();
        updateButtons();
    }

    @Override
    public void onBackPressed() {
        // The timer is stopped before the screen closes so it does not keep ticking after the user
        // leaves.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finishWithAnim();
        super.onBackPressed();
    }

    /**
     * Maps the tapped view to an action code for presenter.handleClick; shop and review taps open
     * other screens instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 按钮文字未匹配时为 0
        int act = 13;
        // The left and right buttons each carry several actions under one id, so the code is
        // chosen by comparing the button's current trimmed text with string resources. For the
        // left button: order_cusnpay gives 1, confirm receipt 2, order_btn_assess 3 and verify
        // pickup 11. Deliver keeps 13, and any other text gives 0.
        switch (v.getId()) {
            case R.id.order_pay:
                String leftLabel = StringUtils.trim(leftButton.getText() + "");
                if (getString(R.string.order_cusnpay).trim().equals(leftLabel)) {
                    act = 1;
                } else if (getString(R.string.order_btn_confirm_receipt).trim().equals(leftLabel)) {
                    act = 2;
                } else if (getString(R.string.order_btn_assess).trim().equals(leftLabel)) {
                    act = 3;
                } else if (getString(R.string.order_btn_verify_pickup).trim().equals(leftLabel)) {
                    // An empty code shows a toast and returns before the presenter is called.
                    // Otherwise the keyboard is hidden and the code is stored on the presenter for
                    // the verify action.
                    if (StringUtils.isEmpty(codeInput.getText().toString())) {
                        ToastUtil.showToast(this, R.string.createorder_code);
                        return;

                    }
                    KeyboardUtils.hideKeyboard(this);
                    act = 11;
                    presenter.receiveCode = codeInput.getText().toString();
                } else if (getString(R.string.order_btn_deliver).trim().equals(leftLabel)) {
                    // 保持默认动作
                } else if (getString(R.string.order_pingjia).trim().equals(leftLabel)) {
                    // The review label opens Order_DpActivity with this order and isLook set, then
                    // returns so no action reaches the presenter.
                    Intent i = new Intent(this, Order_DpActivity.class);
                    i.putExtra("isLook", true);
                    i.putExtra("order_no", orderNo);
                    startActivityAnim(i, false);
                    return;
                } else {
                    act = 0;
                }
                break;
            case R.id.order_cd:
                // For the right button: contact service gives 4, buy again 5 and out of stock 12.
                // Deliver keeps 13, and any other text gives 0.
                if (getString(R.string.order_btn_contact_service).trim().equals(rightButton.getText().toString().trim())) {
                    act = 4;
                } else if (getString(R.string.order_btn_buy_again).trim().equals(rightButton.getText().toString().trim())) {
                    act = 5;
                } else if (getString(R.string.order_btn_out_of_stock).trim().equals(rightButton.getText().toString().trim())) {
                    act = 12;
                } else if (!getString(R.string.order_btn_deliver).trim().equals(rightButton.getText().toString().trim())) {
                    act = 0;
                }
                break;
            case R.id.order_cancel:
                // The cancel button always sends -1, whatever its label or enabled look.
                act = -1;
                break;
            case R.id.to_shopdital:
                // A shop tap opens the shop details with the order's shop id and returns without a
                // presenter call.
                Intent i = new Intent(this, ShopdetailActivity.class);
                i.putExtra("shop_id", presenter.orderInfo.getShopId());
                startActivityAnim(i, false);
                return;
            default:
                act = 0;
                break;
        }
        // Every path that did not return reaches here, including unmatched labels with code 0.
        presenter.handleClick(orderNo, act, v);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; the order number is replaced
        // and the screen reloads for the new order.
        setIntent(intent);
        orderNo = intent.getStringExtra("order_no");
        presenter.loadOrderDetail(orderNo);
    }

    @Override
    protected void onDestroy() {
        // However the screen ends, its timer stops with it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item in toolbar style 1 cancels the timer here; the base handler still
        // runs for every item.
        if (item.getItemId() == android.R.id.home && toolbarStyle == 1 && countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // AppConfig.orderChanged is a shared flag. Clearing it before reloading means one setting
        // of the flag causes one reload, when this screen next starts.
        if (AppConfig.orderChanged) {
            AppConfig.orderChanged = false;
            presenter.loadOrderDetail(orderNo);
        }
    }

    /**
     * Adds a share icon at the bottom right of the FrameLayout three levels above the shop row, or
     * removes it when isShow is false. Nothing is added if that ancestor is not a FrameLayout.
     */
    public void showShareButton(boolean isShow) {
        if (isShow) {
            ViewParent shareLayoutView = shopLayout.getParent().getParent().getParent();
            if (shareLayoutView instanceof FrameLayout) {
                shareParent = (FrameLayout) shareLayoutView;
                // An icon from an earlier load is taken down first, so reloads don't pile them up.
                shareParent.removeView(shareImage);
                shareImage = new ImageView(this);
                shareImage.setImageResource(R.drawable.share_red);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        Gravity.RIGHT
                                | Gravity.BOTTOM);
                // 32 pixels of right and bottom padding keep the icon off the corner.
                shareImage.setPadding(0, 0, 32, 32);
                shareParent.addView(shareImage, params);
                // Taps on the icon go to an OrderDetailShareListener built with this activity.
                shareImage.setOnClickListener(new OrderDetailShareListener(this));

            }
        } else if (shareParent != null && shareImage != null) {
            // Hiding takes down the last added icon; shareParent and shareImage stay set for the
            // next call.
            shareParent.removeView(shareImage);
        }
    }

}
