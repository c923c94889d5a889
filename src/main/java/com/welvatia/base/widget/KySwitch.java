/*
 * Draws a two-state toggle: a rounded track whose color follows the state, and a round thumb sized
 * from the view's height that rests at the left end when off and at the right end when on. Touches
 * go to a GestureDetector. onDown starts a drag from the thumb's resting spot, scrolls move the
 * thumb within its range, and flings and single taps snap it to one end. On ACTION_UP or
 * ACTION_CANCEL, endDrag sets the state from where the thumb stopped. Colors, thumb margins and
 * padding come from the kyswitch styleable attributes, and the listener hears only changes made by
 * touch.
 */
package com.welvatia.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.welvatia.base.R;

public class KySwitch extends View implements GestureDetector.OnGestureListener {
	/**
	 * The only values setState accepts; any other value is ignored.
	 */
	public static int STATE_OFF = 0, STATE_ON = 1;
	private Paint thumbPaint = new Paint();
	private Paint trackPaint = new Paint();
	private int onTrackColor = 0xffaa433c;
	private int offTrackColor = 0xff6e6e6d;
	private int onThumbColor = Color.WHITE;
	private int offThumbColor = Color.WHITE;
	/**
	 * True from onDown until the gesture ends; while it is set, drawThumb uses thumbX instead of
	 * the resting position for the state.
	 */
	private boolean dragging;
	private int state = STATE_OFF;
	private boolean withBorder = false;
	private SwitchListener listener;
	/**
	 * Thumb x at the start of the drag; scrolls offset from this value rather than from the last
	 * position.
	 */
	private int downThumbX;
	private int thumbX;
	/**
	 * Uses this view as its listener, so the gesture callbacks below drive the thumb.
	 */
	private GestureDetector gestureDetector = new GestureDetector(this);

	/**
	 * These four getters return the padding read from the styleable attributes, not the View's own
	 * padding; the one-argument constructor leaves all four at zero.
	 */
	@Override
	public int getPaddingBottom() {
		return paddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return paddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return paddingRight;
	}

	@Override
	public int getPaddingTop() {
		return paddingTop;
	}

	private int paddingLeft, paddingTop, paddingRight, paddingBottom;

	/**
	 * Left edge of the thumb in the off position.
	 */
	private int getMinThumbX() {
		return paddingLeft + thumbMarginLeft;
	}

	private int thumbMarginLeft, thumbMarginTop, thumbMarginRight, thumbMarginBottom;

	/**
	 * When built in code, the switch uses thumb margins of 2dp horizontally and 1dp vertically,
	 * zero padding and the default colors.
	 */
	public KySwitch(Context context) {
		super(context);
		thumbMarginLeft = dpToPx(getContext(), 2);
		thumbMarginTop = dpToPx(getContext(), 1);
		thumbMarginRight = dpToPx(getContext(), 2);
		thumbMarginBottom = dpToPx(getContext(), 1);
	}

	public KySwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Each color attribute is read as a color, then through getResourceId if that gives 0; a
		// final 0 leaves the field's default in place.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.kyswitch);
		withBorder = ta.getBoolean(R.styleable.kyswitch_withBorder, false);
		int checkedTrackColor = 0;
		checkedTrackColor = ta.getColor(R.styleable.kyswitch_checkedTrackColor, checkedTrackColor);
		if (checkedTrackColor == 0) {
			checkedTrackColor = ta.getResourceId(R.styleable.kyswitch_checkedTrackColor, checkedTrackColor);
		}
		if (checkedTrackColor != 0) {
			onTrackColor = checkedTrackColor;
		}
		int uncheckedTrackColor = 0;
		uncheckedTrackColor = ta.getColor(R.styleable.kyswitch_uncheckedTrackColor, uncheckedTrackColor);
		if (uncheckedTrackColor == 0) {
			uncheckedTrackColor = ta.getResourceId(R.styleable.kyswitch_uncheckedTrackColor, uncheckedTrackColor);
		}
		if (uncheckedTrackColor != 0) {
			offTrackColor = uncheckedTrackColor;
		}
		int checkedThumbColor = 0;
		checkedThumbColor = ta.getColor(R.styleable.kyswitch_checkedThumbColor, checkedThumbColor);
		if (checkedThumbColor == 0) {
			checkedThumbColor = ta.getResourceId(R.styleable.kyswitch_checkedThumbColor, checkedThumbColor);
		}
		if (checkedThumbColor != 0) {
			onThumbColor = checkedThumbColor;
		}
		int uncheckedThumbColor = 0;
		uncheckedThumbColor = ta.getColor(R.styleable.kyswitch_uncheckedThumbColor, uncheckedThumbColor);
		if (uncheckedThumbColor == 0) {
			uncheckedThumbColor = ta.getResourceId(R.styleable.kyswitch_uncheckedThumbColor, uncheckedThumbColor);
		}
		if (uncheckedThumbColor != 0) {
			offThumbColor = uncheckedThumbColor;
		}
		// Margins and padding are dimensions in pixels, truncated to int.
		thumbMarginLeft = (int) ta.getDimension(R.styleable.kyswitch_thumbMarginLeft, dpToPx(getContext(), 2));
	    thumbMarginTop = (int) ta.getDimension(R.styleable.kyswitch_thumbMarginTop, dpToPx(getContext(), 1));
	    thumbMarginRight = (int) ta.getDimension(R.styleable.kyswitch_thumbMarginRight, dpToPx(getContext(), 2));
	    thumbMarginBottom = (int) ta.getDimension(R.styleable.kyswitch_thumbMarginBottom, dpToPx(getContext(), 1));
		paddingLeft = (int) ta.getDimension(R.styleable.kyswitch_paddingLeft, 0);
		paddingTop = (int) ta.getDimension(R.styleable.kyswitch_paddingTop, 0);
		paddingRight = (int) ta.getDimension(R.styleable.kyswitch_paddingRight, 0);
		paddingBottom = (int) ta.getDimension(R.styleable.kyswitch_paddingBottom, 0);
		ta.recycle();
	}

	/**
	 * Rounds to the nearest pixel: at density 2.75, 2dp gives 5.5 + 0.5 = 6px.
	 */
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Offsets the drag-start position by the total finger travel since the down event, then clamps
	 * it to the track ends. Example: downThumbX 10, startX 40 and endX 100 give 70.
	 */
	private void moveThumb(int startX, int endX) {
		thumbX = downThumbX + (endX - startX);
		int minX = getMinThumbX();
		int maxX = getMaxThumbX();
		if(thumbX < minX) {
			thumbX = minX;
		}
		if(thumbX > maxX) {
			thumbX = maxX;
		}
		invalidate();
	}

	/**
	 * Fills a pill inside the padding with a corner radius of half its height. With withBorder, a
	 * white pill inset by 2px is drawn over it, leaving a 2px ring in the state color.
	 */
	private void drawTrack(Canvas canvas) {
		int trackColor = offTrackColor;
		if (state == STATE_ON) {
			trackColor = onTrackColor;
		}

		RectF trackRect = new RectF();
		trackRect.left = paddingLeft;
		trackRect.top = paddingTop;
		trackRect.right = getWidth() - paddingRight;
		trackRect.bottom = getHeight() - paddingBottom;
		trackPaint.setAntiAlias(true);
		trackPaint.setColor(trackColor);
		int trackRadius = (getHeight() - paddingTop - paddingBottom) / 2;
		trackPaint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint);

		if (withBorder) {
			RectF innerTrackRect = new RectF();
			innerTrackRect.left = trackRect.left + 2;
			innerTrackRect.right = trackRect.right - 2;
			innerTrackRect.top = trackRect.top + 2;
			innerTrackRect.bottom = trackRect.bottom - 2;
			trackPaint.setColor(Color.WHITE);
			canvas.drawRoundRect(innerTrackRect, trackRadius - 2, trackRadius - 2, trackPaint);
		}
	}

	/**
	 * Rightmost left edge for the thumb, which keeps the whole thumb inside the right margin.
	 * Example: width 240, no padding, margins 2 and 1, height 50 give a radius of 24 and a maximum
	 * of 240 - 2 - 48 = 190.
	 */
	private int getMaxThumbX() {
		return getWidth() - paddingRight - thumbMarginRight - getThumbRadius() * 2;
	}

	/**
	 * With EXACTLY the given size is used; otherwise the width is 120dp, capped by an AT_MOST
	 * limit.
	 */
	private int measureWidth (int widthMeasureSpec) {
		int responseWidth = 0;
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		if (widthMode == MeasureSpec.EXACTLY) {
			responseWidth = widthSize;
		} else {
			int desireWidth = dpToPx(getContext(), 120);
			if (widthMode == MeasureSpec.AT_MOST) {
				responseWidth = Math.min(desireWidth, widthSize);
			} else {
				responseWidth = desireWidth;
			}
		}
		return responseWidth;
	}

	/**
	 * Sends the thumb to the end on the tapped half. Only thumbX changes here; endDrag on the
	 * following ACTION_UP turns it into a state. Example: width 240, margins 2 and no padding give
	 * a middle of 2 + 236/2 = 120.
	 */
	private void snapThumbOnTap(int x, int y) {
		thumbX = getMaxThumbX();
		int middleX = getMinThumbX() + (getWidth() - paddingLeft - paddingRight - thumbMarginLeft - thumbMarginRight) / 2;
		if (x <= middleX) {
			thumbX = getMinThumbX();
		}
	}

	/**
	 * Outside a drag the position comes from the state alone, which is why setState moves the
	 * thumb without touching thumbX.
	 */
	private void drawThumb(Canvas canvas) {
		RectF thumbRect = new RectF();
	    if(dragging) {
	    	thumbRect.left = thumbX;
	    } else {
	    	thumbRect.left = getMinThumbX();
	    	if (state == STATE_ON) {
	    		thumbRect.left = getMaxThumbX();
	    	}
	    }
	    thumbRect.top = paddingTop + thumbMarginTop;
	    thumbRect.right = thumbRect.left + getThumbRadius() * 2;
	    thumbRect.bottom = getHeight() - paddingBottom - thumbMarginBottom;
	    thumbPaint.setAntiAlias(true);
	    if (state == STATE_ON) {
	    	thumbPaint.setColor(onThumbColor);
	    } else {
	    	thumbPaint.setColor(offThumbColor);
	    }
	    // A full 360-degree arc, drawn with the paint's default fill style, gives a filled circle.
	    canvas.drawArc(thumbRect, 0, 360, false, thumbPaint);
	}

	/**
	 * Half the track height left after the vertical padding and thumb margins: height 50 with
	 * margins of 1 gives 24.
	 */
	private int getThumbRadius() {
		return (getHeight() - paddingTop - paddingBottom - thumbMarginTop - thumbMarginBottom) / 2;
	}

	/**
	 * Same rule as measureWidth, with a wanted height of 50dp.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int responseHeight = 0;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
          responseHeight = heightSize;
        } else {
          int desireHeight = dpToPx(getContext(), 50);
          if (heightMode == MeasureSpec.AT_MOST) {
            responseHeight = Math.min(desireHeight, heightSize);
          } else {
            responseHeight = desireHeight;
          }
        }
        return responseHeight;
	}

	/**
	 * Snaps toward the direction of travel; if start and end x are equal, the thumb stays where
	 * the scroll put it.
	 */
	private void flingThumb(int startX, int endX) {
		if (startX != endX) {
			thumbX = getMaxThumbX();
			if (endX < startX) {
				thumbX = getMinThumbX();
			}
		}
	}

	/**
	 * Each gesture, including a plain tap, starts from the resting position, so endDrag always has
	 * a meaningful thumbX.
	 */
	private void beginDrag() {
		thumbX = getMinThumbX();
		if (state == STATE_ON) {
			thumbX = getMaxThumbX();
		}
		downThumbX = thumbX;
		dragging = true;
	}

	/**
	 * Off when the thumb's left edge is at or left of the middle minus one radius, that is, when
	 * its center is at or left of the middle. With middle 120 and radius 24 the limit is 96: a
	 * thumb at 96 is off, one at 97 is on.
	 */
	private void endDrag() {
		dragging = false;
		int newState = STATE_ON;
		int minThumbX = getMinThumbX();
		int middleX = minThumbX + (getWidth() - paddingLeft - paddingRight - thumbMarginLeft - thumbMarginRight) / 2;
		int offLimitX = middleX - getThumbRadius();
		if (thumbX <= offLimitX) {
			newState = STATE_OFF;
		}
		int oldState = state;
		setState(newState);
		if (listener != null) {
			if (oldState != newState) {
				listener.onStateChanged(this, newState);
			}
		}
	}

	/**
	 * invalidate must run on the UI thread; from any other thread, postInvalidate queues the
	 * redraw there.
	 */
	private void invalidateSafely() {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			invalidate();
		} else {
			postInvalidate();
		}
	}

	/**
	 * Does not notify the listener; only endDrag does that.
	 */
	public void setState(int state) {
		if (state != STATE_OFF && state != STATE_ON) {
			return;
		}
		this.state = state;
		invalidateSafely();
	}

	public void setOnSwitchListener(SwitchListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		beginDrag();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		drawTrack(canvas);
		drawThumb(canvas);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		flingThumb((int)(e1.getX()), (int)(e2.getX()));
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Width and height are measured independently, each by its own rule.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int responseWidth = measureWidth(widthMeasureSpec);
        int responseHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(responseWidth, responseHeight);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		moveThumb((int)(e1.getX()), (int)(e2.getX()));
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		snapThumbOnTap((int)(e.getX()), (int)(e.getY()));
		return true;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
		  // The detector sees the event first, so a tap or fling on ACTION_UP updates thumbX
		  // before endDrag reads it.
		  this.gestureDetector.onTouchEvent(ev);
		  if (ev.getAction() == MotionEvent.ACTION_UP ||
		    ev.getAction() == MotionEvent.ACTION_CANCEL) {
		      endDrag();
		    }
		} catch (Exception e) {
		  e.printStackTrace();
		}
		// Always consumes the event, so the view receives the rest of the gesture; any exception
		// during handling is printed and swallowed.
		return true;
	}

}
