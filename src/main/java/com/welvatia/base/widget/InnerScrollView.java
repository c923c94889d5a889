/*
 * ScrollView that shares vertical drags with the outer ScrollView in parentScroll. On down it
 * blocks the outer view from intercepting. While moving, it hands the gesture back once its own
 * content reaches the top or bottom edge in the drag direction, and on up it unblocks. With
 * parentScroll null it behaves as a plain ScrollView.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class InnerScrollView extends ScrollView {
        
    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /** 父scrollview */
    public ScrollView parentScroll;
    private int initialOffset = 0;
    int slop = 10;
    Handler handler = new Handler();
    
    private void setParentIntercept(boolean isIntercept){
    	this.parentScroll.requestDisallowInterceptTouchEvent(!isIntercept);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	if (parentScroll == null) {
            return super.onInterceptTouchEvent(ev);
        } else {
        	if(ev.getAction() == MotionEvent.ACTION_DOWN){
        		lastY = (int)ev.getY();
        		setParentIntercept(false);
        		return super.onInterceptTouchEvent(ev);
        	} else if(ev.getAction() == MotionEvent.ACTION_UP){
        		setParentIntercept(true);
        	} else if(ev.getAction() == MotionEvent.ACTION_MOVE){
        		
        	}
        	return super.onInterceptTouchEvent(ev);
        }
    }
    
    int lastY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	View contentView = getChildAt(0);
        if (parentScroll == null) {
            return super.onTouchEvent(event);
        } else {
        	if(event.getAction() == MotionEvent.ACTION_MOVE){
        		// offset is the maximum scroll. Content 1500 high in a 500 view gives 1000, so a
        		// finger moving up at scrollY 1000 returns control to the outer view.
        		int offset = contentView.getMeasuredHeight() - getMeasuredHeight();
        		int scrollY = getScrollY();
        		int curY = (int) event.getY();
        		if(lastY < curY){
        			//向下滚动
        			if (scrollY <= 0) {
            			setParentIntercept(true);
            			// Returning false here skips the lastY update, so lastY keeps the earlier
            			// y until a move that this view handles.
            			return false;
            		} else {
            			setParentIntercept(false);
            		}
        		} else if(lastY > curY){
        			//向上滚动
        			if (scrollY >= offset) {
            			setParentIntercept(true);
            			return false;
            		} else {
            			setParentIntercept(false);
            		}
        		}
        		lastY = curY;
        	}
        }
        
        return super.onTouchEvent(event);
    }
    
}
