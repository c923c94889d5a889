/*
 * ViewGroup that places children left to right and wraps to a new row when the next child, margins
 * included, would pass the available width. onMeasure measures every child and sums the row
 * heights to size itself. onLayout regroups the children into rows and row heights, then places
 * each row below the one before. Children must carry MarginLayoutParams, which both
 * generateLayoutParams overrides supply.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    
    /**
     * Rebuilt from scratch in each onLayout. The two lists run in parallel, with row i's height at
     * index i.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights=new ArrayList<Integer>();
    
    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
    }
    
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
    
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        int width=getWidth();

        int lineWidth=0;
        int lineHeight=0;
        List<View> lineViews=new ArrayList<View>();
        
        int childCount=getChildCount();
        
        for (int i = 0; i < childCount; i++) {
            View child=getChildAt(i);
            MarginLayoutParams lp=(MarginLayoutParams)child.getLayoutParams();
            int childWidth=child.getMeasuredWidth();
            int childHeight=child.getMeasuredHeight();
            
            // With width 300 and children 120, 120 and 100 wide including margins, the third gives
            // 340 > 300 and starts row two. A first child wider than the view closes an empty row
            // of height 0 before it.
            if (childWidth+lineWidth+lp.leftMargin+lp.rightMargin>width) {
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                
                lineWidth=0;
                lineHeight=childHeight+lp.topMargin+ lp.bottomMargin;
                lineViews=new ArrayList<View>();
            }
            
            lineWidth+=childWidth+lp.leftMargin+lp.rightMargin;
            lineHeight=Math.max(lineHeight, childHeight+lp.topMargin+lp.bottomMargin);
            lineViews.add(child);
        }
        
        // The last row never meets the wrap test inside the loop, so it is added here. With no
        // children, this adds one empty row.
        rowHeights.add(lineHeight);
        rows.add(lineViews);
        
        int left=0;
        int top=0;
        
        int rowCount=rows.size();
        for (int i = 0; i < rowCount; i++) {
            lineViews=rows.get(i);
            lineHeight=rowHeights.get(i);
            
            left=0;
            int size=lineViews.size();
            for (int j = 0; j < size; j++) {
                View child=lineViews.get(j);
                // GONE children still take part in the row grouping above, but they are skipped
                // here and do not advance left.
                if (child.getVisibility()==View.GONE) continue;
                MarginLayoutParams lp=(MarginLayoutParams)child.getLayoutParams();
                
                int childLeft=left+lp.leftMargin;
                int childTop=top+lp.topMargin;
                int childRight=childLeft+child.getMeasuredWidth();
                int childBottom=childTop+child.getMeasuredHeight();
                
                child.layout(childLeft, childTop, childRight, childBottom);
                
                left+=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            }
            
            top+=lineHeight;
        }
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode= MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize= MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode=MeasureSpec.getMode(heightMeasureSpec);
        
        int width=0;
        int height=0;
        
        int lineWidth=0;
        int lineHeight=0;
        
        int childCount=getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child= getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            
            MarginLayoutParams lp=(MarginLayoutParams)child.getLayoutParams();
            
            int childWidth=child.getMeasuredWidth()+lp.leftMargin+lp.rightMargin;
            int childHeight=child.getMeasuredHeight()+lp.topMargin+ lp.bottomMargin;
            
            // Same wrap rule as onLayout, but compared with the spec size instead of the current
            // width.
            if (lineWidth+childWidth>widthSpecSize) {
                width=Math.max(width,lineWidth);
                height+=lineHeight;
                lineWidth=childWidth;
                lineHeight=childHeight;
            } else {
                lineWidth+=childWidth;
                lineHeight=Math.max(lineHeight, childHeight);
            }
            
            // The final row is folded in only after the last child. With zero children the loop
            // never runs, and both sizes stay 0.
            if (i==childCount-1) {
                width=Math.max(width,lineWidth);
                height+=lineHeight;
            }
        }
        
        // EXACTLY keeps the parent's size. Otherwise the widest row and the summed row heights are
        // used; for example, rows 240 and 100 wide give a width of 240.
        setMeasuredDimension(widthSpecMode==MeasureSpec.EXACTLY ? widthSpecSize : width,
                heightSpecMode==MeasureSpec.EXACTLY ? heightSpecSize : height);
    }

}
