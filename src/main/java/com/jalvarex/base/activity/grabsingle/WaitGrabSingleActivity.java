/*
 * Shows an order while it waits: a fixed map with pulsing rings and markers, a countdown, and an
 * optional tip dialog. onStart asks the presenter to poll, and each result reaches onObject, which
 * first reloads the dialog data and then branches on its flag. Flag 1 updates the status text and
 * may start the countdown, flag 2 stops the countdown and shows the rush dialog, and any other
 * flag toasts and closes. OrderCountdownTimer keeps polling and ends on the detail page, while the
 * rush dialog's timer ends on the pay page. Package-visible fields are shared with the listener
 * and timer classes.
 */
package com.jalvarex.base.activity.grabsingle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.welvatia.base.R;
import com.welvatia.base.activity.BaseActivity;
import com.welvatia.base.activity.Order_detailActivity;
import com.welvatia.base.activity.Order_payActivity;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.presenter.OrderActionPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.model.OrderBuyItem;
import com.welvatia.base.model.OrderBuyModel;
import com.welvatia.base.model.WaitGrabSinglePollingDialogModel;
import com.welvatia.base.model.WaitGrabSinglePollingModel;
import com.welvatia.base.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lint's handler warning is silenced; mHandler's callback holds this activity, and its delayed
 * messages reach it up to 2.4 s after startPulseAnimations.
 */
@SuppressLint("HandlerLeak")
public class WaitGrabSingleActivity extends BaseActivity<OrderActionPresenter>
        implements View.OnClickListener, AMap.OnMapLoadedListener {

    /**
     * True while the price dialog must be built. showTipChoices builds it only when this is true
     * and then clears it. Confirm and cancel set it back, so the next open builds a fresh dialog.
     * While it is false, loadDialogData re-parses the tips on each poll.
     */
    private boolean needsDialogInit = true;
    /**
     * Built during field initialisation on the thread that creates the activity, so the delayed
     * ring starts run on that thread's looper.
     */
    private Handler mHandler = new Handler(new AnimationHandler(this));
    /**
     * Length in milliseconds of the rush dialog's countdown, ticked every second; it is static, so
     * every instance shares it.
     */
    private static int dialogCountdownMs = 3000;
    private MapView mapView;
    /**
     * Order taken from the "buyModel" extra; initViews dereferences it at once, so the extra is
     * required.
     */
    private OrderBuyModel orderModel;

    /**
     * Views of the price dialog, assigned in buildPriceDialog and null until it first runs; the
     * tip listeners read and write them.
     */
    LinearLayout customPriceLayout;
    private TextView confirmPriceButton, cancelPriceButton;
    TextView inputTitle, priceHintText;
    EditText customPriceInput;
    ImageView customPriceIcon;

    /**
     * Sent with every poll; it stays 0 until a flag-1 result sets it, so the first poll from
     * onStart sends 0.
     */
    int shopNumber;
    String orderNo;
    /**
     * Preset tip amounts split from the comma-separated "tip" value; null until parseTips sees a
     * non-empty value.
     */
    String[] tips;
    private Dialog priceDialog;
    private ImageButton tipButton;
    private TextView cancelOrderButton;

    /**
     * The four preset tip items; only one at a time has the selected background.
     */
    View tip1Item, tip2Item, tip3Item, tip4Item;
    /**
     * Three separate but identical pulse animations, one per ring icon, so each can start on its
     * own schedule.
     */
    private AnimationSet firstPulse;
    AnimationSet secondPulse, thirdPulse;
    private ImageView pulseIconOne;
    ImageView pulseIconTwo, pulseIconThree;
    private TextView statusText;
    /**
     * The rush dialog; once it is non-null, later flag-2 polls do not show it again.
     */
    Dialog tipDialog;
    private AMap aMap;
    /**
     * The current wait countdown, replaced each time onObject is allowed to start one, and
     * cancelled whenever the screen is left.
     */
    CountDownTimer countDownTimer;
    private UiSettings uiSettings;
    /**
     * Poll interval from the server; OrderCountdownTimer divides it by 1000 to get the number of
     * one-second ticks between polls.
     */
    int pollTime;
    /**
     * Total wait in seconds from the server, split into displayMinutes and remainSeconds.
     */
    private int expireTime;
    /**
     * Minutes part of the shown countdown; onObject overwrites the default 29 from expireTime
     * before it builds any timer.
     */
    int displayMinutes = 29;
    /**
     * Seconds part of the shown countdown, kept between 0 and 59 by OrderCountdownTimer.
     */
    int remainSeconds;
    private WaitGrabSinglePollingModel pollingModel;
    private List<OrderBuyItem> coordinateList;
    TextView countdownText;
    private TextView tip1Text, tip2Text, tip3Text, tip4Text;
    /**
     * Latest dialog values keyed by type, stored as plain Objects. The code casts "isCheck" and
     * "isSet" to Boolean and "finishOrder" and "rushTime" to Double.
     */
    private HashMap<String, Object> pollingDialogData;
    /**
     * Initial camera centre from the "lat" and "lng" extras; it is 0 when an extra is absent.
     */
    private float lat;
    private float lng;
    /**
     * True while onObject may build and start a new countdown. It is cleared once one starts with
     * a non-zero expireTime. onStop sets it again, so a return to the screen restarts from the
     * server's expireTime at that time.
     */
    private boolean canStartTimer = true;
    /**
     * Preset tip last picked, empty until one is picked; confirm uses it only when nothing is
     * typed.
     */
    String selectedTip="";

    @Override
    public void onObject(Object obj) {
        super.onObject(obj);
        // Every object delivered here is cast to the polling model, so the presenter must deliver
        // only that type.
        pollingModel = (WaitGrabSinglePollingModel) obj;
        coordinateList = pollingModel.getCoordinateList();
        // The dialog data is loaded before the switch so that showRushDialog and showTipChoices
        // read this poll's values.
        loadDialogData(pollingModel.getDialogList());
        // Flag 1 keeps waiting and flag 2 shows the rush dialog; any other value ends the screen
        // with the server's message.
        final int
                FLAG = pollingModel.getFlag(),
                POLLING = 1,
                SHOW_ORDER_DOING = 2;

        switch (FLAG) {
            case SHOW_ORDER_DOING:
                // Cancelling the countdown also stops its polling, since polls ride on its ticks.
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                    countdownText.setText("00:00");
                }
                // The rush dialog is shown only once, however many flag-2 polls arrive.
                if (tipDialog == null)
                    showRushDialog();
                break;
            case POLLING:
                shopNumber = pollingModel.getShopNumber();
                // secondPart doubles as a closing tag: it closes both the first white span and the
                // coloured span around the shop count.
                String

                        openFirst = "<font color=#ffffff>",
                        divider = "<br>",
                        firstPart = getString(R.string.share_now_1_weight_texts_1),
                        secondPart = "</font>",
                        thirdPart = "<font color=#f3c849>",
                        fourthPart = String.valueOf(shopNumber),
                        fifthPart = getString(R.string.share_now_1_weight_texts_2),
                        closeTag = "</font>",
                        openSecond = "<font color=#ffffff>",
                        third = getString(R.string.share_now_1_weight_texts_3),
                        fourth = String.valueOf(pollingModel.getTimer()),
                closeThird = getString(R.string.share_now_1_weight_texts_4),
                close = "</font>";
                // Line one holds the first text, the coloured shop count and the second text;
                // after the break, line two holds the third text, the timer value and the fourth
                // text.
                String result =
                        openFirst
                                + firstPart
                                + secondPart
                                + thirdPart + fourthPart + secondPart
                                + openFirst + fifthPart + closeTag
                                + divider
                                + openSecond
                                + third
                                + fourth
                                + closeThird
                                + close;

                // Html.fromHtml turns the font tags into coloured spans.
                statusText.setText(Html.fromHtml(result));
                // Only one countdown is built per start of the screen: a new one is made only
                // while canStartTimer is set.
                if (canStartTimer) {
                    pollTime = pollingModel.getPollTime();
                    expireTime = pollingModel.getExpireTime();
                    // For example, an expireTime of 1805 gives 30 minutes and 5 seconds, so the
                    // first tick shows 30:04.
                    displayMinutes = expireTime / 60;
                    remainSeconds = expireTime % 60;
                    countDownTimer = new OrderCountdownTimer(
                            this,
                            expireTime * 1000,
                            1000L
                    );
                    // With an expireTime of 0 the timer is built but not started, and
                    // canStartTimer stays true so that a later poll can try again.
                    if (expireTime != 0) {
                        canStartTimer = false;
                        countDownTimer.start();
                    }
                }

                // Adds one marker for each coordinate in this poll's list.
                addMarkers();

                // The tip choices open by themselves once the server sends a non-empty "tip",
                // until the user has closed them (the tip button then shows and reopens them).
                // showTipChoices does nothing while the dialog is already built.
                if (pollingDialogData.get("tip") != null && tipButton.getVisibility() == View.GONE
                        && !TextUtils.isEmpty(pollingDialogData.get("tip").toString())) {
                    showTipChoices();
                }
                break;
            // Any other flag shows the server's message and closes the screen.
            default:
                ToastUtil.showToast(this, pollingModel.getMsg());
                finishWithAnim();
                break;
        }

    }

    @Override
    public void selectTab(int index) {
        // Switching tabs stops the countdown, raises both refresh flags and closes this screen.
        super.selectTab(index);
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        AppConfig.refreshOrderFlag = true;
        AppConfig.refreshListFlag = true;
        finishWithAnim();
    }

    @Override
    public Object getContent() {
        return R.layout.activity_waitgrabsingle;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.txt_one_xs);
        // orderNo comes from this model and is sent with every poll and tip.
        orderModel = (OrderBuyModel) getIntent().getSerializableExtra("buyModel");
        lat = getIntent().getFloatExtra("lat", 0.0f);
        lng = getIntent().getFloatExtra("lng", 0.0f);
        orderNo = orderModel.getOrderNo();
        mapView = findView(R.id.mapView);
        // The map view needs the activity's lifecycle calls: here it gets onCreate with no saved
        // state, and the onPause, onResume, onSaveInstanceState and onDestroy overrides pass on
        // the rest.
        mapView.onCreate(null);
        tipButton = findView(R.id.btnTip);
        cancelOrderButton = findView(R.id.btnCancelOrder);

        countdownText = findView(R.id.txtCountdown);
        pulseIconOne = findView(R.id.rideHailingPulseOne);
        pulseIconTwo = findView(R.id.rideHailingPulseTwo);
        pulseIconThree = findView(R.id.rideHailingPulseThree);
        statusText = findView(R.id.txtStatus);

        // Hidden until the price dialog is first confirmed or cancelled.
        tipButton.setVisibility(View.GONE);

        cancelOrderButton.setOnClickListener(this);
        tipButton.setOnClickListener(this);

        /************************************************
         * 动画
         ***********************************************/
        final int ANIM_ONE = 1, ANIM_TWO = 2, ANIM_THREE = 3;

        // Three separate objects are needed so the rings can run out of phase.
        firstPulse = createPulseAnimation();
        secondPulse = createPulseAnimation();
        thirdPulse = createPulseAnimation();

        // Only step 1 does any work: startPulseAnimations starts all three rings itself, the last
        // two through delayed handler messages.
        for (int step = ANIM_ONE; step < 4; step++) {
            switch (step) {
                case ANIM_ONE:
                    startPulseAnimations();
                    break;
                case ANIM_TWO:
                    break;
                case ANIM_THREE:
                    break;
            }

        }
        /************************************************
         * 地图
         ***********************************************/

        if (aMap == null) {
            // The map is set up only once, on the first call, while aMap is still null.
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            initMap();
        }

    }

    @Override
    protected void initData() {
        coordinateList = new ArrayList<OrderBuyItem>();
    }

    @Override
    protected Class<OrderActionPresenter> getPresenterClass() {
        return OrderActionPresenter.class;
    }

    /**
     * Cancelling first stops further ticks, which would otherwise poll or open the detail page
     * after the screen has gone.
     */
    @Override
    public void onBackPressed() {
        if (null != countDownTimer)
            countDownTimer.cancel();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnTip:
                showTipChoices();
                break;
            case R.id.btnCancelOrder:
                presenter.showCancelDialog(0, orderModel.getOrderNo(), v);
                break;
            case R.id.btnConfirm:
                // This is shown before validation, so the button is visible even when the amount
                // is rejected and the dialog stays open.
                tipButton.setVisibility(View.VISIBLE);
                // A typed amount takes precedence over the selected preset.
                String tipText = customPriceInput.getText().toString().trim();
                if (TextUtils.isEmpty(tipText)) {
                    tipText = selectedTip;
                }
                if (TextUtils.isEmpty(tipText)) {
                    ToastUtil.showToast(this, R.string.alert_not_fill_tip);
                    break;
                }
                try {
                    // Float.valueOf throws on text that is not a number; the catch then only logs,
                    // and the dialog stays open.
                    float amount = Float.valueOf(tipText);
                    // The accepted range is 3 to 500 inclusive: for example, 2 or 501 is refused
                    // with a toast and the dialog stays open.
                    if (amount > 500 || amount < 3) {
                        ToastUtil.showToast(this, R.string.alert_not_fill_appropriately);
                        break;
                    }
                    // The dialog is closed and flagged for rebuilding, so the next showTipChoices
                    // inflates a fresh dialog with the latest tips.
                    priceDialog.cancel();
                    needsDialogInit = true;
                    presenter.tipOrder(orderModel.getOrderNo(), amount, v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnCancel:
                // Cancelling works like a confirm without sending a tip: it closes the dialog,
                // flags it for rebuilding and reveals the tip button.
                priceDialog.cancel();
                needsDialogInit = true;
                tipButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * The home or up button cancels the countdown in the same way as back does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && countDownTimer != null) {
            countDownTimer.cancel();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start polls once straight away; after that, the countdown's ticks keep polling.
        presenter.pollOrder(orderNo, shopNumber);
    }

    @Override
    protected void onStop() {
        // Stopping cancels the countdown and re-arms canStartTimer, so the first poll after the
        // next onStart builds a new timer.
        super.onStop();
        if (countDownTimer != null) {
            canStartTimer = true;
            countDownTimer.cancel();
        }
    }

    @Override
    public void onReload() {
        presenter.pollOrder(orderNo, shopNumber);
        super.onReload();
    }

    /**
     * Staggers the three rings: the first starts now, and messages 546 and 819 make
     * AnimationHandler start the second after 1.2 s and the third after 2.4 s.
     */
    private void startPulseAnimations() {

        /***
         * start the first pulse animation
         */
        pulseIconOne.startAnimation(firstPulse);

        /***
         * delay the start of the second and the third animation
         */
        mHandler.sendEmptyMessageDelayed(546, 1200L);
        mHandler.sendEmptyMessageDelayed(819, 2400L);
    }

    private void stopPulseAnimations() {
        pulseIconOne.clearAnimation();
        pulseIconTwo.clearAnimation();
        pulseIconThree.clearAnimation();
    }

    private void initMap() {
        /******
         * 设置地图，定位相关
         *****/
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.dzd_location));
        // Zoom level 12 centred on the intent's position; with zoom and scroll gestures off, the
        // view stays where it is placed.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12.0f));


        /******
         * 设置缩放
         *****/
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        /******
         * 设置比例尺
         *****/
        uiSettings.setScaleControlsEnabled(false);
        /******
         * 设置禁止滑动
         *****/
        uiSettings.setScrollGesturesEnabled(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMapLoadedListener(this);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));

        // addMarkers skips a null list, so this call is harmless before any poll has arrived.
        addMarkers();

    }

    private void addMarkers() {

        if (coordinateList != null) {
            int size = coordinateList.size();
            for (int i = 0; i < size; i++) {

                // Each coordinate becomes a marker centred on its point, with a fixed title and
                // the snippet "lat,lng".
                float lon = coordinateList.get(i).getLng();
                // This local lat hides the field of the same name, which initMap uses for the
                // camera.
                float lat = coordinateList.get(i).getLat();

                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(new LatLng(lat, lon))
                        .title(getString(R.string.location_on_waitgrabsingle))
                        .snippet(lat + "," + lon).draggable(true));
            }
        }
    }

    /**
     * Rebuilds the map from scratch on each poll, keyed by type. When a type repeats, the last
     * value wins. dialogList must not be null. If the tip dialog already exists, tips are re-parsed
     * so the preset listeners read the latest values.
     */
    private void loadDialogData(List<WaitGrabSinglePollingDialogModel> dialogList) {
        if (pollingDialogData == null) {
            pollingDialogData = new HashMap<String, Object>();
        }
        int size = dialogList.size();
        pollingDialogData.clear();
        for (int i = 0; i < size; i++) {
            // getType() is the key, so a later entry with the same type replaces an earlier one.
            pollingDialogData.put(dialogList.get(i).getType(), dialogList.get(i).getValue());
        }
        // An empty new tip value leaves the previously parsed tips in place.
        if (!needsDialogInit && pollingDialogData.get("tip") != null
                && !pollingDialogData.get("tip").toString().isEmpty())
            parseTips();
    }

    /**
     * When pushed is true this opens the pay page, otherwise the detail page; both get the order
     * number as "order_no".
     */
    void openOrderPage(boolean pushed) {
        Intent intent;
        if (pushed)
            intent = new Intent(this, Order_payActivity.class);
        else
            intent = new Intent(this, Order_detailActivity.class);
        intent.putExtra("order_no", orderNo);
        startActivityAnim(intent, true);
    }

    @SuppressLint("InflateParams")
    private void showRushDialog() {

        // With no dialog data there is nothing to show, so it goes straight to the pay page.
        if (null == pollingDialogData)
            openOrderPage(true);
        else {

            View v = getLayoutInflater()
                    .inflate(R.layout.remind_dialog, null);

            /* 构建对话框对象 */
            tipDialog = new Dialog(this, R.style.dialog);

            /* 对话框应用View视图 */
            tipDialog.setContentView(v, new LinearLayout.LayoutParams(
                    (int) (AppConfig.screenWidth * .88),
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            /* 对话框显示 */
            tipDialog.setCancelable(false);
            // The dialog cannot be cancelled by the user, so only DialogCountdownTimer closes it.
            tipDialog.show();

            /* 对话框控件初始化，设置对话框处理 */
            TextView timerText = findViewIn(v, R.id.txtTimer);

            RoundImageView userPic = findViewIn(v, R.id.imgUserPic);

            TextView userName = findViewIn(v, R.id.txtUserName);

            TextView listedText = findViewIn(v, R.id.txtListingCount);

            // This local hides the wait-countdown field; only the dialog's own label is passed to
            // the timer.
            TextView countdownText = findViewIn(v, R.id.txtDialogCountdown);


            // With no "img" value the default picture is used directly.
            if (null != pollingDialogData.get("img")) {
                Glide.with(this).load(pollingDialogData.get("img")).placeholder(
                        R.drawable.user_pic_default).a().into(userPic);
            } else
                userPic.setImageResource(R.drawable.user_pic_default);

            userName.setText(null == pollingDialogData
                    .get("name") ? ""
                    : pollingDialogData.get("name")
                    .toString());

            // "isCheck" must be present and Boolean, because the cast unboxes it; true adds the
            // verified icon to the right of the name.
            userName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    (boolean) pollingDialogData.get("isCheck") ?
                            R.drawable.verify_yes_icon :
                            0,
                    0
            );

            // "finishOrder" arrives as a Double: when absent or not above 0 it shows 0, otherwise
            // its whole part, so 12.0 shows 12.
            if (null == pollingDialogData.get("finishOrder")) {
                listedText
                        .setText(getString(R.string.finish_order_msg, "0"));
            } else if ((Double) pollingDialogData.get("finishOrder") > 0) {
                listedText.setText(getString(R.string.finish_order_msg,
                        ((Double) pollingDialogData.get("finishOrder"))
                                .intValue()));
            } else {
                listedText
                        .setText(getString(R.string.finish_order_msg, "0"));
            }

            // "rushTime" is a Double count of seconds; when absent or not above 0 it shows "0s".
            if (null == pollingDialogData.get("rushTime")) {
                timerText.setText(getString(R.string.task_success_msg, "0s"));
            } else if ((Double) pollingDialogData.get("rushTime") > 0) {

                // For example, 75.0 gives 1 min and 15 s and uses the expanded text, while 40.0
                // gives 0 min and uses the seconds-only text.
                int
                        mins = (int) ((Double) pollingDialogData.get("rushTime"))
                                .doubleValue()
                                / 60,
                        secs = (int) ((Double) pollingDialogData.get("rushTime"))
                                .doubleValue()
                                % 60;

                timerText.setText(getString(
                        R.string.task_success_msg,
                        mins == 0 ? getString(R.string.task_success_msg_general_seconds, secs)
                                : getString(R.string.task_success_msg_expanded, mins, secs)
                ));
            } else {
                timerText.setText(getString(R.string.task_success_msg, "0s"));
            }

            /* 自定义倒计时类处理 */
            final DialogCountdownTimer timer = new DialogCountdownTimer(
                    this,
                    dialogCountdownMs,
                    1000L,
                    countdownText
            );
            timer.start();
        }

    }

    @SuppressLint("InflateParams")
    private void buildPriceDialog() {

        View v = getLayoutInflater()
                .inflate(R.layout.usersettings_tip_supplement, null);

        priceDialog = new Dialog(this, R.style.dialog);

        priceDialog.setContentView(v, new LinearLayout.LayoutParams(
                (int) (AppConfig.screenWidth * .88),
                LinearLayout.LayoutParams.WRAP_CONTENT));

        priceDialog.setCancelable(false);
        // The dialog is shown before its views are looked up, and showTipChoices fills in their
        // texts afterwards.
        priceDialog.show();

        customPriceLayout = findViewIn(v, R.id.layoutCustomPrice);
        inputTitle = findViewIn(v, R.id.txtInputTitle);
        customPriceInput = findViewIn(v, R.id.editCustomPrice);
        confirmPriceButton = findViewIn(v, R.id.btnConfirm);
        cancelPriceButton = findViewIn(v, R.id.btnCancel);
        customPriceIcon = findViewIn(v, R.id.imgCustomPriceIcon);
        priceHintText = findViewIn(v, R.id.txtPriceHint);
        tip1Item = findViewIn(v, R.id.layoutTipOne);
        tip2Item = findViewIn(v, R.id.layoutTipTwo);
        tip3Item = findViewIn(v, R.id.layoutTipThree);
        tip4Item = findViewIn(v, R.id.layoutTipFour);

        // Typing is limited by the helper's digit filter and to 3 characters; confirm then
        // enforces the range 3 to 500.
        customPriceInput.setFilters(new InputFilter[]{
                AppHelper.createDigitInputFilter(),
                new InputFilter.LengthFilter(3)});
        // Each preset listener sets selectedTip and the highlights through this activity's
        // package-visible fields.
        tip1Item.setOnClickListener(new FirstTipClickListener(this));
        tip2Item.setOnClickListener(new SecondTipClickListener(this));
        tip3Item.setOnClickListener(new ThirdTipClickListener(this));
        tip4Item.setOnClickListener(new FourthTipClickListener(this));
        customPriceLayout.setOnClickListener(new CustomPriceClickListener(this));

        // Confirm and cancel are both routed back to this activity's onClick.
        confirmPriceButton.setOnClickListener(this);
        cancelPriceButton.setOnClickListener(this);
    }

    @SuppressLint("InflateParams")
    private void showTipChoices() {

        // The flag is cleared before building, and only confirm or cancel set it again.
        if (needsDialogInit) {
            needsDialogInit = false;
            buildPriceDialog();

            tip1Text = findViewIn(tip1Item, R.id.txtTipAmount);
            tip2Text = findViewIn(tip2Item, R.id.txtTipAmount);
            tip3Text = findViewIn(tip3Item, R.id.txtTipAmount);
            tip4Text = findViewIn(tip4Item, R.id.txtTipAmount);

            // The button labels come from "bmsg1" and "bmsg2"; a missing value leaves an empty
            // label.
            confirmPriceButton.setText(null == pollingDialogData
                    .get("bmsg1") ? ""
                    : pollingDialogData.get("bmsg1")
                    .toString());

            cancelPriceButton.setText(null == pollingDialogData
                    .get("bmsg2") ? ""
                    : pollingDialogData.get("bmsg2")
                    .toString());


            // "isSet" decides whether the custom amount row is shown; when it is absent the row is
            // hidden.
            if (null == pollingDialogData.get("isSet"))
                customPriceLayout.setVisibility(View.GONE);
            else
                customPriceLayout
                        .setVisibility((boolean) pollingDialogData
                                .get("isSet") ? View.VISIBLE
                                : View.GONE);

            // If the tip value is empty now, tips keeps the array from an earlier parse.
            parseTips();

            // Only as many items as there are tips get labels, up to four. For example, "5,10"
            // labels the first two with the price suffix and leaves the other two as they were.
            int size = tips.length;
            for (int i = 0; i < size; i++) {
                String s = tips[i] + getString(R.string.order_price_yuan);
                switch (i) {
                    case 0:
                        tip1Text.setText(s);
                        break;
                    case 1:
                        tip2Text.setText(s);
                        break;
                    case 2:
                        tip3Text.setText(s);
                        break;
                    case 3:
                        tip4Text.setText(s);
                        break;
                }
            }

            // The preset matching selectedTip is highlighted again, so a reopened dialog keeps the
            // earlier choice; the new input field starts empty.
            for (int i = 0; i < size; i++) {
                if (tips[i].equals(selectedTip))
                    switch (i) {
                    case 0:
                        tip1Item.setBackgroundResource(
                                R.drawable.tip_item_selected);
                        break;
                    case 1:
                        tip2Item.setBackgroundResource(
                                R.drawable.tip_item_selected);
                        break;
                    case 2:
                        tip3Item.setBackgroundResource(
                                R.drawable.tip_item_selected);
                        break;
                    case 3:
                        tip4Item.setBackgroundResource(
                                R.drawable.tip_item_selected);
                        break;
                }
            }
        }
    }

    /**
     * A missing or empty value leaves the previous array in place; otherwise the array is whatever
     * split returns, so "3,5,8,10" gives four entries.
     */
    private void parseTips() {
        if (pollingDialogData.get("tip") != null
                && !pollingDialogData.get("tip").toString().isEmpty()) {
            tips = new String[4];
            tips = pollingDialogData
                    .get("tip").toString().split(",");
        }
    }

    /************************************************
     * 针对PulseAnimation
     ***********************************************/
    private AnimationSet createPulseAnimation() {
        //实例化
        final float
        	center = 0.5f,
        	scale = 2.3f,
        	begin = 1.0f,
        	end = 0.1f;
        
        // The view grows from full size to 2.3 times its size around its own centre, and the scale
        // repeats endlessly.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
        		begin,
        		scale,
        		begin,
        		scale,
                Animation.RELATIVE_TO_SELF,
                center,
                Animation.RELATIVE_TO_SELF,
                center
        );
        
        final int duration = 3000;
        
        scaleAnimation.setDuration(duration);
        scaleAnimation.setRepeatCount(
        		Animation.INFINITE
        );

        AlphaAnimation alphaAnimation = new AlphaAnimation(
        		begin,
        		end
        );
        // The view fades from opacity 1 to 0.1, and the fade repeats endlessly as well.
        alphaAnimation.setRepeatCount(
        		Animation.INFINITE
        );

        AnimationSet mAnimationSet = new AnimationSet(true);

        // The set passes its 3000 ms duration down to both children, so the fade also lasts 3 s
        // and stays in step with the scale.
        mAnimationSet.setDuration(duration);

        mAnimationSet.addAnimation(scaleAnimation);
        mAnimationSet.addAnimation(alphaAnimation);

        return mAnimationSet;
    }

}
