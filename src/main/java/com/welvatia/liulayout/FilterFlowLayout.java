/*
 * Arranges visible children in rows that wrap at the content width. During measurement it hides
 * children whose margin-inclusive width falls outside a minimum/maximum band, and children that
 * would start a row beyond maxLines. Each hidden child is recorded in hiddenViews and made VISIBLE
 * again at the start of the next measure pass, so every pass filters from scratch. onLayout
 * repeats the wrap over the children still not GONE, fills the three per-row lists, and places
 * each row by the horizontal gravity. It offsets the whole block by the vertical gravity and
 * offsets each child by its own layout gravity within its row.
 */
package com.welvatia.liulayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.welvatia.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可过滤过宽或过窄view的流式布局。
 */
public class FilterFlowLayout extends ViewGroup {

    private int gravity = Gravity.START;
    /**
     * Rebuilt on every onLayout and kept in parallel with lineHeights and lineStarts, so entry i
     * of each list describes row i.
     */
    private final List<List<View>> lines = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    //每行的起始x坐标
    private final List<Integer> lineStarts = new ArrayList<>();
    /**
     * Item width bounds in pixels; a ratio in the range 0 to 1.001 overwrites them from the
     * content width on each measure pass.
     */
    private float minItemWidth = 0;
    private float maxItemWidth = 0;
    /**
     * A value of -1 means no ratio is set, so the pixel bound above is used as it stands.
     */
    private float minWidthRatio = -1;
    private float maxWidthRatio = -1;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Counted from 1; zero makes onMeasure hide the whole layout.
     */
    private int maxLines = Integer.MAX_VALUE;
    private Context context;

    /**
     * Children this layout set to GONE in the previous measure pass, so they can be restored
     * before filtering again.
     */
    private List<View> hiddenViews = new ArrayList<>();

    public FilterFlowLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public FilterFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public FilterFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterFlowLayout, defStyle, 0);
        try {
            final int index = a.getInt(R.styleable.FilterFlowLayout_android_gravity, -1);
            // Index 0 and the missing value -1 leave the default START gravity in place.
            if (index > 0) {
                setGravity(index);
            }
            minItemWidth = a.getDimension(R.styleable.FilterFlowLayout_minItemWidth, minItemWidth);
            maxItemWidth = a.getDimension(R.styleable.FilterFlowLayout_maxItemWidth, maxItemWidth);
            minWidthRatio = a.getFloat(R.styleable.FilterFlowLayout_minWidthRatio, minWidthRatio);
            maxWidthRatio = a.getFloat(R.styleable.FilterFlowLayout_maxWidthRatio, maxWidthRatio);
            maxLines = a.getInt(R.styleable.FilterFlowLayout_maxLines, Integer.MAX_VALUE);
            // Adding 0.5 before the int cast rounds a non-negative dimension to the nearest pixel,
            // e.g. 7.6 becomes 8.
            horizontalSpacing = (int) (a.getDimension(R.styleable.FilterFlowLayout_horizontalSpacing, horizontalSpacing) + 0.5f);
            verticalSpacing = (int) (a.getDimension(R.styleable.FilterFlowLayout_verticalSpacing, verticalSpacing) + 0.5f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Yields the configured spacing only when spacingSize is positive, so the first item of a row,
     * or a layout with no wrapped lines, gets no gap.
     */
    private int spacingFor(int spacingConfig, int spacingSize) {
        if (spacingSize <= 0) {
            return 0;
        } else {
            return spacingConfig;
        }
    }

    protected LayoutParams createDefaultLayoutParams() {
        // Children added without params fill both axes by default.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public LayoutParams createLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    protected LayoutParams convertLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public void setGravity(int gravity) {
        // The comparison uses the raw value, before the defaults below are filled in.
        if (this.gravity != gravity) {
            // A value with no horizontal part gets START, and one with no vertical part gets TOP,
            // so both axes are always set after this call.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }
            this.gravity = gravity;
            requestLayout();
            invalidate();
        }
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
        invalidate();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        requestLayout();
        invalidate();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return convertLayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        lineStarts.clear();
        // Width available to rows once horizontal padding is removed.
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight();
        int currentHeight = getPaddingTop();
        int currentWidth = 0;
        int currentLineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        //对[左，中，右]三个标志位的拆分。
        float xRatio = 0;
        // Masking with HORIZONTAL_GRAVITY_MASK turns START into LEFT and END into RIGHT, whatever
        // the layout direction.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                xRatio = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                xRatio = 0.5f;
                break;
            case Gravity.RIGHT:
                xRatio = 1;
                break;
        }
        int lineCount = 0;
        int lineIndex = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                final int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                final int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                // index - lineIndex is zero for the child that opens a row, so that child gets no
                // leading spacing.
                int horizontalSpacing = spacingFor(this.horizontalSpacing, index - lineIndex);
                int verticalSpacing = spacingFor(this.verticalSpacing, index - lineIndex);
                // For example, with maxWidth 300, currentWidth 250, spacing 10 and a 60-pixel
                // child, 320 exceeds 300 and the row closes before this child.
                if (currentWidth + childWidth + horizontalSpacing > maxWidth) {
                    lineHeights.add(currentLineHeight);
                    lines.add(lineViews);
                    // The row start is the padding plus a share of the leftover width: with
                    // maxWidth 300, currentWidth 200 and centre gravity, it is 50 pixels past the
                    // padding.
                    lineStarts.add((int) (xRatio * (maxWidth - currentWidth)) + getPaddingLeft());
                    // currentHeight sums the row heights and gaps, for the vertical gravity offset
                    // below.
                    currentHeight += currentLineHeight + verticalSpacing;
                    currentLineHeight = 0;
                    currentWidth = 0;
                    lineViews = new ArrayList<>();
                    lineCount++;
                    lineIndex = index;
                    // The child moves to a fresh row, where it is first and takes no leading gap.
                    horizontalSpacing = 0;
                }
                currentWidth += childWidth + horizontalSpacing;
                currentLineHeight = Math.max(currentLineHeight, childHeight);
                lineViews.add(child);
            }
        }
        // Lines are spaced apart only if at least one wrap happened.
        int verticalSpacing = spacingFor(this.verticalSpacing, lineCount);
        // The last row is never closed inside the loop, so it is stored here.
        lineHeights.add(currentLineHeight);
        lines.add(lineViews);
        lineStarts.add((int) (xRatio * (maxWidth - currentWidth)) + getPaddingLeft());
        currentHeight += currentLineHeight;

        float yRatio = 0;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                yRatio = 0;
                break;
            case Gravity.CENTER_VERTICAL:
                yRatio = 0.5f;
                break;
            case Gravity.BOTTOM:
                yRatio = 1;
                break;
        }
        // Leftover height shared out by the vertical gravity and added to every child's top. With
        // height 500, content 300 and centre gravity, vSpace is 100.
        int vSpace = (int) (yRatio * (height - currentHeight));

        final int lineNum = lines.size();
        int childTop = getPaddingTop();
        for (int i = 0; i < lineNum; i++) {
            currentLineHeight = lineHeights.get(i);
            lineViews = lines.get(i);
            int childStart = lineStarts.get(i);
            // Here horizontalSpacing is the field, not the loop locals above, so every non-empty
            // row uses the configured gap.
            int spacing = spacingFor(horizontalSpacing, lineViews.size());
            final int cnt = lineViews.size();
            for (int j = 0; j < cnt; j++) {
                final View child = lineViews.get(j);
                if (child.getVisibility() != GONE) {
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    int childW;
                    // A child whose height is MATCH_PARENT is measured again with an exact height
                    // equal to the row height minus its vertical margins, so it stretches to fill
                    // its row.
                    if (lp.height == LayoutParams.MATCH_PARENT) {
                        // 宽度沿用测量时的宽度
                        int width = child.getMeasuredWidth();
                        int childWidthMeasureSpec;
                        if (lp.width == LayoutParams.MATCH_PARENT) {
                            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        } else if (lp.width >= 0) {
                            width = lp.width;
                            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                        } else {
                            // A wrap-content width may shrink but never grow past its earlier
                            // measured width.
                            childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                        }
                        child.measure(childWidthMeasureSpec, MeasureSpec.makeMeasureSpec(currentLineHeight - lp.topMargin - lp.bottomMargin, MeasureSpec.EXACTLY));
                    }
                    childW = child.getMeasuredWidth();
                    int childH = child.getMeasuredHeight();
                    int gravity = lp.gravity;
                    int vAlign = 0;
                    if (Gravity.isVertical(gravity)) {
                        // Only the exact values TOP, CENTER_VERTICAL, CENTER and BOTTOM shift the
                        // child. Combined flags such as BOTTOM with START, and the default -1
                        // (which isVertical rejects), leave it at the row top.
                        switch (gravity) {
                            case Gravity.TOP:
                                vAlign = 0;
                                break;
                            case Gravity.CENTER_VERTICAL:
                            case Gravity.CENTER:
                                // For example, a row of height 60 and a 40-pixel child with no
                                // margins gives an offset of 10 when centred, or 20 for BOTTOM.
                                vAlign = (currentLineHeight - childH - lp.topMargin - lp.bottomMargin) / 2;
                                break;
                            case Gravity.BOTTOM:
                                vAlign = currentLineHeight - childH - lp.topMargin - lp.bottomMargin;
                                break;
                        }
                    }
                    child.layout(childStart + lp.leftMargin,
                            childTop + vAlign + lp.topMargin + vSpace,
                            childStart + lp.leftMargin + childW,
                            childTop + vAlign + childH + lp.topMargin + vSpace);
                    // The pen moves past the child's margins and the gap, matching the width sum
                    // onMeasure used to decide the row breaks.
                    childStart += spacing + childW + lp.leftMargin + lp.rightMargin;
                }

            }
            // lineHeights leave out the vertical spacing, which is added here between lines.
            childTop += currentLineHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by the superclass is a placeholder; setMeasuredDimension at the end
        // replaces it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Content width excluding horizontal padding, which all item widths and ratios are
        // measured against.
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        // The 1.001 upper limit lets a ratio of 1 pass despite float error. For example, a ratio
        // of 0.2 on 300 pixels gives a minimum of 60.
        if (minWidthRatio >= 0 && minWidthRatio <= 1.001f) {
            minItemWidth = minWidthRatio * sizeWidth;
        }
        if (maxWidthRatio >= 0 && maxWidthRatio <= 1.001f) {
            maxItemWidth = maxWidthRatio * sizeWidth;
        }

        // With no ratio and no absolute maximum, the cap defaults to the full content width, kept
        // as a ratio of 1 so later passes follow the width.
        if (maxWidthRatio < 0 && maxItemWidth == 0) {
            maxItemWidth = sizeWidth;
            maxWidthRatio = 1;
        }

        // Widening each bound by 0.001 lets a width within that distance of a ratio-derived bound
        // still pass the check below.
        minItemWidth -= 0.001f;
        maxItemWidth += 0.001f;

        int realWidth = 0;

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        //宽度不一定是按实际child宽度-最大宽度相加，这是个分流布局，这里是为了算出最大的流宽
        int maxLineWidth = 0;
        int realHeight = paddingTop + paddingBottom;
        int lineWidth = 0;
        int lineHeight = 0;
        int lineNum = 1;
        int childCount = getChildCount();

        // The loop still runs after this, so children are measured and filtered as usual.
        if (maxLines == 0) {
            this.setVisibility(GONE);
        }
        // Children hidden in the previous pass are shown again, so each one is judged by the
        // current bounds. Children made GONE by other code are not in this list and stay GONE.
        for (View view : hiddenViews) {
            view.setVisibility(VISIBLE);
        }
        hiddenViews.clear();

        int lineStart = 0;
        for (int index = 0; index < childCount; index++) {
            final View childView = getChildAt(index);
            boolean end = index == childCount - 1;

            // A GONE last child still has to close the open row, so its width and height are
            // counted.
            if (childView.getVisibility() == GONE) {
                if (end) {
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    realHeight += lineHeight;
                    lineNum++;
                }
                continue;
            }

            // These params-derived specs are replaced by the measure call below, whose result is
            // the one that counts.
            measureChildWithMargins(childView, widthMeasureSpec, lineWidth, heightMeasureSpec, realHeight);

            LayoutParams lp = (LayoutParams) childView.getLayoutParams();

            int childWidth = 0;
            int widthSpec = 0;
            // MATCH_PARENT takes the content width minus margins exactly, a fixed width is exact,
            // and wrap-content is capped at the content width.
            if (lp.width == LayoutParams.MATCH_PARENT) {
                childWidth = sizeWidth - (lp.leftMargin + lp.rightMargin);
                widthSpec = MeasureSpec.makeMeasureSpec(childWidth,
                        MeasureSpec.EXACTLY);
            } else if (lp.width >= 0) {
                childWidth = lp.width;
                widthSpec = MeasureSpec.makeMeasureSpec(childWidth,
                        MeasureSpec.EXACTLY);
            } else {
                childWidth = sizeWidth;
                widthSpec = MeasureSpec.makeMeasureSpec(childWidth,
                        MeasureSpec.AT_MOST);
            }
            int childHeight = 0;
            int heightSpec = 0;
            if (lp.height >= 0) {
                childHeight = lp.height;
                heightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                        MeasureSpec.EXACTLY);
            } else {
                // With an unspecified parent height the child sizes freely; otherwise it is capped
                // at the parent's spec height.
                if (heightMode == MeasureSpec.UNSPECIFIED) {
                    childHeight = 0;
                    heightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                            MeasureSpec.UNSPECIFIED);
                } else {
                    childHeight = sizeHeight;
                    heightSpec = MeasureSpec.makeMeasureSpec(childHeight,
                            MeasureSpec.AT_MOST);
                }
            }

            childView.measure(widthSpec, heightSpec);

            //考虑margin以及最大最小宽度
            childWidth = childView.getMeasuredWidth() + lp.leftMargin;
            childWidth += lp.rightMargin;

            // For example, a 50-pixel child with margins of 2 on each side counts as 54; below a
            // minimum of about 60, it is set GONE and recorded for restoring on the next pass.
            if (childWidth < minItemWidth || childWidth > maxItemWidth) {
                childView.setVisibility(GONE);
                hiddenViews.add(childView);
                //最后一个item有效
                if (end) {
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    realHeight += lineHeight;
                    lineNum++;
                }
                continue;
            }

            // index - lineStart is zero for the child that opens a row, so it adds no horizontal
            // or vertical spacing.
            int horizontalSpacing = spacingFor(this.horizontalSpacing, index - lineStart);
            int verticalSpacing = spacingFor(this.verticalSpacing, index - lineStart);
            //如果有一个以上的item,这里的horizontalSpacing是存在的,与onLayout一样只算一次
            if (lineWidth + childWidth + horizontalSpacing <= sizeWidth) {
                lineWidth += childWidth + horizontalSpacing;
                lineHeight = Math.max(lineHeight, childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                // The open row is closed and its height added before the child starts a new row.
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                realHeight += lineHeight;
                lineNum++;
                //maxLines是从1开始的。
                if (lineNum > maxLines) {
                    for (int i = index; i < childCount; i++) {
                        View view = getChildAt(i);
                        if (view.getVisibility() == GONE) continue;
                        view.setVisibility(GONE);
                        hiddenViews.add(view);
                    }
                    break;
                }
                // The new row's height already carries the vertical gap above it, so realHeight
                // includes the gaps between rows.
                lineHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + verticalSpacing;
                lineStart = index;
                lineWidth = childWidth;
            }
            // The last child ends the final row, whose width and height must be counted because no
            // later wrap will add them.
            if (end) {
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                realHeight += lineHeight;
                lineNum++;
            }
        }
        // Reported width is the widest row plus horizontal padding.
        realWidth = getPaddingLeft() + getPaddingRight() + maxLineWidth;

        // Only EXACTLY specs use the given size. Under AT_MOST or UNSPECIFIED, the computed
        // content size is reported without being clamped to the spec.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : realWidth, heightMode == MeasureSpec.EXACTLY ? sizeHeight : realHeight);
    }

    /**
     * Margin params that add a per-child gravity, read by onLayout to align the child within its
     * row.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        /**
         * -1 marks no gravity, which Gravity.isVertical rejects, so the child sits at the row top.
         */
        public int gravity = -1;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FilterFlowLayout);
            try {
                // Reads android:layout_gravity from this layout's own styleable, defaulting to -1.
                gravity = a.getInt(R.styleable.FilterFlowLayout_android_layout_gravity,
                        -1);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(ViewGroup.LayoutParams params) {
            super(params);
        }
    }

}
