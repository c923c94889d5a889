// Stands in for the support library's android.support.v4.app.FragmentTabHost: a platform TabHost
// whose tabs are fragments. The selected tab's fragment is added to (or attached in) the content
// container given to setup, and the other tabs' fragments are detached; this is done on each tab
// change and again when the host is attached to its window. The layout needs the usual
// TabHost children: a TabWidget @android:id/tabs and a FrameLayout @android:id/tabcontent.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private static final class Tab {
        final String tag;
        final Class<?> fragmentClass;
        final Bundle args;
        android.app.Fragment fragment;

        Tab(String tag, Class<?> fragmentClass, Bundle args) {
            this.tag = tag;
            this.fragmentClass = fragmentClass;
            this.args = args;
        }
    }

    private final ArrayList<Tab> tabs = new ArrayList<Tab>();
    private Context context;
    private android.app.FragmentManager manager;
    private int containerId;
    private OnTabChangeListener tabChangeListener;

    public FragmentTabHost(Context context) {
        super(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes the platform fragment manager here, where the support library's FragmentTabHost takes
     * the support FragmentManager.
     */
    public void setup(Context context, android.app.FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.manager = manager;
        this.containerId = containerId;
        super.setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        Tab tab = new Tab(tabSpec.getTag(), fragmentClass, args);
        // A fragment the manager restored for this tab is taken over instead of adding another.
        tab.fragment = manager.findFragmentByTag(tab.tag);
        tabs.add(tab);
        addTab(tabSpec);
        TabWidget widget = getTabWidget();
        if (widget.getTabCount() < tabs.size() && getChildCount() > 1) {
            // A host whose TabHost puts the spec's indicator on the TabHost itself instead of the
            // tab bar (Robolectric's) has it moved into the bar.
            View indicator = getChildAt(getChildCount() - 1);
            removeView(indicator);
            indicator.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            widget.addView(indicator);
            widget.setCurrentTab(getCurrentTab());
        }
    }

    @Override
    public TabWidget getTabWidget() {
        return findViewById(android.R.id.tabs);
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        tabChangeListener = listener;
    }

    @Override
    public void onTabChanged(String tabId) {
        getTabWidget().setCurrentTab(getCurrentTab());
        showTab(tabId);
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(tabId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String current = getCurrentTabTag();
        if (current != null) {
            showTab(current);
        }
    }

    private void showTab(String tabId) {
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        for (Tab tab : tabs) {
            if (!tab.tag.equals(tabId)) {
                if (tab.fragment != null) {
                    transaction.detach(tab.fragment);
                }
            } else if (tab.fragment == null) {
                tab.fragment = android.app.Fragment.instantiate(context, tab.fragmentClass.getName(), tab.args);
                transaction.add(containerId, tab.fragment, tab.tag);
            } else {
                transaction.attach(tab.fragment);
            }
        }
        // Commits allowing state loss on every tab change, while the support FragmentTabHost uses
        // commit(), which throws once the activity's state has been saved.
        transaction.commitAllowingStateLoss();
        if (isAttachedToWindow()) {
            manager.executePendingTransactions();
        }
    }
}
