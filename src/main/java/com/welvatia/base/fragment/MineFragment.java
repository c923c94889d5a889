/*
 * Builds the personal-center screen: a list whose header shows the avatar, name and balances, and
 * either guest login buttons or a dealer status panel, followed by function rows chosen by the
 * user's level. refreshView is the hub: onStart, onReload and the user-info response all call it.
 * It reads UserSession to pick the guest, dealer (level 1), agent (level 2) or ordinary layout,
 * and each of these refills the shared funcModels list and notifies funcAdapter. Header widgets
 * such as guestPanel, loginPanel and switchStub are looked up lazily, so they stay null until the
 * state that needs them first shows. initViews must run before refreshView, because it creates the
 * header, the list and the adapter that every refresh touches. Guest clicks are sent to login, and
 * the dealer switch saves its state locally before it asks the server.
 */
package com.welvatia.base.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.image.loader.ImageLoader;
import com.welvatia.base.R;
import com.welvatia.base.adapter.OwnerFuncAdapter;
import com.welvatia.base.activity.BalanceActivity;
import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.CopusActivity;
import com.welvatia.base.activity.EpeaActivity;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.activity.MsgActivity;
import com.welvatia.base.activity.MyDistributorActivity;
import com.welvatia.base.activity.RegisteredActivity;
import com.welvatia.base.activity.SettingActivity;
import com.welvatia.base.activity.ShareToFriendActivity;
import com.welvatia.base.activity.UserInfoActivity;
import com.welvatia.base.activity.commodity.MyAddressActivity;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.basic.BaseRequestBean;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.callback.IndexedItemCallback;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.model.OwnerFuncModel;
import com.welvatia.base.model.handle.HandleSwitchTab;
import com.welvatia.base.model.response.LoginRespModel;
import com.welvatia.base.model.response.RobStateRespModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.presenter.PhotoPresenter;
import com.welvatia.base.widget.ConfirmDialog;
import com.welvatia.base.widget.KySwitch;
import com.welvatia.base.widget.SwitchListener;

import java.util.ArrayList;

/**
 * 我的界面
 *
 */
public class MineFragment extends BaseFragment<PhotoPresenter> implements View.OnClickListener, AdapterView.OnItemClickListener,
        SwitchListener {

    /**
     * Null until refreshView first shows the guest state; once set, it also marks that the login
     * and register buttons already have their listeners.
     */
    private View guestPanel;
    /**
     * Looked up only by showAgentState or showDealerState; until then showUserState skips it, so a
     * guest or ordinary user who never had one of those levels never changes its visibility.
     */
    private View loginPanel;
    private View headerView;
    private TextView loginButton;
    private TextView registerButton;
    private TextView nameView;
    private TextView balanceView;
    private TextView pointsView;
    private TextView roleView;
    /**
     * Set and inflated only on the first dealer display, and non-null after that, which stops
     * showDealerState from inflating it twice (a ViewStub can be inflated only once). Later
     * setVisibility calls on the stub are applied to the inflated panel.
     */
    private ViewStub switchStub;
    private ImageButton infoButton;
    private ListView listView;
    private ImageView avatarView;

    /**
     * Package-visible so SetAcceptCallback can flip it back; null until the dealer panel is first
     * inflated.
     */
    KySwitch statusSwitch;
    private OwnerFuncAdapter funcAdapter;
    private ArrayList<OwnerFuncModel> funcModels;

    /**
     * Built with the fragment, so it binds to the looper of the thread that constructs the
     * fragment; messages from CacheClearRunnable end in HeaderRefreshCallback calling loadAvatar.
     */
    Handler handler = new Handler(new HeaderRefreshCallback(this));
    /**
     * Handed to the adapter in initViews, where it picks the spacer layout or the row layout for
     * each item.
     */
    IndexedItemCallback<OwnerFuncModel> adapterCallback = new OwnerFuncViewTypes(this);

    /**
     * Accept state last read from UserSession by showDealerState.
     */
    private int switchState;

    /**
     * 充值余额及积分状态刷新
     *
     * @param isLogined 是否登录
     */
    private void refreshBalances(boolean isLogined) {

        //充值余额
        balanceView.setText(
                getString(R.string.mine_recharge_balance, !isLogined ? "0" : UserSession.getRechargeBalance()));

        //积分
        pointsView.setText(getString(R.string.mine_points, !isLogined ? "0" : UserSession.getPoints()));
    }

    /**
     * Shared by the ordinary-user and guest branches of refreshView. The flag chooses between
     * session values and "0", so false shows a balance of 0 and 0 points. Both cases hide the
     * dealer switch and load the ordinary function list, so guests see the same rows, and
     * onItemClick sends their taps to login.
     */
    private void showUserState(boolean balanceVisible) {
        //显示充值余额与积分区域
        if (loginPanel != null) {
            loginPanel.setVisibility(View.VISIBLE);
        }

        //隐藏经销商状态切换控件
        if (switchStub != null) {
            switchStub.setVisibility(View.GONE);
        }
        refreshBalances(balanceVisible);

        fillUserFuncs();
    }

    /**
     * Inflated with a null parent because the view goes to ListView.addHeaderView rather than into
     * a container; the null check keeps a single header per fragment instance.
     */
    @SuppressLint("InflateParams")
    private void ensureHeaderView() {
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.mine_header, null);
        }
    }

    /**
     * Chooses the icon drawn right of the name. Levels 1 and 2 get their labels. Any other level
     * gets a gender icon: "M" in any case gives male, and any other non-empty value gives female.
     * An empty or null sex returns 0, which the int overload of
     * setCompoundDrawablesWithIntrinsicBounds treats as no drawable.
     */
    private int getLevelIconRes() {
        int drawId;

        int level = UserSession.getLevel();
        if (level == 1) {
            //经销商固定显示为钻石图标
            drawId = R.drawable.user_shop_label;
        } else if (level == 2) {
            drawId = R.drawable.user_distributor_label;

        } else {
            //普通用户
            String sex = UserSession.getSex();
            if (TextUtils.isEmpty(sex)) {
                return 0;
            } else {
                drawId = sex.equalsIgnoreCase("M") ? R.drawable.male_icon : R.drawable.female_icon;
            }
        }

        return drawId;
    }

    /**
     * Package-visible for HeaderRefreshCallback. An empty URL sets the default image directly;
     * otherwise the loader fits the image to the view and shows the default image while it loads
     * and if it fails.
     */
    final void loadAvatar() {
        //个人头像url
        if (TextUtils.isEmpty(UserSession.getAvatarUrl())) {
            avatarView.setImageResource(R.drawable.user_default_header);
        } else {

            //加载头像
            ImageLoader.with(getActivity()).load(UserSession.getAvatarUrl()).fit().
                    error(R.drawable.user_default_header).placeholder(R.drawable.user_default_header).into(avatarView);
        }
    }

    /**
     * 登录及未登录状态的界面刷新
     */
    final void refreshView() {

        //加载头像
        loadAvatar();

        //登录成功后显示
        //去除登录与注册按钮，用户名显示等级图标
        if (UserSession.isLoggedIn()) {

            //隐藏访客模式区域
            if (null != guestPanel) {
                guestPanel.setVisibility(View.GONE);
            }

            //用户名及等级图标
            nameView.setText(UserSession.getUserName());
            // Recomputed on each refresh so a changed level or sex shows at once; a result of 0
            // leaves no icon.
            nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getLevelIconRes(), 0);
            nameView.setVisibility(View.VISIBLE);

            // The same level codes as getLevelIconRes: 1 is the dealer, 2 the agent, and any other
            // value takes the ordinary layout.
            switch (UserSession.getLevel()) {

                case 1:
                    //经销商状态
                    showDealerState();
                    break;

                case 2:
                    //代理商状态
                    showAgentState();
                    break;

                default:
                    //普通用户状态
                    showUserState(true);
                    break;
            }
        } else {
            //未登录状态
            if (guestPanel == null) {
                // The first guest display wires both buttons. A login-button click then falls into
                // onClick's not-logged-in branch, because only the register id is checked before
                // it.
                guestPanel = findView(headerView, R.id.container_guest);
                loginButton = findView(headerView, R.id.my_login_btn);
                registerButton = findView(headerView, R.id.my_registered_btn);
                loginButton.setOnClickListener(this);
                registerButton.setOnClickListener(this);
            }
            //消除用户名
            nameView.setVisibility(View.GONE);
            // The null overload removes the level icon that an earlier logged-in refresh set.
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            //显示访客模式区域
            guestPanel.setVisibility(View.VISIBLE);

            //显示充值余额与积分区域
            showUserState(false);
        }

        // 刷新列表滚动至首位
        listView.setSelection(0);
    }

    /**
     * 经销商功能列表
     */
    private void fillDealerFuncs() {

        // Each fill method clears and rebuilds the same list, so a level change leaves no stale
        // rows. The dealer list ends up as spacer, orders, distributors, messages, settings,
        // spacer, share, spacer: 8 items.
        funcModels.clear();
        // Template row marked empty so it renders as the spacer. Every later row is cloned from
        // it, and each null check after a clone falls back to a fresh model.
        OwnerFuncModel header = new OwnerFuncModel();

        //==================================头部============================
        {
            //头部
            header.setEmpty(true);
            header.setClzz(null);
            funcModels.add(header);
        }
        //=========================================内容=====================================

        {
            // The orders row has no target class; onItemClick matches it by its title text and
            // switches tab instead of opening an activity.
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.shop_order_icon);
            model.setFunc(getString(R.string.mine_orders));
            model.setClzz(null);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //我的管家
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.shop_distributor_icon);
            model.setFunc(getString(R.string.mine_distributors));
            model.setClzz(MyDistributorActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //【消息中心】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_msg_icon);
            model.setFunc(getString(R.string.mine_messages));
            model.setClzz(MsgActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //【设置】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_setting_icon);
            model.setFunc(getString(R.string.mine_settings));
            model.setClzz(SettingActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            //尾部
            model.setEmpty(true);
            model.setClzz(null);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();

            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_recommend_icon);
            model.setFunc(getString(R.string.mine_share));
            model.setClzz(ShareToFriendActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }

            //尾部
            model.setEmpty(true);
            model.setClzz(null);
            funcModels.add(model);
        }

        // The adapter holds this same list, so a notify is all it needs to redraw.
        funcAdapter.notifyDataSetChanged();
    }

    private void fillUserFuncs() {

        // Ordinary and guest list: spacer, address, cart, coupons, messages, settings, spacer,
        // share, spacer, which is 9 items.
        funcModels.clear();
        OwnerFuncModel header = new OwnerFuncModel();

        {
            //头部
            header.setEmpty(true);
            header.setClzz(null);
            funcModels.add(header);
        }

        {
            OwnerFuncModel model = header.clone();

            //收货地址管理
            model.setDrawId(R.drawable.user_address_icon);
            model.setFunc(getString(R.string.mine_address));
            model.setClzz(MyAddressActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            //【我的购物车】
            model.setDrawId(R.drawable.user_cart_icon);
            model.setFunc(getString(R.string.mine_cart));
            model.setClzz(CartActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_conpus_icon);
            model.setFunc(getString(R.string.mine_coupons));
            model.setClzz(CopusActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //【消息】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_msg_icon);
            model.setFunc(getString(R.string.mine_messages));
            model.setClzz(MsgActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //【设置】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }

            model.setDrawId(R.drawable.user_setting_icon);
            model.setFunc(getString(R.string.mine_settings));
            model.setClzz(SettingActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }


        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            //尾部
            model.setEmpty(true);
            model.setClzz(null);
            funcModels.add(model);
        }

        {
            OwnerFuncModel model = header.clone();

            if (null == model) {
                model = new OwnerFuncModel();
            }

            model.setDrawId(R.drawable.user_recommend_icon);
            model.setFunc(getString(R.string.mine_share));
            model.setClzz(ShareToFriendActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }


        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }

            //尾部
            model.setEmpty(true);
            model.setClzz(null);
            funcModels.add(model);
        }

        funcAdapter.notifyDataSetChanged();
    }

    /**
     * Agent list, the shortest: spacer, orders, messages, settings, which is 4 items with no
     * trailing spacer.
     */
    private void fillSimpleFuncs() {
        funcModels.clear();
        OwnerFuncModel header = new OwnerFuncModel();

        {
            //头部
            header.setEmpty(true);
            header.setClzz(null);
            funcModels.add(header);
        }

        {
            OwnerFuncModel model = header.clone();

            model.setDrawId(R.drawable.shop_order_icon);
            model.setFunc(getString(R.string.mine_orders));
            // As in the dealer list, a null class makes a tap on orders switch tab by title match.
            model.setClzz(null);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }


        //【消息中心】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_msg_icon);
            model.setFunc(getString(R.string.mine_messages));
            model.setClzz(MsgActivity.class);
            model.setNums("");
            model.setEmpty(false);
            funcModels.add(model);
        }

        //【设置】
        {
            OwnerFuncModel model = header.clone();
            if (null == model) {
                model = new OwnerFuncModel();
            }
            model.setDrawId(R.drawable.user_setting_icon);
            model.setFunc(getString(R.string.mine_settings));
            model.setClzz(SettingActivity.class);
            model.setNums(null);
            model.setEmpty(false);
            funcModels.add(model);
        }

        funcAdapter.notifyDataSetChanged();

    }

    /**
     * 代理商界面显示
     */
    private void showAgentState() {

        // The agent state hides the balance panel with INVISIBLE, which keeps its space in the
        // header, whereas the dealer state uses GONE.
        if (loginPanel == null) {
            loginPanel = findView(headerView, R.id.my_login_container);
        }
        //隐藏充值余额与积分区域
        loginPanel.setVisibility(View.INVISIBLE);

        //隐藏经销商状态切换控件
        if (switchStub != null) {
            switchStub.setVisibility(View.GONE);
        }

        fillSimpleFuncs();
    }

    /**
     * 经销商界面显示
     */
    private void showDealerState() {
        // Dealer state: the balance panel is removed, the status switch panel is shown and the
        // dealer list is loaded.
        if (loginPanel == null) {
            loginPanel = findView(headerView, R.id.my_login_container);
        }
        //隐藏充值余额与积分区域
        loginPanel.setVisibility(View.GONE);

        //显示经销商状态切换控件
        if (switchStub == null) {

            // Inflation must come before the lookups below, because title_bar and the switch exist
            // in the header only after the stub is inflated; the listeners are attached once here.
            switchStub = findView(headerView, R.id.my_amount_panel);
            switchStub.inflate();

            roleView = findView(headerView, R.id.title_bar);
            statusSwitch = findView(headerView, R.id.kswitch_my_center_order);
            roleView.setOnClickListener(this);
            statusSwitch.setOnSwitchListener(this);
        }
        // Reverses the GONE that the agent or ordinary states set on a later refresh.
        switchStub.setVisibility(View.VISIBLE);

        // This text view is the one whose click opens BalanceActivity in onClick.
        roleView.setText(getString(R.string.mine_account_balance, UserSession.getAccountBalance()));

        //根据保存的值，刷新不接单状态显示
        switchState = UserSession.getAcceptState();
        // Resets the switch to the saved session value on every dealer display, so it matches what
        // SetAcceptCallback last wrote.
        statusSwitch.setState(switchState);

        //经销商状态下，显示不同功能列表
        //经销商才会加载
        fillDealerFuncs();
    }

    /**
     * 照片选取对话框
     */
    private void showPicker() {
        // Created with an empty message; PickerResultListener turns confirm into taking a photo
        // and cancel into opening photo selection.
        new ConfirmDialog(getActivity(), new PickerResultListener(this), "");
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Posts to member/getUserInfo with an empty base body. UserInfoCallback saves the
        // LoginRespModel result and calls refreshView again.
        RequestBean bean = new RequestBean(getActivity());
        bean.setDynamicUrl(getActivity(), "member/getUserInfo");
        bean.setBsrqBean(new BaseRequestBean());

        RequestManager.getInstance().sendRequest(getActivity(), bean, false, true,
                new UserInfoCallback(this), LoginRespModel.class);
    }

    @Override
    protected Class<PhotoPresenter> getPresenterClass() {
        return PhotoPresenter.class;
    }

    /**
     * The new state is saved before the request, so that if SetAcceptCallback gets an integer
     * result it can read the saved value and write the opposite to both the session and the
     * switch. For example, after a switch to 1 it writes 0 back.
     */
    @Override
    public void onStateChanged(View view, int state) {
        //保存当前状态
        UserSession.setAcceptState(state);
        //向服务器请求，是否允许抢单
        requestAcceptStatus();

    }

    /**
     * 请求，是否允许抢单
     */
    public void requestAcceptStatus() {
        // Posts to business/setAccept with an empty base body; the result is parsed as
        // RobStateRespModel and handled by SetAcceptCallback.
        RequestBean bean = new RequestBean(getActivity());
        bean.setDynamicUrl(getActivity(), "business/setAccept");
        bean.setBsrqBean(new BaseRequestBean());
        RequestManager.getInstance().sendRequest(getActivity(), bean, true, false,
                new SetAcceptCallback(this), RobStateRespModel.class);
    }

    @Override
    public void onIntValue(int intValue) {
        super.onIntValue(intValue);
        // Code 1006 cancels the avatar's pending load and clears the memory cache here, then posts
        // CacheClearRunnable, which clears the disk cache and sends a message to handler so the
        // avatar reloads.
        switch (intValue) {
            case 1006:
                ImageLoader.clear(avatarView);
                ImageLoader.get(getActivity()).clearMemory();
                AppContext.getInstance().post(new CacheClearRunnable(this));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_content;
    }

    @Override
    protected void initViews() {

        // The header must exist first, because the lookups below search it rather than the content
        // layout.
        ensureHeaderView();

        infoButton = findView(headerView, R.id.my_info_btn);
        avatarView = findView(headerView, R.id.my_avatar_view);
        nameView = findView(headerView, R.id.my_name_view);
        balanceView = findView(headerView, R.id.my_balance_tv);
        pointsView = findView(headerView, R.id.my_points_tv);

        //功能列表
        listView = findContentView(R.id.lv_my_menu);
        // The header takes list position 0, so each list position is one ahead of its funcModels
        // index, and onItemClick subtracts 1. It is added before setAdapter, as older platform
        // versions require.
        listView.addHeaderView(headerView);
        // Created once and passed to the adapter. The fill methods change this same instance, so
        // replacing it would leave the adapter showing the old list.
        funcModels = new ArrayList<>();
        funcAdapter = new OwnerFuncAdapter(getActivity(), funcModels, adapterCallback);

        listView.setAdapter(funcAdapter);

        //列表项点击事件
        listView.setOnItemClickListener(this);

        // Each of these clicks goes through onClick, which first sends guests to login.
        infoButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        balanceView.setOnClickListener(this);
        pointsView.setOnClickListener(this);
    }

    @Override
    public void onReload() {
        // Does the same as onStart: redraw from the session, then fetch fresh user info if logged
        // in.
        super.onReload();

        //刷新用户界面
        refreshView();

        if (UserSession.isLoggedIn()) {
            loadUserInfo();
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // Only successful results are handled: 1010 (album) syncs images and 1011 (camera)
        // processes the photo; a cancelled pick does nothing. The presenter checks guard the calls
        // when no presenter exists.
        if (resultCode == Activity.RESULT_OK) {
            switch (reqCode) {
                //从相册选取
                case 1010:
                    if (null != presenter) {
                        presenter.syncImages();
                    }
                    break;
                //通过拍照
                case 1011:
                    if (null != presenter) {
                        presenter.onPhotoTaken();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Register is open to everyone. Any other click from a guest opens login with a
        // LoginAddCartModel of type 2000 under "login_type_key".
        Intent intent = new Intent();

        //访客模式
        if (R.id.my_registered_btn == view.getId())    //去注册界面
        {
            intent.setClass(getActivity(), RegisteredActivity.class);
            jumpTo(intent, false);
            return;
        } else if (!UserSession.isLoggedIn()) {
            intent.setClass(getActivity(), LoginActivity.class);
            LoginAddCartModel model = new LoginAddCartModel();
            model.setType(2000);
            intent.putExtra("login_type_key", model);
            jumpTo(intent, false);
            return;
        }


        switch (view.getId()) {
            case R.id.my_info_btn:
                //编辑
                intent.setClass(getActivity(), UserInfoActivity.class);
                jumpTo(intent, false);
                break;

            //头像
            case R.id.my_avatar_view:
                // Level 1 gets no picker; every other logged-in level does.
                if (UserSession.getLevel() != 1) {

                    showPicker();
                }
                break;

            //用户名
            case R.id.my_name_view:
                // Level 2 is left on this screen; other levels open user info.
                if (UserSession.getLevel() != 2) {

                    intent.setClass(getActivity(), UserInfoActivity.class);
                    jumpTo(intent, false);
                }
                break;

            //余额查看
            case R.id.my_balance_tv:
                intent.setClass(getActivity(), EpeaActivity.class);
                jumpTo(intent, false);
                break;

            //积分查看
            case R.id.my_points_tv:
                //需要跳转到积分界面
                HandleSwitchTab handle = new HandleSwitchTab();
                // Points switch tab through the host callback instead of opening an activity; type
                // 3005 and position 2 are passed as they are.
                handle.setType(3005);
                handle.setPos(2);
                callback.onHandle(handle);
                break;

            // title_bar is the dealer panel's roleView, so this case is reached only after the
            // dealer state has wired it.
            case R.id.title_bar:
                intent.setClass(getActivity(), BalanceActivity.class);
                jumpTo(intent, false);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header and is ignored; for example, position 3 reads funcModels index
        // 2.
        if (0 != position) {
            // A guest tap opens plain login with no extra, unlike onClick, which adds a
            // LoginAddCartModel.
            if (!UserSession.isLoggedIn()) {
                jumpTo(new Intent(getActivity(), LoginActivity.class), false);
                return;
            }

            //点击跳转
            if ((null != funcModels.get(position - 1).getClzz())) {
                jumpTo(new Intent(getActivity(), funcModels.get(position - 1).getClzz()), false);
            }
            else if (getString(R.string.mine_orders).equals(funcModels.get(position - 1).getFunc())) {
                HandleSwitchTab handle = new HandleSwitchTab();
                handle.setType(3001);
                handle.setPos(2);
                callback.onHandle(handle);
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        //刷新用户界面
        refreshView();

        // For a logged-in user refreshView runs twice per start: first from cached session data,
        // then again when UserInfoCallback stores the server's answer.
        if (UserSession.isLoggedIn()) {
            loadUserInfo();
        }
    }
}
