/*
 * Drawable that renders a CharSequence with a TextPaint, sized to the text. Size, typeface, style
 * and color come at construction from the theme's textAppearance when it names one; otherwise they
 * default to 15px and black. Each setter that changes size, typeface, alignment or text rebuilds a
 * StaticLayout, whose size becomes the bounds reported as the intrinsic width and height. Color
 * follows the drawable state through a ColorStateList.
 */
package com.welvatia.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/** 
 * An extension of Drawable that draws text to the canvas.
 */
public class TextDrawable extends Drawable {
  
  private static final int[] TEXT_APPEARANCE_ATTRS = new int[] {android.R.attr.textAppearance};
  /**
   * The order of this array fixes the indices the constructor's switch reads: 0 size, 1 typeface,
   * 2 style, 3 color.
   */
  private static final int[] TEXT_ATTRS = new int[] {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor
  };
  
  private ColorStateList colors;
  
  private Alignment alignment = Alignment.ALIGN_NORMAL;
  
  private Path textPath;
  
  /**
   * Holds the layout size, and is overwritten by whatever bounds the host sets through
   * onBoundsChange; whichever writes last wins.
   */
  private Rect bounds;
  
  private CharSequence text = "";
  
  private TextPaint paint;

  public TextDrawable(Context context) {

    resources = context.getResources();

    bounds = new Rect();

    paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    paint.density = resources.getDisplayMetrics().density;

    paint.setDither(true);
    
    // Used as pixels, because applyTextSize hands it to the paint without conversion.
    int textSize = 15;
    int styleIndex = -1;
    int typefaceIndex = -1;
    int textAppearanceId = -1;
    ColorStateList textColorStateList = null;
    TypedArray textAppearance = context.getTheme().obtainStyledAttributes(TextDrawable.TEXT_APPEARANCE_ATTRS);
    // -1 means the theme names no textAppearance, and the defaults above stand.
    textAppearanceId = textAppearance.getResourceId(0, -1);
    textAppearance.recycle();
    TypedArray appearance = null;
    if (textAppearanceId != -1) {
      appearance = context.obtainStyledAttributes(textAppearanceId, TEXT_ATTRS);
    }
    if (appearance != null) {
      // Walks only the attributes the appearance actually defines, so any attribute it leaves out
      // keeps its default.
      for (int i = 0; i < appearance.getIndexCount(); i++) {
        int index = appearance.getIndex(i);
        switch (index) {
        case 0: 
          textSize = appearance.getDimensionPixelSize(index, textSize);
          break;
        case 1: 
          typefaceIndex = appearance.getInt(index, typefaceIndex);
          break;
        case 2: 
          styleIndex = appearance.getInt(index, styleIndex);
          break;
        case 3: 
          textColorStateList = appearance.getColorStateList(index);
          break;
        }
      }
      appearance.recycle();
    }

    setTextColors(textColorStateList == null ? ColorStateList.valueOf(Color.BLACK) : textColorStateList);

    applyTextSize(textSize);

    Typeface tf = null;
    // Values 1 to 3 pick the matching system family; 0, -1 or any other value leaves tf null.
    switch (typefaceIndex) {
      case 1: 
        tf = Typeface.SANS_SERIF;
        break;
      case 2: 
        tf = Typeface.SERIF;
        break;
      case 3: 
        tf = Typeface.MONOSPACE;
        break;

      case 0: 
    }

    setTypefaceStyle(tf, styleIndex);
  }

  private void rebuildLayout() {

    if (textPath != null) {

      this.layout = null;

      bounds.setEmpty();

    } else {
      
      // The layout width is the text's unbroken desired width, truncated to int, so the layout
      // breaks lines only at explicit line breaks.
      float desired = Layout.getDesiredWidth(this.text, paint);

      layout = new StaticLayout(text, paint, (int) (desired), alignment, 1.0F, 0.0F, false);

      bounds.set(0, 0, layout.getWidth(), layout.getHeight());
    }

    invalidateSelf();
  }

  private boolean updateColorForState(int[] state) {

    // Falls back to white when the list has no entry for the state. The return value tells
    // onStateChange whether the paint actually changed.
    int color = this.colors.getColorForState(state, Color.WHITE);

    if (this.paint.getColor() != color) {

      this.paint.setColor(color);

      return true;

    } else {

      return false;
    }
  }

  private void applyTextSize(float textSize) {

    // Skipping an unchanged size avoids rebuilding the layout for nothing.
    if (textSize != this.paint.getTextSize()) {

      this.paint.setTextSize(textSize);

      rebuildLayout();
    }
  }

  public void setTextSizeSp(float textSize) {

    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
  }

  public void setTextColor(int color) {

    setTextColors(ColorStateList.valueOf(color));
  }

  public void setTextSize(int unit, float size) {

    // Converts with the current display metrics; for example, 14sp at a scaled density of 2.0
    // becomes 28px.
    applyTextSize(TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
  }

  public void setTextColors(ColorStateList colors) {

    this.colors = colors;

    // Applies the list's color for the current drawable state right away.
    updateColorForState(getState());
  }

  public void setTypeface(Typeface typeface) {

    // Compares references, so a different but equal Typeface object still triggers a rebuild.
    if (paint.getTypeface() != typeface) {

      paint.setTypeface(typeface);

      rebuildLayout();
    }
  }

  public void setTypefaceStyle(Typeface tf, int style) {

    // For a positive style, fakes whatever the typeface lacks. Example: BOLD_ITALIC (3) on a
    // typeface that is only bold gives fake = 3 & ~1 = 2, so the text is skewed by -0.25 but not
    // fake-bolded.
    if (style > 0) {

      if (tf == null) {

        tf = Typeface.defaultFromStyle(style);

      } else {

        tf = Typeface.create(tf, style);
      }

      setTypeface(tf);


      int fake = style & ~(tf != null ? tf.getStyle() : 0);

      paint.setFakeBoldText((fake & Typeface.BOLD) != 0);

      paint.setTextSkewX(((fake & Typeface.ITALIC) != 0) ? -0.25F : 0.0F);

    } else {

      // Style 0 or less clears any faked bold or skew and uses tf as given.
      paint.setFakeBoldText(false);

      paint.setTextSkewX(0.0F);

      setTypeface(tf);
    }
  }

  public void setAlignment(Alignment alignment) {

    if (this.alignment != alignment) {

      this.alignment = alignment;

      rebuildLayout();
    }
  }

  public void setText(final CharSequence text) {

    // Null is stored as an empty string so that layout and measuring never see null.
    this.text = text == null ? "" : text;

    rebuildLayout();
  }
  
  /** {@inheritDoc} */
  @Override

  public void draw(Canvas canvas) {

    if (textPath == null) {

      // Draws from the canvas origin; the position of the bounds is not applied here.
      layout.draw(canvas);
      
    } else {

      canvas.drawTextOnPath(text.toString(), textPath, 0, 0, paint);
    }
  }
  
  /** {@inheritDoc} */
  @Override
  protected void onBoundsChange(Rect bounds) {
    // Replaces the size from the layout, so the intrinsic size then reports the host's bounds
    // until the next rebuild.
    this.bounds.set(bounds);
  }

  /** {@inheritDoc} */
  @Override

  public int getIntrinsicWidth() {

    // -1 is Drawable's value for no intrinsic size, returned while the bounds are empty.
    return bounds.isEmpty() ? -1 : bounds.right - bounds.left;
  }

  /** {@inheritDoc} */
  @Override

  public int getIntrinsicHeight() {

    return bounds.isEmpty() ? -1 : bounds.bottom - bounds.top;
  }

  /** {@inheritDoc} */
  @Override
  public int getOpacity() {

    // Text leaves the pixels around it uncovered, so the drawable is translucent.
    return PixelFormat.TRANSLUCENT;
  }

  /** {@inheritDoc} */
  @Override
  public void setAlpha(int alpha) {

    if (paint.getAlpha() != alpha) {

      paint.setAlpha(alpha);
    }
  }

  /** {@inheritDoc} */
  @Override
  public boolean isStateful() {

    // True only when the color list varies by state, so state changes reach onStateChange only
    // then.
    return colors.isStateful();
  }

  /** {@inheritDoc} */
  @Override

  protected boolean onStateChange(int[] stateSet) {

    // Returns true only when the paint color changed, signalling that the drawable's appearance
    // needs a redraw.
    return updateColorForState(stateSet);
  }

  /** {@inheritDoc} */
  @Override
  public void setColorFilter(ColorFilter filter) {

    if (this.paint.getColorFilter() != filter) {

      this.paint.setColorFilter(filter);
    }
  }

  /**
   * Provides the display metrics for unit conversion in setTextSize.
   */
  private Resources resources;

  /**
   * Null until rebuildLayout first builds it; draw uses it whenever textPath is null.
   */
  private StaticLayout layout;
}
