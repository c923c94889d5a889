/*
 * Draws a list of Flake sprites and animates them with an endlessly repeating ValueAnimator. Its
 * update callback moves each flake by the time since the previous update and then calls
 * invalidate. onSizeChanged rebuilds 16 flakes at the new width, resets the timing and restarts
 * the animator, so flakes exist only after the first layout. flakeCount, not flakes.size(), bounds
 * the update and draw loops, and addFlakes keeps the two in step. onDraw also counts frames and
 * recomputes fps about once per second.
 */
package com.gallerio.hongbaoTools;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.welvatia.base.R;

import java.util.ArrayList;

public class FlakeView extends View {
	int flakeCount = 0;
	ArrayList<Flake> flakes = new ArrayList<Flake>();
	public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
	int frameCount = 0;
	float fps = 0;
	long lastUpdateTime;
	long lastFpsTime;
	Bitmap flakeBitmapA;
	Bitmap flakeBitmapB;
	Paint paint;
	Matrix matrix = new Matrix();
	String unusedText = "";
	String infoText = "";

	public FlakeView(Context context) {
		super(context);

		flakeBitmapA = BitmapFactory.decodeResource(getResources(),

		R.drawable.hongbaob1);
		flakeBitmapB = BitmapFactory.decodeResource(getResources(),

		R.drawable.hongbaob2);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(24);

		// 使用属性动画持续更新下落位置
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				long now = System.currentTimeMillis();
				// dt is measured in tenths of a second: a 16 ms gap gives 0.16, so a flake with
				// fallSpeed 100 moves 16 pixels that frame.
				float dt = (now - lastUpdateTime) / 100f; // 100ms
				lastUpdateTime = now;
				for (int i = 0; i < flakeCount; i++) {
					Flake flake = flakes.get(i);
					flake.y += flake.fallSpeed * dt;
					// Once past the bottom edge, the flake wraps to just above the top and keeps
					// its x, speed and rotation.
					if (flake.y > getHeight()) {
						// 回到顶部
						flake.y = 0 - flake.height;
					}
					flake.rotation += flake.spinSpeed * dt;
				}
				invalidate();
			}
		});
		animator.setRepeatCount(ValueAnimator.INFINITE);
		// The animated value itself is never read; movement comes from wall-clock time, so the
		// duration only sets how often the animation repeats.
		animator.setDuration(10000);
	}

	private void setFlakeCount(int count) {
		flakeCount = count;
		infoText = "numFlakes: " + flakeCount;
	}

	public void addFlakes(int numToAdd) {
		for (int i = 0; i < numToAdd; i++) {
			// Even indices take bitmap B and odd indices take A, so 16 flakes split 8 and 8.
			if (i % 2 == 0) {
				flakes.add(Flake.create(getWidth(), flakeBitmapB, getContext()));
			} else {
				flakes.add(Flake.create(getWidth(), flakeBitmapA, getContext()));
			}
		}

		setFlakeCount(flakeCount + numToAdd);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < flakeCount; i++) {
			Flake flake = flakes.get(i);
			// Rotates around the sprite centre: the centre moves to the origin, the sprite
			// rotates, then it moves to (x, y) plus half its size. Integer division drops odd
			// half-pixels.
			matrix.setTranslate(-flake.width / 2, -flake.height / 2);
			matrix.postRotate(flake.rotation);
			matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2
					+ flake.y);
			canvas.drawBitmap(flake.bitmap, matrix, null);
		}
		frameCount++;
		long now = System.currentTimeMillis();
		long elapsed = now - lastFpsTime;
		if (elapsed > 1000) {
			// Example: 58 frames over 1160 ms gives 58 / 1.16 = 50 fps.
			fps = frameCount / (elapsed / 1000f);
			lastFpsTime = now;
			frameCount = 0;
		}
	 
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		flakes.clear();
		flakeCount = 0;
		addFlakes(16);
		// The animator is cancelled before lastUpdateTime is reset, so the first dt after the
		// restart is near zero rather than the whole time the view was idle.
		animator.cancel();
		lastFpsTime=System.currentTimeMillis();
		lastUpdateTime=lastFpsTime;
		frameCount=0;
		animator.start();
	}

}
