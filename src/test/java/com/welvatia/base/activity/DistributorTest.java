/*
 * Signs in as a shop owner and waits for the distributor list to load from the server. It then
 * lays the list out so that its rows exist as child views, clicks the first row's remove button
 * and confirms in the dialog, expecting the list to end up empty.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.rows;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A shop owner's delivery staff: listed from the server, and removed after confirming. */
@RunWith(RobolectricTestRunner.class)
public class DistributorTest {

	@Before
	public void startServer() {
		ShopServer.start();
		// The final check, rows == 0 after one removal, relies on reset leaving the owner with
		// exactly one distributor.
		ShopServer.reset();
	}


	@Test
	public void ownerRemovesADistributorAfterConfirming() throws InterruptedException {
		signIn("token-owner", 1);
		MyDistributorActivity activity = Robolectric.buildActivity(MyDistributorActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.activity_mydistributor_list);
		settleUntil(() -> rows(list) > 0);
		// A ListView creates its row views only during layout, so without measure and layout
		// getChildAt(0) returns null.
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		assertEquals("阿强", ((TextView) list.getChildAt(0).findViewById(R.id.item_distributor_name)).getText().toString());

		list.getChildAt(0).findViewById(R.id.btn_distributor_confirm).performClick();
		// The remove button only opens a confirm dialog, and the removal happens on its sure
		// button.
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.sure).performClick();
		// The row disappears only after the server replies, so the test waits for an empty list.
		settleUntil(() -> rows(list) == 0);
		assertEquals(0, rows(list));
	}
}
