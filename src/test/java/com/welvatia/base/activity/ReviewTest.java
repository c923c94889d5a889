/*
 * Drives the review screen for one finished order against the local shop server. It checks the
 * reward popup and the signed-in user's points. The test signs in with 15 points and waits for the
 * labels to load. It then picks one label, submits and waits for the popup.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A customer reviews a finished order: picks a label, submits, sees the packet and earns the points once. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

	@Before
	public void startServer() {
		// Resetting after start gives every test the server's seed data, so points earned here
		// cannot carry into another test.
		ShopServer.start();
		ShopServer.reset();
	}

	@Test
	public void reviewEarnsThePointsOnceAndShowsThePacket() throws InterruptedException {
		signIn("token-customer", 0, "points", "15");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_DpActivity.class).putExtra("order_no", "202401010005");
		Order_DpActivity activity = Robolectric.buildActivity(Order_DpActivity.class, intent).setup().get();
		LinearLayout labels = activity.findViewById(R.id.dp_label_layout);
		// The labels arrive asynchronously. Points are checked only after they do, which shows
		// that opening the screen alone awards nothing.
		settleUntil(() -> labels.getChildCount() > 0);
		assertEquals("15", UserSession.getPoints());

		// Picks the label view with id 1, which exists once the labels have been added.
		activity.findViewById(1).performClick();
		activity.findViewById(R.id.dp_submit).performClick();
		// The popup field is set only after the submit answer comes back, so the test waits for it
		// rather than reading it at once.
		settleUntil(() -> activity.popupWindow != null);
		PopupWindow packet = activity.popupWindow;
		assertTrue(packet.isShowing());
		assertEquals("获得10个e豆，分享红包给好友", ((TextView) packet.getContentView().findViewById(R.id.packet_text)).getText().toString());
		// 15 plus the 10 named in the popup text gives 25, after a single submit.
		assertEquals("25", UserSession.getPoints());
	}
}
