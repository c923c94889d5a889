/*
 * ListView meant to sit inside a scrolling parent. From touch down it asks its ancestors not to
 * intercept touches, and it releases them again on lift or cancel. When fixedHeight is zero or
 * more, onMeasure caps the height with an AT_MOST spec.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

public class InnerListView extends ListView {
    
    
    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    
    ScrollView parentScroll;
    
    private void setParentIntercept(boolean isIntercept){
    	// The flag is inverted: passing false requests no interception, and the request travels up
    	// through every ancestor.
    	getParent().requestDisallowInterceptTouchEvent(!isIntercept);
    }
    
    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setParentIntercept(false);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			setParentIntercept(true);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
    
    private int fixedHeight = -1;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(fixedHeight > -1){
            int measureSpec = View.MeasureSpec.makeMeasureSpec(fixedHeight,MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec,measureSpec);
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
}
