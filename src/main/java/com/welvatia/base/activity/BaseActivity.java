/*
 * Supplies the screen behaviour every subclass inherits. Each screen is registered in
 * ActivityStack for its lifetime and gets a toolbar whose navigation icon depends on toolbarStyle.
 * A loading stub is inflated on demand, and its refresh button calls onReload. EventBus
 * registration is optional, and push and analytics hooks run in onResume and onPause. Presenter
 * callbacks arrive through the ActivityCallback methods, most of which are empty here for
 * subclasses to override.
 */
package com.welvatia.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.ActivityStack;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.callback.ActivityCallback;
import com.welvatia.base.callback.IEventBus;
import com.welvatia.base.callback.ValueSupplier;
import com.welvatia.base.model.BaseHandleModel;
import com.welvatia.base.model.EventModel;
import com.welvatia.base.presenter.BasePresenter;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.NetworkUtil;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

/**
 * Base screen. It creates the presenter from getPresenterClass, inflates activity_base with its
 * toolbar, places the getContent content in content_frame, and then calls initViews and initData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements View.OnClickListener,IEventBus, ValueSupplier, ActivityCallback {

    public P presenter = null;
    /**
     * Read by initToolbar during onCreate, before initViews, so a subclass has to set it in a
     * field initializer or constructor. 0 hides the toolbar, 1 shows the back icon and makes the
     * home button finish the screen, and 2 removes the icon.
     */
    protected int toolbarStyle = 1;
    /**
     * Overwritten in onCreate from the type that getContent returns; it also decides whether
     * onResume and onPause report page start and end.
     */
    protected boolean fragmentMode = true;
    protected boolean closeOnBack = false;
    protected Toolbar toolbar;
    protected TextView titleView;
    private ViewStub viewStub;
    /**
     * Read on each showStub call, so setting it in initViews is early enough.
     */
    protected boolean stubEnabled = true;
    /**
     * When true, showStub calls onLoadingState instead of touching the stub view.
     */
    protected boolean customLoading = false;


    protected <T extends View> T findViewIn(View parent, int id) {
        return (T) parent.findViewById(id);
    }
    /**
     * 隐藏软键盘后跳转
     *
     * @param intent
     * @param requestCode
     */
    public void startActivityForResultAnim(Intent intent, int requestCode) {
        KeyboardUtils.hideKeyboard(this);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转接口
     *
     * @param intent 要跳转的intent
     * @param finish 是否在当前Activity做finish处理
     */
    protected void startActivityAnim(final Intent intent, final boolean finish) {
        // The keyboard is hidden here only when staying on this screen; finishWithAnim hides it
        // itself before finishing.
        startActivity(intent);
        if (finish) {
            finishWithAnim();
        } else {
            KeyboardUtils.hideKeyboard(this);
        }
    }
    @Override
    public void refresh() {
        finishWithAnim();
    }
    @Override
    public void onHandle(final BaseHandleModel handleModel) {

    }

    @Override
    public void onObject(final Object obj) {

    }
    @Override
    public void startIntentForResult(final Intent intent, final int requestCode) {
        startActivityForResultAnim(intent, requestCode);
    }

    @Override
    public void startIntent(final Intent intent, final boolean finished) {
        startActivityAnim(intent, finished);
    }

    /**
     * 附加内容
     *
     * @param o
     */
    protected void setContent(Object o) {
        // Fragment content is added to content_frame with a transaction; layout content is
        // inflated straight into the same frame.
        if (fragmentMode) {
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, (Fragment) o).commit();
        } else {
            FrameLayout container = findView(R.id.content_frame);
            getLayoutInflater().inflate((Integer) o, container, true);
        }
    }

    @Override
    public void showMessage(String message) {
        titleView.setText(message);
    }

    protected <T extends View> T findView(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void setLoading(boolean loading) {
        toolbar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setTitleRes(int titleId) {
        titleView.setText(titleId);
    }

    private View contentRoot;

    @Override
    public void setEnabled(boolean enabled) {
        if (contentRoot == null) {
            // Looked up once and then cached: the first child of content_frame, which is either
            // the inflated layout root or the fragment's view, so the content has to be in place
            // first.
            contentRoot = ((ViewGroup) getWindow().getDecorView().findViewById(R.id.content_frame)).getChildAt(0);
        }
        contentRoot.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void selectTab(int index) {

    }

    @Override
    public void setDrawerEnabled(boolean enabled) {

    }

    @Override
    public void showStep(int step) {

    }

    /**
     * 是否显示stub view
     *
     * @param showStub
     */
    public void showStub(boolean showStub) {
        if (customLoading) {
            onLoadingState(showStub);
        } else if (stubEnabled) {
            // The stub is inflated on the first call only, and its refresh button is wired to
            // onClick. Later calls just change visibility, which a ViewStub passes on to the view
            // it inflated.
            if (viewStub == null) {
                viewStub = findView(R.id.loading_stub_view);
                viewStub.inflate();
                findView(R.id.refresh_button).setOnClickListener(this);
            }
            viewStub.setVisibility(showStub ? View.VISIBLE : View.GONE);
        }
    }


    public void onLoadingState(boolean isLoadingStub) {
    }

    public long lastTime = 0;

    @Override
    public boolean isEventBus() {//默认关闭通信
        return false;
    }

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 创建对应的presenter
     *
     * @return 对应的presenter类型
     */
    protected abstract Class<P> getPresenterClass();
    @Override
    public void onBackPressed() {

        // This is an exact class match. MainActivity itself sends the user to the home screen and
        // stays alive, while any other screen finishes, including a MainActivity subclass.
        if (MainActivity.class == this.getClass()) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        } else {
            finishWithAnim();
        }
    }

    @Override
    public void onClick(final View v) {
        // Overriding screens call super.onClick, so the refresh button still hides the stub and
        // triggers onReload.
        if (v.getId() == R.id.refresh_button) {
            showStub(false);
            onReload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
        try {
            // Needs a public no-argument constructor on the presenter class. If reflection fails,
            // the trace is printed and presenter stays null for the rest of the screen's life.
            presenter = getPresenterClass().newInstance();
            presenter.bind(this, this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The base layout and toolbar must exist before content is placed, since content goes into
        // their content_frame and initViews may call setTitleRes.
        setContentView(R.layout.activity_base);
        initToolbar();
        Object contentObj = getContent();
        // An Integer from getContent means a layout id; anything else is treated as a fragment.
        if(contentObj instanceof Integer){
            fragmentMode = false;
            setContent(contentObj);
        }else{
            fragmentMode = true;
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again would put a second copy in the frame.
            if (savedInstanceState == null) {
                setContent(contentObj);
            }
        }

        // isEventBus must return the same value here and in onDestroy, so that registration and
        // unregistration stay paired.
        if (isEventBus()) {
            registEventBus();
        }
        initScreenSize();
        initViews();
        initData();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = getMenuResId();
        if (menuId != -1) {
            getMenuInflater().inflate(menuId, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    protected void onDestroy() {

        // After this point presenter is null, so a subclass that still needs it in onDestroy has
        // to use it before calling super.
        presenter = null;
        if (isEventBus()) {
            unRegistEventBus();
        }
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(EventModel event) {

    }

    @Override
    public void onEventAsync(EventModel event) {
    }

    @Override
    public void onEventBackgroundThread(EventModel event) {

    }

    @Override
    public void onEventMainThread(EventModel event) {

    }

    /**
     * 设置菜单选项选中项处理方法
     *
     * @param item 选中的菜单项
     * @return 是否处理完成
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only style 1 finishes the screen on the home button; the item is still passed to the
            // superclass in every case.
            switch (toolbarStyle) {
                case 1:
                    finishWithAnim();
                    break;

                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Push and analytics lifecycle calls. Page start and end are reported under the one shared
        // BaseActivity name, and only for fragment content.
        XGPushManager.onActivityStoped(this);
        if(fragmentMode)
            MobclickAgent.onPageEnd(BaseActivity.class.getName());
        MobclickAgent.onPause(this);
    };

    @Override
    protected void onResume() {
        super.onResume();
        XGPushManager.onActivityStarted(this);
        if(fragmentMode)
            MobclickAgent.onPageStart(BaseActivity.class.getName());
        MobclickAgent.onResume(this);
    };

    /**
     * 指定当前Activity的菜单
     *
     * @return 菜单资源ID
     */
    public int getMenuResId() {
        // -1 means no menu; onCreateOptionsMenu then falls back to the default.
        return -1;
    }

    /**
     * 刷新当前Activity,子类需要实现具体刷新过程
     */
    public void onReload() {
    }

    /**
     * 初始化工具条
     */
    public void initToolbar() {
        toolbar = findView(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Any style other than 0, 1 or 2 leaves the toolbar visible and its navigation icon
        // unchanged.
        switch (toolbarStyle) {
            case 0:
                toolbar.setVisibility(View.GONE);
                break;
            case 1:
                toolbar.setNavigationIcon(R.mipmap.title_back);
                break;
            case 2:
                toolbar.setNavigationIcon(null);
                break;
        }
        titleView = toolbar.findViewById(R.id.text_title);
    }
    @Override
    public void registEventBus() {
        // greenrobot EventBus delivers events to the onEvent methods below, chosen by their names
        // and thread suffixes.
        de.greenrobot.event.EventBus.getDefault().register(this);//注册事件接收器
    }
    @Override
    public void unRegistEventBus() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    /**
     * 保存屏幕宽度和高度
     */
    protected void initScreenSize() {
        // Runs once per process: the display size is stored in the static AppConfig fields only
        // while either of them is still zero.
        if (AppConfig.screenWidth == 0 || AppConfig.screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            AppConfig.screenWidth = dm.widthPixels;
            AppConfig.screenHeight = dm.heightPixels;
        }
    }
    /**
     * 判断网络是否可用
     *
     * @return true网络可用 false网络不可用
     */
    protected boolean isNetworkAvailable() {

        return NetworkUtil.isNetworkConnected(this);

    }
    public void finishWithAnim() {
        KeyboardUtils.hideKeyboard(this);
        finish();
    }



}
