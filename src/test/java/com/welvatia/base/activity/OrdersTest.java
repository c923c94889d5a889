/*
 * Exercises the order screens through MainActivity's orders tab and the pay, grab, detail and
 * review screens. Helpers find the visible order list among the tab's many views, wait until it
 * has rows, and lay it out at phone size so its row views exist; row maps an adapter position to
 * the child view that shows it. Tests switch the bottom or top tabs, wait for the row count each
 * tab should hold, then click row buttons and read the intent that was started or the dialog that
 * was shown. The tests change the server's seeded orders through the app, so later checks see the
 * new states, such as a paid order moving to another tab.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.rows;
import static com.welvatia.base.AppTestSupport.text;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvatia.base.R;
import com.welvatia.base.adapter.OrderAdapter;
import com.welvatia.base.model.OrderModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Orders: the customer's and the shop owner's order lists, grabbing an order, and the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	@Before
	public void startServer() {
		// Each test expects the seeded orders in their starting states, such as two orders for the
		// customer on the first tab.
		ShopServer.start();
		ShopServer.reset();
	}

	/** The shown view with this id under root, or null. */
	private static View shown(View root, int id) {
		// isShown is true only if the view and all its ancestors are visible, so copies with the
		// same id in hidden tab pages are skipped. The search is depth first and returns the first
		// match in child order.
		if (root.getId() == id && root.isShown()) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}



	/** The shown order list once it has rows, laid out. */
	private static ListView listShown(View root) throws InterruptedException {
		// The tab's list may not exist or be visible yet, so shown is called again on each check,
		// for the view and for its rows.
		settleUntil(() -> shown(root, R.id.order_list_view) != null && rows((ListView) shown(root, R.id.order_list_view)) > 0);
		ListView list = (ListView) shown(root, R.id.order_list_view);
		// Exact 1080 by 1920 specs give the list a phone-sized area; without layout a ListView has
		// no row children.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	private static View row(ListView list, int position) {
		// getChildAt counts only the views on screen, header views included, so header count is
		// added and the first visible position subtracted. For example, with one header and first
		// visible 0, position 1 is child 2.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	/** The main screen on its orders tab. */
	private static MainActivity ordersTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
		return main;
	}

	/** The showing dialog that holds a view with this id (the latest: the integrity check's dialog shows too). */
	private static Dialog dialogWith(int id) {
		// Each matching showing dialog replaces the one found before it, so the one shown last
		// wins. Closed dialogs are skipped, and null is returned when none match.
		Dialog found = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.findViewById(id) != null) {
				found = dialog;
			}
		}
		return found;
	}

	/** Job 1: a customer's orders tab lists his orders newest first, each with its status and buttons. */
	@Test
	public void customerSeesOrdersWithStatusAndButtons() throws InterruptedException {
		signIn("token-customer", 0);
		ListView list = listShown(ordersTab().getWindow().getDecorView());
		assertEquals(2, rows(list));
		View waiting = row(list, 0);
		assertEquals("待抢单", text(waiting, R.id.order_status));
		assertEquals("共3件商品", text(waiting, R.id.order_amount_txt));
		// A waiting order offers its action in btn_operation0 and hides btn_operation1.
		assertEquals("取消订单", text(waiting, R.id.btn_operation0));
		assertFalse(waiting.findViewById(R.id.btn_operation1).isShown());
		View unpaid = row(list, 1);
		assertEquals("待支付", text(unpaid, R.id.order_status));
		assertEquals("去付款", text(unpaid, R.id.btn_operation1));
		assertTrue(unpaid.findViewById(R.id.btn_operation1).isShown());
	}

	/** Job 2: the row buttons act: pay opens the pay screen, cancel asks for a reason, contact shows the shop's phone. */
	@Test
	public void rowButtonsPayCancelAndContact() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity main = ordersTab();
		View root = main.getWindow().getDecorView();
		ListView list = listShown(root);
		// Row 1 is the unpaid order; its btn_operation1 starts the pay screen and passes the order
		// number.
		row(list, 1).findViewById(R.id.btn_operation1).performClick();
		Intent pay = shadowOf(main).getNextStartedActivity();
		assertEquals(Order_payActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("202401010002", pay.getStringExtra("order_no"));

		row(list, 0).findViewById(R.id.btn_operation0).performClick();
		// Cancelling first asks for a reason in a dialog, which dialogWith picks out among the
		// other shown dialogs.
		assertEquals("请选择取消订单的原因", text(dialogWith(R.id.cancel_title).getWindow().getDecorView(), R.id.cancel_title));

		// Tapping the goods area of a waiting order opens the wait-for-grab screen.
		row(list, 0).findViewById(R.id.goods_container).performClick();
		assertEquals(com.jalvarex.base.activity.grabsingle.WaitGrabSingleActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// bottom_tab_button_1 switches to the customer's second list, which holds two orders.
		// listShown is called again because the visible list is a different view.
		shown(root, R.id.bottom_tab_button_1).performClick();
		settleUntil(() -> shown(root, R.id.order_list_view) != null && rows((ListView) shown(root, R.id.order_list_view)) == 2);
		list = listShown(root);
		View delivering = row(list, 1);
		assertEquals("配送中", text(delivering, R.id.order_status));
		// btn_operation2 on a delivering order opens a dialog whose title is the shop's phone
		// number.
		delivering.findViewById(R.id.btn_operation2).performClick();
		assertEquals("13800000002", text(dialogWith(R.id.title).getWindow().getDecorView(), R.id.title));
	}

	/** The pay job: 去付款 shows the order's figures and a running countdown; a payment made through Alipay closes the screen, and the order is paid, in the list and in its details. */
	@Test
	public void payFromTheListThroughAlipay() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity main = ordersTab();
		View root = main.getWindow().getDecorView();
		row(listShown(root), 1).findViewById(R.id.btn_operation1).performClick();
		// The pay screen is built from the intent that the list started.
		Order_payActivity pay = Robolectric.buildActivity(Order_payActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		View screen = pay.getWindow().getDecorView();
		// The countdown text stays empty until the order has loaded.
		settleUntil(() -> !text(screen, R.id.order_pay_time).isEmpty());
		assertEquals("赣南脐橙 1kg等4件商品", text(screen, R.id.pay_order_name));
		assertEquals("共4件商品", text(screen, R.id.total_num));
		assertEquals("应付金额：￥32.8", text(screen, R.id.order_should_pay));
		String left = text(screen, R.id.order_pay_time);
		settleUntil(() -> !text(screen, R.id.order_pay_time).equals(left));
		// The later countdown text must sort before the earlier one as a string, which shows the
		// time left is falling.
		assertTrue(text(screen, R.id.order_pay_time).compareTo(left) < 0);

		settleUntil(() -> com.alipay.sdk.pay.demo.PayConfig.notifyUrl != null);
		// The click is made only after notifyUrl is set, and with PayTask.paid set to true, so the
		// payment it starts is reported as made.
		PayTask.paid = true;
		screen.findViewById(R.id.order_to_pay).performClick();
		settleUntil(pay::isFinishing);
		assertTrue(pay.isFinishing());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// A new main screen loads the lists again. The second bottom tab then holds three orders,
		// and the paid order is first.
		View back = ordersTab().getWindow().getDecorView();
		listShown(back);
		shown(back, R.id.bottom_tab_button_1).performClick();
		settleUntil(() -> shown(back, R.id.order_list_view) != null && rows((ListView) shown(back, R.id.order_list_view)) == 3);
		assertEquals("待配送", text(row(listShown(back), 0), R.id.order_status));
		Order_detailActivity paid = detail("202401010002");
		// The pay type is shown only once the detail has loaded from the server.
		settleUntil(() -> !text(paid.getWindow().getDecorView(), R.id.paytype).isEmpty());
		assertEquals("支付宝支付", text(paid.getWindow().getDecorView(), R.id.paytype));
	}

	/** Job 3: a shop owner sets the distance, sees a nearby order, opens it and grabs it. */
	@Test
	public void ownerGrabsANearbyOrder() throws InterruptedException {
		// Owner tests set the currentMode pair to 1, and the orders tab then opens on the
		// grabbable orders.
		signIn("token-owner", 1, "currentMode", "1");
		MainActivity main = ordersTab();
		View root = main.getWindow().getDecorView();
		ListView list = listShown(root);
		assertEquals(1, rows(list));
		// On a phone screen the divider and filter bar above the list leave it room to show.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		// After the whole window is laid out at phone size, the list must take more than 1000 of
		// the 1920 pixels.
		assertTrue(list.getHeight() > 1000);
		assertEquals("订单号：202401010001", text(row(list, 0), R.id.order_no));
		CharSequence fees = ((TextView) row(list, 0).findViewById(R.id.tip_subsidy)).getText();
		assertEquals("小费：￥0.0  补贴：￥2.0", fees.toString());
		Spanned marked = (Spanned) fees;
		// Each amount in the fee line is coloured with its own ForegroundColorSpan, and the first
		// span returned covers the subsidy amount.
		ForegroundColorSpan[] amounts = marked.getSpans(0, fees.length(), ForegroundColorSpan.class);
		assertEquals(2, amounts.length);
		assertEquals("￥2.0", fees.subSequence(marked.getSpanStart(amounts[0]), marked.getSpanEnd(amounts[0])).toString());

		TextView distance = (TextView) shown(root, R.id.distance_text_view);
		assertEquals("<500m", distance.getText().toString());
		distance.performClick();
		// The distance choice opens a PopupWindow, and the latest one the application shadow
		// recorded holds the list.
		ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.distance_list_view);
		// Laying out the options creates their rows. Position 1 picks 1.0 km, which the session
		// then keeps as its default distance of 1.0.
		options.measure(0, 0);
		options.layout(0, 0, 360, 1200);
		options.performItemClick(options.getChildAt(1), 1, 1);
		settleUntil(() -> "<1.0km".equals(distance.getText().toString()));
		assertEquals("<1.0km", distance.getText().toString());
		assertEquals(1.0f, UserSession.getDefaultDistance(), 0.001f);

		// The list is looked up again after the filter change, since its rows may have been
		// rebuilt.
		list = listShown(root);
		// rob_order starts the grab screen and passes the order number.
		row(list, 0).findViewById(R.id.rob_order).performClick();
		Intent grab = shadowOf(main).getNextStartedActivity();
		assertEquals("202401010001", grab.getStringExtra("order_no"));
		ShopOwnerRobActivity rob = Robolectric.buildActivity(ShopOwnerRobActivity.class, grab).setup().get();
		View robButton = rob.findViewById(R.id.btn_rob_order);
		// The grab button is shown only after the order has loaded.
		settleUntil(robButton::isShown);
		assertEquals("订单号：202401010001", text(rob.getWindow().getDecorView(), R.id.rob_tv_order_no));
		robButton.performClick();
		settleUntil(() -> dialogWith(R.id.rob_content) != null);
		Dialog result = dialogWith(R.id.rob_content);
		assertEquals("抢单成功！请等待顾客付款后尽快配送", text(result.getWindow().getDecorView(), R.id.rob_content));
		result.findViewById(R.id.rob_ok).performClick();
		// Closing the result dialog leaves the grab button disabled.
		settleUntil(() -> !robButton.isEnabled() && !result.isShowing());
		assertFalse(robButton.isEnabled());
	}

	/** An owner's order row that showed a finished order's receive code, bound again for an order to receive, has an empty code field. */
	@Test
	public void recycledRowOfAnOrderToReceiveHasNoCode() {
		signIn("token-owner", 1, "currentMode", "1");
		// Order 0 is finished and has a receive code; order 1 has no code.
		List<OrderModel> orders = new Gson().fromJson("[{\"orderStatus\":\"7\",\"receiveCode\":\"8866\",\"goodsImgList\":[]},{\"orderStatus\":\"4\",\"goodsImgList\":[]}]",
				new TypeToken<List<OrderModel>>() {
				}.getType());
		OrderAdapter adapter = new OrderAdapter(RuntimeEnvironment.getApplication(), R.layout.item_order, orders, 0);
		FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		// The row made for position 0 is passed back as convertView for position 1, so the adapter
		// rebinds the same view. The code field must not keep the earlier text, which carries a
		// trailing space.
		View row = adapter.getView(0, null, parent);
		assertEquals("8866 ", text(row, R.id.et_order_code));
		assertEquals("", text(adapter.getView(1, row, parent), R.id.et_order_code));
	}

	/** A shop owner whose shop is not verified opens a nearby order: the grab is refused. */
	@Test
	public void unverifiedOwnerMayNotGrab() throws InterruptedException {
		signIn("token-owner2", 1, "currentMode", "1");
		Intent grab = new Intent(RuntimeEnvironment.getApplication(), ShopOwnerRobActivity.class).putExtra("order_no", "202401010001");
		ShopOwnerRobActivity rob = Robolectric.buildActivity(ShopOwnerRobActivity.class, grab).setup().get();
		View robButton = rob.findViewById(R.id.btn_rob_order);
		settleUntil(robButton::isShown);
		robButton.performClick();
		// The refusal is a toast read right after the click with no wait, and no result dialog is
		// shown.
		assertEquals("该订单暂时不能抢", ShadowToast.getTextOfLatestToast());
		assertEquals(null, dialogWith(R.id.rob_content));
	}

	/**
	 * Opens the detail screen for one order, passed under order_no.
	 */
	private static Order_detailActivity detail(String orderNo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_detailActivity.class).putExtra("order_no", orderNo);
		return Robolectric.buildActivity(Order_detailActivity.class, intent).setup().get();
	}

	/** Job 4: in the detail the owner verifies a receive code and delivers a paid order; the customer confirms receipt. */
	@Test
	public void detailVerifiesDeliversAndConfirmsReceipt() throws InterruptedException {
		signIn("token-owner", 1, "currentMode", "1");
		Order_detailActivity delivering = detail("202401010004");
		TextView verify = delivering.findViewById(R.id.order_pay);
		// The same order_pay button carries a different action for each state and role, so each
		// detail waits for the expected label before clicking.
		settleUntil(() -> "验证提货".contentEquals(verify.getText()));
		assertEquals("验证提货", verify.getText().toString());
		((TextView) delivering.findViewById(R.id.order_yzm)).setText("8866");
		verify.performClick();
		// A correct code finishes the order, and the wait is for the state text to change.
		settleUntil(() -> "已完成".equals(text(delivering.getWindow().getDecorView(), R.id.order_state)));
		assertEquals("验证成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("已完成", text(delivering.getWindow().getDecorView(), R.id.order_state));

		Order_detailActivity paid = detail("202401010003");
		TextView deliver = paid.findViewById(R.id.order_pay);
		settleUntil(() -> "开始配送".contentEquals(deliver.getText()));
		assertEquals("开始配送", deliver.getText().toString());
		deliver.performClick();
		// After delivery starts, the code field is shown.
		settleUntil(() -> paid.findViewById(R.id.order_yzm).isShown());
		assertEquals("开始配送成功！", ShadowToast.getTextOfLatestToast());

		// Signing in as the customer lets the same order be seen from the other side, with receipt
		// to confirm.
		signIn("token-customer", 0);
		Order_detailActivity customer = detail("202401010003");
		TextView confirm = customer.findViewById(R.id.order_pay);
		settleUntil(() -> "确认收货".contentEquals(confirm.getText()));
		assertTrue(text(customer.getWindow().getDecorView(), R.id.order_state).startsWith("配送中"));
		assertEquals("确认收货", confirm.getText().toString());
		// order_cd asks in a dialog before it dials the shop.
		customer.findViewById(R.id.order_cd).performClick();
		dialogWith(R.id.title).findViewById(R.id.sure).performClick();
		assertEquals("tel:13800000002", shadowOf(customer).getNextStartedActivity().getDataString());
		confirm.performClick();
		// Confirming receipt closes the detail. A detail opened afterwards shows the finished
		// state from the server.
		settleUntil(customer::isFinishing);
		assertTrue(customer.isFinishing());
		Order_detailActivity received = detail("202401010003");
		settleUntil(() -> "已完成".equals(text(received.getWindow().getDecorView(), R.id.order_state)));
		assertEquals("已完成", text(received.getWindow().getDecorView(), R.id.order_state));
	}

	/** Job 5: the owner's two top tabs show their counts: grabbable orders first, his own orders second with their pages. */
	@Test
	public void ownerTabsShowTheirCounts() throws InterruptedException {
		signIn("token-owner", 1, "currentMode", "1");
		MainActivity main = ordersTab();
		View root = main.getWindow().getDecorView();
		listShown(root);
		// The top tab labels carry counts in parentheses, which fill in after the lists load, so
		// the first label is waited for.
		settleUntil(() -> text(root, R.id.top_tab_button_0).equals("可抢订单(1)"));
		assertEquals("可抢订单(1)", text(root, R.id.top_tab_button_0));
		assertEquals("我的订单(3)", text(root, R.id.top_tab_button_1));

		// top_tab_button_1 shows a row of order tabs. The first tab is selected and holds one
		// unpaid order.
		shown(root, R.id.top_tab_button_1).performClick();
		settleUntil(() -> shown(root, R.id.order_tab_group) != null);
		assertEquals("待接单", ((TextView) shown(root, R.id.order_tab_button_0)).getText().toString());
		ListView mine = listShown(root);
		assertEquals(1, rows(mine));
		assertEquals("待支付", text(row(mine, 0), R.id.order_status));
		// An owner's unpaid order offers its own action in btn_operation2.
		assertEquals("缺货退单", text(row(mine, 0), R.id.btn_operation2));
	}

	/** The customer's third tab, which holds his finished and cancelled orders, once its three orders show. */
	private static ListView finishedTab(MainActivity main) throws InterruptedException {
		View root = main.getWindow().getDecorView();
		listShown(root);
		// The third bottom tab is checked by its label before it is clicked.
		assertEquals("已结束", ((TextView) shown(root, R.id.bottom_tab_button_2)).getText().toString());
		shown(root, R.id.bottom_tab_button_2).performClick();
		settleUntil(() -> shown(root, R.id.order_list_view) != null && rows((ListView) shown(root, R.id.order_list_view)) == 3);
		return listShown(root);
	}

	/** Job 6: a customer confirms receipt in the list, reviews the order from its 去评价 and then only looks at the review. */
	@Test
	public void customerReviewsAFinishedOrderFromTheList() throws InterruptedException {
		signIn("token-customer", 0);
		View root = ordersTab().getWindow().getDecorView();
		listShown(root);
		shown(root, R.id.bottom_tab_button_1).performClick();
		settleUntil(() -> shown(root, R.id.order_list_view) != null && rows((ListView) shown(root, R.id.order_list_view)) == 2);
		// Confirming receipt on row 1 through the dialog takes that order out of this list,
		// leaving one row.
		row(listShown(root), 1).findViewById(R.id.btn_operation1).performClick();
		dialogWith(R.id.title).findViewById(R.id.sure).performClick();
		settleUntil(() -> rows((ListView) shown(root, R.id.order_list_view)) == 1);

		// A new main screen loads the finished tab again, with the order just received in it.
		MainActivity main = ordersTab();
		View finished = row(finishedTab(main), 0);
		assertEquals("待评价", text(finished, R.id.order_status));
		assertEquals("去评价", text(finished, R.id.btn_operation1));
		finished.findViewById(R.id.goods_container).performClick();
		Order_detailActivity detail = Robolectric.buildActivity(Order_detailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		TextView left = detail.findViewById(R.id.order_pay);
		settleUntil(() -> "去评价".contentEquals(left.getText()));
		assertEquals("去评价", left.getText().toString());
		left.performClick();
		// Opened from the detail, the review screen gets no isLook extra, so it opens for writing.
		assertFalse(shadowOf(detail).getNextStartedActivity().hasExtra("isLook"));

		finished.findViewById(R.id.btn_operation1).performClick();
		Intent write = shadowOf(main).getNextStartedActivity();
		assertEquals("202401010004", write.getStringExtra("order_no"));
		Order_DpActivity review = Robolectric.buildActivity(Order_DpActivity.class, write).setup().get();
		settleUntil(() -> review.labelLayout.getChildCount() > 0);
		// The label view with id 1 is selected before submitting.
		review.findViewById(1).performClick();
		review.findViewById(R.id.dp_submit).performClick();
		// popupWindow is set after the submit goes through, so the wait ends on it.
		settleUntil(() -> review.popupWindow != null);

		MainActivity again = ordersTab();
		View reviewed = row(finishedTab(again), 0);
		assertEquals("已评价", text(reviewed, R.id.order_status));
		assertEquals("查看评价", text(reviewed, R.id.btn_operation0));
		reviewed.findViewById(R.id.btn_operation0).performClick();
		Intent look = shadowOf(again).getNextStartedActivity();
		// With isLook true the review screen only shows the review, and its submit button is
		// hidden.
		assertTrue(look.getBooleanExtra("isLook", false));
		Order_DpActivity shown = Robolectric.buildActivity(Order_DpActivity.class, look).setup().get();
		settleUntil(() -> shown.userLabelLayout.getChildCount() > 0);
		assertFalse(shown.findViewById(R.id.dp_submit).isShown());
	}
}
