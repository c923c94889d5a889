/*
 * Animates the main content and the drawer as either drawer slides, and locks the right drawer
 * closed again whenever a drawer closes. The side is told apart by the drawer view's tag: a drawer
 * tagged LEFT gets the left-hand effect, and any other tag is treated as the right drawer.
 */
package com.welvatia.base.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class MainDrawerListener implements DrawerLayout.DrawerListener {
	final MainActivity activity;
	
	MainDrawerListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerStateChanged(int state) {

	}

	@Override
	public void onDrawerOpened(View drawerView) {

	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {
		View child = activity.drawerLayout.getChildAt(0);
		// scale runs from 1 when closed to 0 when fully open, so the content shrinks from 1 to
		// 0.8; an offset of 0.5 gives a scale of 0.9.
		float scale = 1 - slideOffset;
		float rightScale=0.8f + scale*0.2f;
		if(drawerView.getTag().equals("LEFT")){
			// The left drawer grows from 0.7 to 1 and fades in from 0.6 to full opacity. The
			// content moves right by the drawer's width and shrinks around the vertical middle of
			// its left edge.
			float leftScale = 1 - 0.3f * scale;
			ViewHelper.setScaleX(drawerView, leftScale);
			ViewHelper.setScaleY(drawerView, leftScale);
			ViewHelper.setAlpha(drawerView, 0.6f+ 0.4f *(1-scale));
			ViewHelper.setTranslationX(child, drawerView.getMeasuredWidth()*(1-scale));
			ViewHelper.setPivotX(child, 0);
			ViewHelper.setPivotY(child, child.getMeasuredHeight() / 2);
			child.invalidate();
			ViewHelper.setScaleX(child, rightScale);
			ViewHelper.setScaleY(child, rightScale);
			
		}else{
			// For the right drawer, the content moves left by the drawer's width and shrinks
			// around the middle of its right edge.
			ViewHelper.setTranslationX(child, -drawerView.getMeasuredWidth() * slideOffset);
			ViewHelper.setPivotX(child, child.getMeasuredWidth());
			ViewHelper.setPivotY(child, child.getMeasuredHeight() / 2);
			child.invalidate();
			ViewHelper.setScaleX(child, rightScale);
			ViewHelper.setScaleY(child, rightScale);
		}
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Relocking after any close means the right drawer cannot be swiped open by the user again
		// until the lock is lifted.
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
	}
}
