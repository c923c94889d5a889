/*
 * ImageView that plays the AnimationDrawable it was inflated with. Each constructor captures that
 * drawable once. Every window focus change toggles the animation, stopping it if it is running and
 * starting it otherwise, whatever hasWindowFocus says.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyProgressBar extends ImageView {

	private AnimationDrawable animation = null;

	public MyProgressBar(Context context) {
		super(context);
		// The cast requires the drawable to be null or an AnimationDrawable.
		animation = (AnimationDrawable) this.getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		animation = (AnimationDrawable) this.getDrawable();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		animation = (AnimationDrawable) this.getDrawable();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		if (animation != null) {
			if (animation.isRunning()) {
				animation.stop();
			} else {
				animation.start();
			}
		}
	}

}
