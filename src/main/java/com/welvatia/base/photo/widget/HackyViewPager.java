/*
 * A ViewPager that catches IllegalArgumentException thrown by the base class's touch interception
 * and then reports the event as not intercepted, leaving it to the child views.
 */
package com.welvatia.base.photo.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {

    /**
     * The style argument is ignored; both constructors end in the two-argument base constructor.
     */
    public HackyViewPager(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        try {
            intercepted = super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return intercepted;
    }

}
