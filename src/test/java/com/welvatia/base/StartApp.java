/*
 * Walks the app from its launcher screen onward, one activity at a time, saving each screen as a
 * picture. Each activity's start request is read from its shadow rather than carried out, so the
 * loop launches the next activity itself. It stops at the first screen that starts nothing, and
 * only the first start recorded for each screen is followed.
 */
package com.welvatia.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.welvatia.server.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start: the shop server's stand-in comes up, the manifest's launcher activity
 * is launched with the app's own application class on a 1080x1920 phone screen, the main looper runs so the splash moves on,
 * and each screen reached is written as a PNG under target/screens/.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		ShopServer.start();
		Context context = RuntimeEnvironment.getApplication();
		// Limiting the intent to the package keeps resolution to this app's own launcher activity.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
		// resolveActivity returns only a ResolveInfo, so its class name is written back into the
		// intent for launch to read.
		launcher.setClassName(context, info.activityInfo.name);
		Activity activity = launch(launcher);
		for (int screen = 1; activity != null; screen++) {
			settle();
			save(activity, screen);
			// getNextStartedActivity pops the oldest start recorded for this activity; null ends
			// the walk.
			Intent next = shadowOf(activity).getNextStartedActivity();
			activity = next == null ? null : launch(next);
		}
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// asSubclass throws ClassCastException if the component is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("screen: " + type.getSimpleName());
		// setup takes the activity through create, start and resume and makes it visible, so its
		// views are laid out before drawing.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper for a few seconds of app time, letting replies from the server arrive. */
	private static void settle() throws InterruptedException {
		// 40 steps of 100 ms give 4 s of app time for about 1 s of real sleep.
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(25);
		}
	}

	private static void save(Activity activity, int screen) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view measures 1080 x 1920 from the w360dp-h640dp-xxhdpi qualifiers: xxhdpi is
		// a density of 3, giving 360 x 3 by 640 x 3. createBitmap rejects a zero width or height,
		// so the view must already be laid out.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument of 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
