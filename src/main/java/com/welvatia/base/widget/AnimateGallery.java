/*
 * Gallery that enlarges the child nearest the middle and dims the rest. onSizeChanged caches the
 * content centre. getChildStaticTransformation hands each child's Transformation to
 * transformImage, which scales a child whose centre lies within spacing/2 of that centre about the
 * child's own middle. onFling evens out fling speed.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

import com.welvatia.base.R;

public class AnimateGallery extends Gallery {
    private Camera camera;
    private float scale;
    private int centerX;
    private int spacing=0;
    
	public AnimateGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.camera = new Camera();
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.AnimateGallery);
        this.scale=a.getFloat(R.styleable.AnimateGallery_scale, 1.35f);
        a.recycle();
	}
	
    private static int getViewCenter(View view) {
        return view.getLeft()+view.getWidth()/2;
    }	
    private void transformImage(ImageView image, Transformation t) {
        camera.save();
        Matrix matrix=t.getMatrix();
        
        int h=image.getLayoutParams().height;
        int w=image.getLayoutParams().width;
        camera.getMatrix(matrix);
        
        int viewCenter=getViewCenter(image);
        if (isInCenter(viewCenter)) {
            // Integer division makes distance 0 inside the band and 1 only exactly at its edge.
            // With spacing 200, an offset of 50 gives 50/100 = 0 and scale 1.35, while an offset
            // of 100 gives 1 and scale 0.35. Math.max keeps the divisor at least 1 when spacing is
            // 0 or 1.
            int distance=Math.abs((viewCenter-this.centerX)/Math.max(this.spacing/2, 1));
            // This overwrites the field, so getScale returns the last value computed here.
            scale=1.35f-distance;
            matrix.setScale(scale, scale);
            image.setAlpha(1.0f);
        } else {
            matrix.setScale(1, 1);
            image.setAlpha(0.5f);
        }
        
        // Shifting by half the layout size before scaling and back after makes the scale pivot on
        // the child's centre instead of its top-left corner.
        matrix.preTranslate(-(w/2), -(h/2));
        matrix.postTranslate(w/2, h/2);
        
        camera.restore();
    }
    
    private int computeCenterX() {
        int paddingLeft=getPaddingLeft();
        int paddingRight=getPaddingRight();
        return (getWidth()-paddingLeft-paddingRight)/2+paddingLeft;
    }
    private boolean isInCenter(int viewCenter) {
        return Math.abs(viewCenter-this.centerX)<=(this.spacing/2);
    }
    
    public float getScale() {
        return scale;
    }
    public void setScaleSpacing(int spacing) {
        this.spacing=spacing;
    }
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
    	t.clear();
        t.setTransformationType(Transformation.TYPE_MATRIX);
        
        // Every child must be an ImageView, or this cast throws.
        this.transformImage((ImageView)child, t);
        
        return true;
    }
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float density= getResources().getDisplayMetrics().density;         
        // The threshold is 20 dp, rounded: at density 2.0 it is 40. Faster flings in either
        // direction become exactly ±2800, so every swipe travels alike; slower ones pass
        // unchanged.
        int flingDistance=(int) (density*20.0f + 0.5f);
        if (velocityX>flingDistance) { velocityX=2800.0f; }
        else if (velocityX< -flingDistance) { velocityX= -2800.0f; }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
    

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.centerX=this.computeCenterX();
        super.onSizeChanged(w, h, oldw, oldh);
    }
    


}
