/*
 * Shows a pageable goods list with a collapsible search bar and a cart summary bar, with the list
 * work delegated to a CommodityPresenter. initViews wires the views, takes both list adapters and
 * the load-more listener from the presenter, and asks it to load categories. Taps go through small
 * listener classes, and the search label text set by SearchTextWatcher also acts as the state that
 * onClick reads. The cart bar is redrawn from UserSession on each start and when code 3004 arrives
 * through onIntValue.
 */
package com.welvatia.base.activity.commodity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvatia.base.activity.CartActivity;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.callback.RefreshCallback;
import com.welvatia.base.fragment.BaseFragment;
import com.welvatia.base.presenter.CommodityPresenter;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.util.KeyboardUtils;
import com.welvatia.base.util.ToastUtil;
import com.welvatia.base.widget.xlist.XListView;
import com.jalvarex.base.R;

/**
 * 商品列表Fragment
 */
public class CommodityListFragment extends BaseFragment<CommodityPresenter>
        implements View.OnClickListener, RefreshCallback {

    /**
     * Its text doubles as the search mode: onClick compares it with the action_search_ok string,
     * which SearchTextWatcher sets whenever the input is non-empty.
     */
    TextView searchActionText;

    EditText searchInput;

    /**
     * Spacer row whose height is set in initViews and handed to AppHelper.switchFooterView;
     * ListItemOffsetClickListener also ignores taps on it.
     */
    TextView headerSpacer;

    /**
     * Built on first use by getHeaderView and reused after that; ListItemOffsetClickListener
     * compares tapped views against it.
     */
    View headerView = null;

    TextWatcher searchWatcher = new SearchTextWatcher(this);

    private RelativeLayout searchBar;

    private ImageView clearButton;

    private LinearLayout cartBar;

    private TextView cartCountText;

    private TextView cartPriceText;

    private ImageButton cartButton;

    private XListView commodityList;

    private ListView historyList;

    /**
     * Sets the three views in one call; the clear button shows the input, and both search-button
     * branches hide it again.
     */
    private void setSearchBarVisibility(int viewVisibility,
                                        int textVisibility, int searchVisibility) {
        searchBar.setVisibility(viewVisibility);
        searchActionText.setVisibility(textVisibility);
        searchInput.setVisibility(searchVisibility);
    }

    /**
     * Fills the cart bar only when the login state is 0 and the stored count is non-zero; every
     * other case shows the cart button on a plain background with empty texts. The count is stored
     * as a string and parsed here, so a non-numeric value throws NumberFormatException.
     */
    private void updateCartStatus() {
        if (UserSession.getLoginState() == 0) {
            int count = Integer.valueOf(UserSession.getCartCount());
            String accountName = UserSession.getCartAccountName();
            String totalPrice = UserSession.getCartTotalPrice();
            if (count != 0) {
                cartBar.setBackgroundResource(R.drawable.commodity_cart_bar);
                cartButton.setVisibility(View.GONE);
                // For example, an account name "A" and a count of 3 are formatted through
                // cart_total_input; the total price string is shown as stored.
                cartCountText.setText(getString(R.string.cart_total_input,
                        accountName, count));
                cartPriceText.setText(totalPrice);
            } else {
                cartButton.setVisibility(View.VISIBLE);
                cartBar.setBackgroundColor(getResources().getColor(
                        R.color.light_bg));
                cartCountText.setText("");
                cartPriceText.setText("");
            }
        } else {
            cartButton.setVisibility(View.VISIBLE);
            cartBar.setBackgroundColor(getResources().getColor(
                    R.color.light_bg));
            cartCountText.setText("");
            cartPriceText.setText("");
        }
    }

    /**
     * Only state 0 opens the cart and -1 opens the login screen; states 1 and 2 show different
     * error toasts, and any other value does nothing.
     */
    private void openCartOrLogin() {
        int userId = UserSession.getLoginState();
        switch (userId) {
            case -1:
                jumpTo(new Intent(getActivity(), LoginActivity.class), false);
                break;
            case 1:
                ToastUtil.showToast(getActivity(),
                        getString(R.string.err_invalid_cart_account));
                break;
            case 0:
                jumpTo(new Intent(getActivity(), CartActivity.class), false);
                break;
            case 2:
                ToastUtil.showToast(getActivity(),
                        getString(R.string.err_outside_cart_account));
        }
    }

    /**
     * Inflates without a parent, so no layout params come from a container.
     */
    @SuppressLint("InflateParams")
    private View getHeaderView() {
        if (headerView == null) {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            headerView = inflater.inflate(R.layout.library_header_view, null);
        }
        return headerView;
    }

    /**
     * The fixedTop argument is ignored; each toggle only switches pull-to-refresh off.
     */
    @Override
    public void onToggle(boolean fixedTop) {
        commodityList.setRefreshEnabled(false);
    }

    @Override
    protected Class<CommodityPresenter> getPresenterClass() {
        return CommodityPresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comodity;
    }

    @Override
    public void onIndex(int pos) {
        // Passes the lazily built header and the spacer, so the header is inflated no later than
        // the first call.
        AppHelper.switchFooterView(commodityList, getHeaderView(), headerSpacer, pos);
    }

    @Override
    public void onIntValue(int code) {
        super.onIntValue(code);
        // Other codes only reach the base class handling.
        if (code == 3004) {
            updateCartStatus();
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void initViews() {
        searchBar = findContentView(R.id.action_bar_search);
        clearButton = findContentView(R.id.clear_search);
        searchActionText = findContentView(R.id.search_text);
        searchInput = findContentView(R.id.search_edit);
        searchInput.addTextChangedListener(searchWatcher);
        searchInput.setFilters(new InputFilter[]{AppHelper.createEmojiInputFilter()});

        cartBar = findContentView(R.id.cart_bar);
        cartButton = findContentView(R.id.btn_cart);
        cartCountText = findContentView(R.id.cart_count);
        cartPriceText = findContentView(R.id.cart_count_price);
        cartButton.setOnClickListener(this);
        cartBar.setOnClickListener(this);

        commodityList = findContentView(R.id.commodity_list);
        // Only load-more is enabled. init runs after the flags are set.
        commodityList.setRefreshEnabled(false);
        commodityList.setLoadMoreEnabled(true);
        commodityList.init();
        commodityList.setHeaderDividersEnabled(false);
        commodityList.setFooterDividersEnabled(false);
        commodityList.setDividerHeight(getResources().getDimensionPixelSize(
                R.dimen.common_list_divider_height));

        // The spacer is as tall as the cart bar plus 40 pixels: an UNSPECIFIED measure gives the
        // bar's natural size before layout, so a bar measuring 120 px yields a 160 px spacer.
        headerSpacer = new TextView(getActivity());
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        cartBar.measure(width, height);
        headerSpacer.setHeight(cartBar.getMeasuredHeight() + 40);

        // The presenter supplies the adapter and also acts as the load-more handler, so paging
        // goes straight to it.
        commodityList.setAdapter(presenter.createGoodsAdapter(this));
        commodityList.setLoadMoreListener(presenter.getListHelper());

        historyList = findContentView(R.id.history_search);
        historyList.setAdapter(presenter.createCategoryAdapter());

        clearButton.setOnClickListener(this);
        searchActionText.setOnClickListener(this);

        historyList.setOnItemClickListener(new CommodityItemClickListener(this));
        commodityList.setOnItemClickListener(new ListItemOffsetClickListener(this));
        // Called last, after both adapters and listeners are set, so loaded data has views to
        // fill.
        presenter.loadCategories();
    }

    @Override
    public void onReload() {
        super.onReload();
        presenter.loadCategoriesIfNeeded();
    }

    @Override
    public void onRefresh() {
        // Only scrolls back to the first row; the data is not reloaded here.
        commodityList.setSelectionFromTop(0, 0);
    }

    /**
     * Stops both indicators, whichever of them was running.
     */
    @Override
    public void onComplete() {
        commodityList.stopRefresh();
        commodityList.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_search:
                // Hides the bar and shows the label and the input field, entering search mode.
                setSearchBarVisibility(View.GONE, View.VISIBLE, View.VISIBLE);
                break;
            // 点击搜索按钮的处理
            case R.id.search_text:
                String action = searchActionText.getText().toString().trim();
                KeyboardUtils.hideKeyboard(getActivity());
                // Input made only of spaces still turns the label to action_search_ok, because the
                // watcher does not trim, so the trim check below catches it with a toast and keeps
                // search mode.
                if (action.equals(getString(R.string.action_search_ok))) {
                    String inputText = searchInput.getText().toString().trim();
                    if (inputText.isEmpty()) {
                        ToastUtil.showToast(getActivity(), R.string.err_input_empty_text);
                        break;
                    }
                    Intent intent = new Intent(getActivity(),
                            CommoditySearchActivity.class);
                    intent.putExtra("input", inputText);
                    jumpTo(intent, false);
                    // Clearing the input also fires SearchTextWatcher, which sets the label back
                    // to action_search before the bar is shown again.
                    searchInput.setText("");
                    setSearchBarVisibility(View.VISIBLE, View.GONE, View.GONE);
                } else {
                    // 点击返回按钮取消搜索
                    setSearchBarVisibility(View.VISIBLE, View.GONE, View.GONE);
                }
                break;
            case R.id.btn_cart:
            case R.id.cart_bar:
                openCartOrLogin();
                break;
        }
    }

    /**
     * Refreshes the cart bar on each start, so changes made on the cart or login screens show up
     * on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        updateCartStatus();
    }

}
