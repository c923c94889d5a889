package com.welvatia.base.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app's own widgets measured, laid out and drawn on their own, on a plain mdpi screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static void measureAndLayout(View view, int widthSpec, int heightSpec) {
		view.measure(widthSpec, heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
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
		measureAndLayout(list, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
		assertEquals(400, list.getMeasuredHeight());
		assertEquals(3, list.getChildCount());
		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 150, 20, 0));
	}

	/** A round image leaves the canvas as it found it, with the picture inside and the corners clear. */
	@Test
	public void roundImageDrawsItsPictureInsideTheCorners() {
		RoundImageView image = new RoundImageView(context);
		image.setImageDrawable(new ColorDrawable(Color.RED));
		measureAndLayout(image, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		int saves = canvas.getSaveCount();
		image.draw(canvas);
		assertEquals(saves, canvas.getSaveCount());
		assertEquals(Color.RED, bitmap.getPixel(50, 50));
		assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
	}
}
