/*
 * ImageView that clips everything it draws to a rounded rectangle. draw opens a layer and paints a
 * white rounded mask into it, then opens a second layer composited with SRC_IN and lets the
 * ImageView draw there, so only pixels over the mask survive. bounds is set in onLayout, so
 * nothing shows before the first layout.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
	private final RectF bounds = new RectF();
	private final Paint contentPaint = new Paint();
	private final Paint maskPaint = new Paint();
	/**
	 * The default of 90 is multiplied by density in initPaints, making it 90dp; setCornerRadius
	 * takes pixels and does not scale them.
	 */
	private float cornerRadius = 90;

	public RoundImageView(Context context) {
		super(context);
		initPaints();
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	private void initPaints() {
		contentPaint.setAntiAlias(true);
		contentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		maskPaint.setAntiAlias(true);
		maskPaint.setColor(Color.WHITE);
		cornerRadius *= getResources().getDisplayMetrics().density;
	}

	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		invalidate();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, maskPaint);
		canvas.saveLayer(bounds, contentPaint, Canvas.ALL_SAVE_FLAG);
		super.draw(canvas);
		// The inner restore composites the image onto the mask through SRC_IN; the outer restore
		// puts the result on the canvas.
		canvas.restore();
		canvas.restore();

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		bounds.set(0, 0, getWidth(), getHeight());
	}
}
