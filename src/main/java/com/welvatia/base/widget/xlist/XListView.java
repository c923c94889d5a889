/*
 * Adds pull-to-refresh and load-more to a ListView by watching its own touches and scroll state,
 * so the owner only has to set a listener. A downward pull is tracked in dispatchTouchEvent, and
 * an idle scroll that reaches the last position is caught in onScrollStateChanged. Both paths go
 * through startRefresh or startLoadMore. Each of these sets its busy flag, redraws the header and
 * footer, and only then calls the listener. The refreshing and loading flags exclude each other
 * and stay set until the owner calls stopRefresh, stopLoadMore or init, so only one request runs
 * at a time.
 */
package com.welvatia.base.widget.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with one built-in header (row 0) and one built-in footer. Pulling down at the top
 * calls the listener's onRefresh; when the last row shows after a scroll, or the footer is
 * tapped, it calls onLoadMore. Each runs until stopRefresh / stopLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    private final TextView headerText;
    private final TextView footerText;
    private LoadMoreListener listener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing = false;
    private boolean loading = false;
    /**
     * Y of the last ACTION_DOWN in view pixels; -1 means no gesture is in progress, and it is set
     * back to -1 after UP or CANCEL.
     */
    private float downY = -1;
    /**
     * Whether the list was already at its top when the finger went down; a pull that begins
     * mid-list and scrolls to the top does not count.
     */
    private boolean downAtTop = false;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The texts sit in wrappers, so a hidden text leaves a row of height 0.
        headerText = createText(context);
        LinearLayout header = new LinearLayout(context);
        header.addView(headerText);
        // Passing false makes the header row unselectable, so it does not act as a clickable item.
        addHeaderView(header, null, false);
        footerText = createText(context);
        // Tapping the footer text leads to onClick, which starts a load as a second route besides
        // scrolling.
        footerText.setOnClickListener(this);
        LinearLayout footer = new LinearLayout(context);
        footer.addView(footerText);
        addFooterView(footer, null, false);
        // The list listens to its own scroll state; if the owner later calls setOnScrollListener,
        // that replaces this listener and scroll-triggered loads stop.
        setOnScrollListener(this);
        init();
    }

    private static TextView createText(Context context) {
        TextView text = new TextView(context);
        // 12 dp converted to pixels, for example 36 px at a density of 3.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setGravity(android.view.Gravity.CENTER);
        text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        updateViews();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        updateViews();
    }

    /**
     * Ends any running refresh or load-more and shows the header and footer for the current flags.
     */
    public void init() {
        refreshing = false;
        loading = false;
        updateViews();
    }

    public void stopRefresh() {
        refreshing = false;
        updateViews();
    }

    public void stopLoadMore() {
        loading = false;
        updateViews();
    }

    private void updateViews() {
        headerText.setText("正在刷新...");
        // The header shows only while a refresh runs, so it never shows a pull hint.
        headerText.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        footerText.setText(loading ? "正在加载..." : "加载更多");
        // The footer stays visible while loading, swapping its tap prompt for the loading text,
        // and hides only when load-more is disabled.
        footerText.setVisibility(loadMoreEnabled ? View.VISIBLE : View.GONE);
    }

    private void startRefresh() {
        // Nothing happens while either request runs or when no listener is set, so repeated pulls
        // or scroll stops cannot stack calls.
        if (refreshEnabled && !refreshing && !loading && listener != null) {
            // The flag is set and the header shown before the callback, so a listener that calls
            // stopRefresh at once still ends with the header hidden.
            refreshing = true;
            updateViews();
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (loadMoreEnabled && !loading && !refreshing && listener != null) {
            loading = true;
            updateViews();
            listener.onLoadMore();
        }
    }

    private boolean isAtTop() {
        // The list is at its top when position 0 is the first visible row and that row's top is
        // not above the padding; an empty list counts as at top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = isAtTop();
                break;
            case MotionEvent.ACTION_UP:
                // A pull of 60 dp or more that started and ended at the top refreshes.
                float pull = ev.getY() - downY;
                // downY >= 0 rejects an UP that had no DOWN before it. Example at density 3: a
                // pull needs 180 px, so a finger moving from y 100 to 300 (200 px) refreshes,
                // while one stopping at 250 does not.
                if (downY >= 0 && downAtTop && isAtTop()
                        && pull >= 60 * getResources().getDisplayMetrics().density) {
                    startRefresh();
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture, for example one taken over by a parent, never refreshes.
                downY = -1;
                break;
        }
        // Every event is passed on, so scrolling and clicks behave as in a plain ListView.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the footer row is on screen
        // after scrolling stops; when a short list fits the screen, any stop of scrolling does so.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }
}
