// Stands in for the swipe card view com.lorentzos.flingswipe.SwipeFlingAdapterView: a FrameLayout
// that stacks the first items of its adapter (the first item on top) and follows the top card
// with the finger. A card dragged far enough left, right or up leaves: the fling listener is asked
// to remove the first item, then told the direction with the item. A tap on the top card goes to
// the item click listener.
// The app sets the public flags c and d when it replaces the items; the next refresh then builds
// every card anew instead of reusing the card views.
package com.lorentzos.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeFlingAdapterView extends FrameLayout {

    public interface onFlingListener {

        void removeFirstObjectInAdapter();

        /** The adapter is about to run empty. */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /** The card was flung up. */
        void onTopCardExit(Object dataObject);
    }

    /** The app's listener handles no clicks, so the click method has an empty default. */
    public interface OnItemClickListener {

        /** The top card was tapped. */
        default void onItemClicked(int itemPosition, Object dataObject) {
        }
    }

    /**
     * Both limits are fixed here. In the library they are only defaults, and the view's
     * max_visible and min_adapter_stack XML attributes can change them; this stub ignores those
     * attributes.
     */
    private static final int MAX_VISIBLE = 4;
    private static final int MIN_ADAPTER_STACK = 6;

    public boolean c;
    public boolean d;

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener clickListener;
    /** Card views by stack level; level 0 is the top card (item 0). */
    private final List<View> cards = new ArrayList<View>();
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        this(context, null);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refresh();
    }

    public void setFlingListener(onFlingListener listener) {
        flingListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    private void refresh() {
        boolean reuse = !c && !d;
        c = false;
        d = false;
        List<View> old = new ArrayList<View>(cards);
        cards.clear();
        removeAllViews();
        dragging = false;
        int count = adapter == null ? 0 : adapter.getCount();
        int shown = Math.min(count, MAX_VISIBLE);
        for (int level = 0; level < shown; level++) {
            View convert = reuse && level < old.size() ? old.get(level) : null;
            View card = adapter.getView(level, convert, this);
            card.setTranslationX(0f);
            card.setTranslationY(0f);
            card.setRotation(0f);
            cards.add(card);
        }
        for (int level = shown - 1; level >= 0; level--) {
            addView(cards.get(level));
        }
        if (flingListener != null && adapter != null && count <= MIN_ADAPTER_STACK) {
            flingListener.onAdapterAboutToEmpty(count);
        }
    }

    private View topCard() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (topCard() != null && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = topCard();
        if (top == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(15f * dx / Math.max(1, getWidth()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (clickListener != null) {
                        clickListener.onItemClicked(0, adapter.getItem(0));
                    }
                } else if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) >= Math.abs(dy)) {
                    exit(dx < 0 ? 0 : 1);
                } else if (-dy > getHeight() / 4f) {
                    exit(2);
                } else {
                    top.setTranslationX(0f);
                    top.setTranslationY(0f);
                    top.setRotation(0f);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.setTranslationX(0f);
                top.setTranslationY(0f);
                top.setRotation(0f);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** The top card leaves: 0 left, 1 right, 2 up. */
    private void exit(int direction) {
        Object item = adapter.getItem(0);
        View top = topCard();
        // The card disappears at once, and the listener is called straight away. The library first
        // animates the card off the screen and calls the listener only when that animation ends.
        removeView(top);
        cards.remove(top);
        if (flingListener == null) {
            return;
        }
        flingListener.removeFirstObjectInAdapter();
        if (direction == 0) {
            flingListener.onLeftCardExit(item);
        } else if (direction == 1) {
            flingListener.onRightCardExit(item);
        } else {
            flingListener.onTopCardExit(item);
        }
    }
}
