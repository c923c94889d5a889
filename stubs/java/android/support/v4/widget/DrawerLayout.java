// Stands in for the support library's android.support.v4.widget.DrawerLayout: the first child is
// the content; children with layout_gravity left/right (start/end) are drawers, hidden until
// opened. Opening and closing report to the drawer listener; a touch outside an open drawer
// closes it. Locking a drawer closed or open closes or opens it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {

        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    public static final int STATE_IDLE = 0;
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;
    public static final int LOCK_MODE_LOCKED_OPEN = 2;

    private DrawerListener listener;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    public void setDrawerLockMode(int lockMode, int gravity) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            closeDrawer(gravity);
        } else if (lockMode == LOCK_MODE_LOCKED_OPEN) {
            openDrawer(gravity);
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // A gravity with no drawer is ignored here, and in closeDrawer too; the support
        // DrawerLayout throws IllegalArgumentException for it.
        if (drawer != null && drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            if (listener != null) {
                // The drawer opens at once: the offset jumps to 1 and the state goes straight to
                // idle, where the support class animates and reports dragging or settling first.
                listener.onDrawerSlide(drawer, 1f);
                listener.onDrawerOpened(drawer);
                listener.onDrawerStateChanged(STATE_IDLE);
            }
        }
    }

    public void closeDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer.getVisibility() == VISIBLE) {
            drawer.setVisibility(GONE);
            if (listener != null) {
                listener.onDrawerSlide(drawer, 0f);
                listener.onDrawerClosed(drawer);
                listener.onDrawerStateChanged(STATE_IDLE);
            }
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    private int drawerGravity(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private View findDrawer(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int gravity = drawerGravity(child);
        if (indexOfChild(child) > 0 && (gravity == Gravity.LEFT || gravity == Gravity.RIGHT)) {
            child.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No edge swipe opens a drawer here, unlike the support class.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 1; i < getChildCount(); i++) {
                View drawer = getChildAt(i);
                int gravity = drawerGravity(drawer);
                if (drawer.getVisibility() == VISIBLE && (gravity == Gravity.LEFT || gravity == Gravity.RIGHT)
                        && (ev.getX() < drawer.getLeft() || ev.getX() >= drawer.getRight())) {
                    closeDrawer(gravity);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
