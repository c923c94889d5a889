/*
 * Message center list. The presenter supplies the adapter and the scroll listener, loads the
 * messages, and drives paging, spinner stops and the empty footer through the ToggleCallback
 * methods. Item taps go to MsgItemClickListener, which gets this activity and can read emptyView.
 * Each return to the screen lets the presenter refresh if a message was unread.
 */
package com.welvatia.base.activity;

import android.view.View;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.callback.ToggleCallback;
import com.welvatia.base.presenter.MsgListPresenter;
import com.welvatia.base.util.AppHelper;
import com.welvatia.base.widget.xlist.XListView;

/**
 * 描述：消息中心
 */
public class MsgActivity extends BaseActivity<MsgListPresenter> implements ToggleCallback {

    private XListView listView;
    /**
     * Footer shown while the list is empty; MsgItemClickListener ignores taps on it.
     */
    View emptyView;

    @Override
    public Object getContent() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViews() {
        setTitleRes(R.string.title_message);
        listView = findView(R.id.activity_message_list);
        listView.setLoadMoreEnabled(false);
        listView.setRefreshEnabled(true);
        listView.init();
        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(presenter.createAdapter(this));
        // Here the load-more hook is the presenter's scroll listener, which takes the refresh and
        // load-more gestures.
        listView.setLoadMoreListener(presenter.getScrollListener());
        listView.setOnItemClickListener(new MsgItemClickListener(this));
        emptyView = getLayoutInflater().inflate(R.layout.empty_list_view, listView, false);
        ((TextView) emptyView).setText(R.string.empty_message);
    }

    @Override
    protected void initData() {
        presenter.loadMessages();
    }

    @Override
    protected Class<MsgListPresenter> getPresenterClass() {
        return MsgListPresenter.class;
    }

    @Override
    public void onToggle(final boolean enabled) {
        listView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void onComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onIndex(final int index) {
        AppHelper.toggleFooterView(listView, emptyView, index);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Reload only resets the presenter's page to 1; unlike initData, it does not call
        // loadMessages directly.
        presenter.setPage(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from an unread message: page 1 is reloaded to show it as read.
        presenter.refreshIfUnread();
    }
}
