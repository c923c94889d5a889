/*
 * Exercises the app's custom views on their own. Each test builds one widget on the application
 * context, gives it explicit MeasureSpecs through measureAndLayout and checks the resulting sizes,
 * positions, alpha or canvas save count. The FilterFlowLayout tests fill it with plain views of
 * fixed size through addBox, so every expected coordinate is a sum of padding, spacing and sizes.
 */
package com.welvatia.base.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.liulayout.FilterFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own widgets measured, laid out and drawn on their own, on a plain mdpi screen. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static void measureAndLayout(View view, int widthSpec, int heightSpec) {
		view.measure(widthSpec, heightSpec);
		// The view is laid out at 0,0 with its measured size, so child coordinates read directly
		// as offsets inside the widget.
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
	}

	private View addBox(FilterFlowLayout layout, int width, int height) {
		View box = new View(context);
		layout.addView(box, new FilterFlowLayout.LayoutParams(width, height));
		return box;
	}

	/** The gallery's centred item is drawn in full, and the others faded, before any scale spacing is set. */
	@Test
	public void galleryDrawsItsCentredItemWithoutSpacing() {
		AnimateGallery gallery = new AnimateGallery(context, null);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return 3;
			}

			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			// Each item is a fresh 100 by 100 image with nothing to show, so only its position
			// decides the alpha the gallery gives it.
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = new ImageView(context);
				image.setLayoutParams(new Gallery.LayoutParams(100, 100));
				return image;
			}
		});
		measureAndLayout(gallery, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		gallery.draw(new Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)));
		assertEquals(1f, gallery.getSelectedView().getAlpha(), 0f);
		assertEquals(0.5f, gallery.getChildAt(gallery.getChildCount() - 1).getAlpha(), 0f);
	}

	/** A flow layout wraps its rows, and takes a child added without layout params. */
	@Test
	public void flowLayoutWrapsItsRowsAndTakesAChildWithoutParams() {
		FlowLayout flow = new FlowLayout(context, null);
		flow.addView(new View(context), new ViewGroup.MarginLayoutParams(600, 50));
		flow.addView(new View(context), new ViewGroup.MarginLayoutParams(600, 50));
		TextView text = new TextView(context);
		text.setText("标签");
		flow.addView(text);
		// The two 600 px boxes cannot share a row within 1080, so the second wraps. The text,
		// given default params by addView, fits after it, making that row 600 plus the text's
		// width. Two rows of 50 give a height of 100.
		measureAndLayout(flow, MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST));
		assertEquals(600 + text.getMeasuredWidth(), flow.getMeasuredWidth());
		assertEquals(100, flow.getMeasuredHeight());
	}

	/** An inner list shows its rows and takes a touch inside its scroll view. */
	@Test
	public void innerListShowsItsRowsAndTakesATouch() {
		InnerListView list = new InnerListView(context, null);
		list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[] {"甲", "乙", "丙"}));
		ScrollView scroll = new ScrollView(context);
		scroll.addView(list, new ViewGroup.LayoutParams(300, 400));
		// The ScrollView gives the list a scrolling parent for the touch below.
		measureAndLayout(list, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
		assertEquals(400, list.getMeasuredHeight());
		assertEquals(3, list.getChildCount());
		long now = SystemClock.uptimeMillis();
		// The press and release carry no assertion: they need only pass through the list's touch
		// handling without throwing.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 150, 20, 0));
	}

	/** A round image restores both of its layers, leaving the canvas as it found it. */
	@Test
	public void roundImageRestoresTheCanvas() {
		RoundImageView image = new RoundImageView(context);
		image.setImageDrawable(new ColorDrawable(Color.RED));
		measureAndLayout(image, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		int saves = canvas.getSaveCount();
		image.draw(canvas);
		// Every save or saveLayer made in draw needs its restore; an unmatched one would leave
		// later drawing on this canvas clipped or layered.
		assertEquals(saves, canvas.getSaveCount());
	}

	/** Right-aligned rows keep inside the padding, break where measured and end at the right edge. */
	@Test
	public void filterFlowLayoutKeepsItsPaddingAndSpacing() {
		FilterFlowLayout layout = new FilterFlowLayout(context);
		layout.setPadding(10, 0, 10, 0);
		layout.setHorizontalSpacing(5);
		layout.setGravity(Gravity.RIGHT);
		View first = addBox(layout, 100, 40);
		addBox(layout, 100, 40);
		View third = addBox(layout, 100, 40);
		View wrapped = addBox(layout, 250, 40);
		// Inside 330 less 10 of padding on each side, 100 + 5 + 100 + 5 + 100 fills the 310
		// exactly, so the third box ends at 320 and the first starts at 10. The 250 box wraps to a
		// second row at 40 and is right-aligned to end at 320 as well. Two rows of 40 give 80.
		measureAndLayout(layout, MeasureSpec.makeMeasureSpec(330, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(330, layout.getMeasuredWidth());
		assertEquals(80, layout.getMeasuredHeight());
		assertEquals(10, first.getLeft());
		assertEquals(0, third.getTop());
		assertEquals(320, third.getRight());
		assertEquals(40, wrapped.getTop());
		assertEquals(320, wrapped.getRight());
	}

	/** Lines are spaced apart, but a line's children fill and align within the line alone. */
	@Test
	public void filterFlowLayoutLinesLeaveTheirSpacingOut() {
		FilterFlowLayout layout = new FilterFlowLayout(context);
		layout.setVerticalSpacing(20);
		addBox(layout, 300, 40);
		View filling = addBox(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		filling.setMinimumHeight(30);
		View last = addBox(layout, 100, 40);
		View bottom = addBox(layout, 100, 20);
		((FilterFlowLayout.LayoutParams) bottom.getLayoutParams()).gravity = Gravity.BOTTOM;
		// The full-width box takes the first row, 0 to 40. The filling box sits alone on its row
		// after 20 of spacing, with the full width and its minimum height of 30, at top 60. The
		// last two share the row at 110, whose height is 40, so the 20 tall bottom-aligned box
		// sits at 130, not 150. The total height is 40 + 20 + 30 + 20 + 40 = 150.
		measureAndLayout(layout, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(150, layout.getMeasuredHeight());
		assertEquals(60, filling.getTop());
		assertEquals(300, filling.getWidth());
		assertEquals(30, filling.getHeight());
		assertEquals(110, last.getTop());
		assertEquals(130, bottom.getTop());
	}

	/** Each measure decides afresh: a wider layout shows a wide item, and a child the app hid stays hidden. */
	@Test
	public void filterFlowLayoutRemeasuresAfresh() {
		FilterFlowLayout layout = new FilterFlowLayout(context);
		View wide = addBox(layout, 300, 40);
		// Measuring at 200 hides the 300 box as too wide; the second measure at 400 must show it
		// again rather than keep the earlier decision.
		layout.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(View.GONE, wide.getVisibility());
		layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(View.VISIBLE, wide.getVisibility());

		FilterFlowLayout oneLine = new FilterFlowLayout(context, Robolectric.buildAttributeSet().addAttribute(R.attr.maxLines, "1").build());
		addBox(oneLine, 150, 40);
		View over = addBox(oneLine, 150, 40);
		View hidden = addBox(oneLine, 150, 40);
		hidden.setVisibility(View.GONE);
		// With one line allowed, the second 150 box overflows 200 and is hidden; at 500 all three
		// would fit, yet the box the app set GONE must stay hidden.
		oneLine.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(View.GONE, over.getVisibility());
		oneLine.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertEquals(View.VISIBLE, over.getVisibility());
		assertEquals(View.GONE, hidden.getVisibility());
	}
}
