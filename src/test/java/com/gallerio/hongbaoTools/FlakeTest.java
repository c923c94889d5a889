/*
 * Checks, under Robolectric, the size rule and the picture of flakes that Flake.create makes from
 * a given bitmap.
 */
package com.gallerio.hongbaoTools;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Falling flakes on a plain screen narrower than 1080 px. */
@RunWith(RobolectricTestRunner.class)
public class FlakeTest {

	/** A flake keeps its source's shape, and two sources of one size keep their own pictures. */
	@Test
	public void flakesKeepTheShapeAndPictureOfTheirSource() {
		Context context = RuntimeEnvironment.getApplication();
		Bitmap red = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Bitmap blue = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		Set<Integer> redWidths = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			Flake flake = Flake.create(320, red, context);
			// Example: a flake 40 px wide must be 10 + 20 = 30 px high.
			assertEquals(10 + flake.width / 2, flake.height);
			redWidths.add(flake.width);
		}
		Flake flake;
		do {
			flake = Flake.create(320, blue, context);
		} while (!redWidths.contains(flake.width));
		// The centre pixel must come from the blue source.
		assertEquals(Color.BLUE, flake.bitmap.getPixel(flake.width / 2, flake.height / 2));
	}
}
