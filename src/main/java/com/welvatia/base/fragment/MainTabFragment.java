/*
 * Bottom tab container. initViews disables the drawer, sets up a FragmentTabHost on the child
 * fragment manager with real_tab_content as the content area, and adds four tabs: the home,
 * commodity list, tabbed home and mine fragments. Each tab indicator is inflated from
 * indicator_view with its title and icon, and its tip view is hidden. Tab changes go to
 * TabChangeListener.
 */
package com.welvatia.base.fragment;

import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.commodity.CommodityListFragment;
import com.welvatia.base.presenter.BlankPresenter;

public class MainTabFragment extends BaseFragment<BlankPresenter> {
    private FragmentTabHost tabHost = null;

    /**
     * The tab tag is the title string, so titles must be distinct; TabChangeListener receives this
     * tag as tabId.
     */
    private void addTab(int title, int icon, Class<?> class_) {
        // Inflated with no parent because the tab host attaches the indicator itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.indicator_view, null);
        ((TextView) view.findViewById(R.id.bottom_text)).setText(title);
        view.findViewById(R.id.bottom_tip).setVisibility(View.GONE);
        ((ImageView) view.findViewById(R.id.bottom_icon)).setImageResource(icon);
        tabHost.addTab(tabHost.newTabSpec(getString(title)).setIndicator(view), class_, null);
    }

    @Override
    protected Class<BlankPresenter> getPresenterClass() {
        return BlankPresenter.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_tab_view;
    }

    @Override
    protected void initViews() {
        callback.setDrawerEnabled(false);
        tabHost = findContentView(android.R.id.tabhost);
        // setup must run before any addTab. Using the child fragment manager keeps the tab
        // fragments nested inside this one.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.real_tab_content);
        tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        addTab(R.string.base_tab_index, R.drawable.base_bottom_icon1_selector, HomeFragment.class);
        addTab(R.string.base_tab_second, R.drawable.base_bottom_icon2_selector, CommodityListFragment.class);
        addTab(R.string.base_tab_third, R.drawable.base_bottom_icon3_selector, TabbedHomeFragment.class);
        // The last two tabs share the third icon selector.
        addTab(R.string.base_tab_me, R.drawable.base_bottom_icon3_selector, MineFragment.class);
        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }
}
