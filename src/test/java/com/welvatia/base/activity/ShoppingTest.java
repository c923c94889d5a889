/*
 * Runs the customer shopping screens in Robolectric against the local shop server, each test
 * starting from the server's reset seed. Screens that start another activity do not really launch
 * it. Each test reads the next started intent from the shadow and builds that activity itself, so
 * data passes between screens only through intent extras and the shared UserSession. Server
 * answers arrive on background threads, so every check on loaded data first waits through
 * settleUntil. List and grid rows exist as child views only after a measure and layout.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.resetServer;
import static com.welvatia.base.AppTestSupport.rowText;
import static com.welvatia.base.AppTestSupport.rowView;
import static com.welvatia.base.AppTestSupport.rows;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static com.welvatia.base.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.jalvarex.base.activity.grabsingle.WaitGrabSingleActivity;
import com.welvatia.base.R;
import com.welvatia.base.activity.commodity.CommodityDetailsActivity;
import com.welvatia.base.activity.commodity.CommoditySearchActivity;
import com.welvatia.base.app.AppContext;
import com.welvatia.base.beans.OrderFlowBean;
import com.welvatia.base.beans.OrderFlowItem;
import com.welvatia.base.data.LocalDataStore;
import com.welvatia.base.model.CancelLabelModel;
import com.welvatia.base.model.OrderBuyModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/** The shopping path of a customer: goods, search, cart, order, waiting for a shop, paying. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {

	@Before
	public void startServer() {
		// Resetting before every test keeps cart counts and orders changed by one test out of the
		// next.
		ShopServer.start();
		ShopServer.reset();
	}


	/**
	 * Builds the order the cart would send to checkout: two of goods 201 and one of goods 102, 3
	 * pieces in all. It uses the same 14.50 total the cart shows for its seeded rows, so the
	 * submit test can start without going through the cart.
	 */
	private static OrderFlowBean cartOrder() {
		List<OrderFlowItem> goods = new ArrayList<>();
		OrderFlowItem tomato = new OrderFlowItem();
		tomato.setGoodsId(201);
		tomato.setNumber(2);
		goods.add(tomato);
		OrderFlowItem banana = new OrderFlowItem();
		banana.setGoodsId(102);
		banana.setNumber(1);
		goods.add(banana);
		OrderFlowBean order = new OrderFlowBean();
		order.setGoodsList(goods);
		order.setTotalPrice(14.5f);
		return order;
	}

	@Test
	public void goodsDetailShowsRelatedGoodsAndAddsToCart() throws InterruptedException {
		// The cartCount of 3 given here is the baseline that adding must raise to 4.
		signIn("token-customer", 0, "userName", "13800000001", "points", "15", "balance", "200.00", "cartCount", "3");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class)
				.putExtra("goodsId", 101).putExtra("cid", 1).putExtra("commName", "红富士苹果 500g")
				.putExtra("imgUrl", "").putExtra("muney", 6.8f);
		CommodityDetailsActivity activity = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get();
		GridView grid = activity.findViewById(R.id.goods_grid);
		// The related-goods grid fills from the server. The count is read through the adapter
		// because no child views exist yet.
		settleUntil(() -> grid.getAdapter().getCount() > 0);
		assertEquals("红富士苹果 500g", ((TextView) activity.findViewById(R.id.title)).getText().toString());
		// The price extra 6.8f is shown with a currency sign and no trailing zero.
		assertEquals("￥6.8", ((TextView) activity.findViewById(R.id.price)).getText().toString());
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, grid.getVisibility());
		// Measuring and laying out at 1080x1920 makes the grid create its child views, so
		// getChildAt(0) returns the first related item instead of null.
		grid.measure(0, 0);
		grid.layout(0, 0, 1080, 1920);
		assertEquals("海南香蕉 1kg", ((TextView) grid.getChildAt(0).findViewById(R.id.commodity_name)).getText().toString());

		activity.findViewById(R.id.add_cart).performClick();
		// The count moves from 3 to 4 only after the add request answers, so the toast is checked
		// after the wait.
		settleUntil(() -> "4".equals(UserSession.getCartCount()));
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		assertEquals("4", UserSession.getCartCount());
	}

	@Test
	public void searchListsMatchingGoodsAndShowsEmptyFooterWithoutMatch() throws InterruptedException {
		signIn("token-customer", 0, "userName", "13800000001", "points", "15", "balance", "200.00");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommoditySearchActivity.class).putExtra("input", "苹果");
		CommoditySearchActivity activity = Robolectric.buildActivity(CommoditySearchActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.result_list);
		// The input extra starts a search as soon as the screen opens; one goods matches.
		settleUntil(() -> rows(list) > 0);
		assertEquals(1, rows(list));
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		// The child index is offset by the header count because header views come before the first
		// result row among the list's children.
		assertEquals("红富士苹果 500g", ((TextView) list.getChildAt(list.getHeaderViewsCount()).findViewById(R.id.comm_list_name)).getText().toString());

		((EditText) activity.findViewById(R.id.search_input)).setText("榴莲");
		// A new query replaces the results. With no match the adapter is empty, and the screen
		// adds a footer holding the empty text, which findViewById on the list reaches.
		activity.findViewById(R.id.searchButton).performClick();
		settleUntil(() -> rows(list) == 0 && list.findViewById(R.id.empty_goods_text) != null);
		assertEquals(0, rows(list));
		assertEquals("没有找到相关商品", ((TextView) list.findViewById(R.id.empty_goods_text)).getText().toString());
	}

	/** A finger's tap on a list row's view, as the list receives it. */
	private static void tap(ListView list, View target) {
		// Starts from the target's center in its own coordinates.
		float x = target.getWidth() / 2f, y = target.getHeight() / 2f;
		// Adds each view's offset within its parent, up to the list, turning the center into list
		// coordinates. The target must lie inside the list for the walk to reach it.
		for (View v = target; v != list; v = (View) v.getParent()) {
			x += v.getLeft();
			y += v.getTop();
		}
		long t = SystemClock.uptimeMillis();
		// DOWN and UP at one point 50 ms apart read as a tap, not a scroll. The list's own touch
		// handling then decides whether the row or a control inside it gets the click.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The list posts its click handling to the main looper instead of running it inside the UP
		// event. Idling one second runs those steps before the caller checks the result.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	/** The find tab lists the categories and their goods; its search lists the matches, a row opens the details, the row's add control adds. */
	@Test
	public void findTabSearchesAndOpensTheGoodsDetails() throws InterruptedException {
		signIn("token-customer", 0, "userName", "13800000001", "points", "15", "balance", "200.00", "cartCount", "3");
		// Tab 1 is the find screen. The wait first checks that its category list exists before
		// counting its 3 rows.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		settleUntil(() -> main.findViewById(R.id.history_search) != null && rows(main.findViewById(R.id.history_search)) == 3);
		ListView goods = main.findViewById(R.id.commodity_list);
		assertEquals("新鲜水果", rowText(main.findViewById(R.id.history_search), 0, R.id.large_setting_name).getText().toString());
		// The category's ad comes first, then its goods.
		assertEquals("红富士苹果 500g", rowText(goods, 1, R.id.comm_list_name).getText().toString());

		// Clears the search box before typing, so the query sent is exactly the typed text.
		main.findViewById(R.id.clear_search).performClick();
		((EditText) main.findViewById(R.id.search_edit)).setText("苹果");
		main.findViewById(R.id.search_text).performClick();
		// The search screen is only recorded as started. Building it from that intent carries the
		// typed query in its extras.
		Intent next = shadowOf(main).getNextStartedActivity();
		CommoditySearchActivity search = Robolectric.buildActivity(CommoditySearchActivity.class, next).setup().get();
		ListView list = search.findViewById(R.id.result_list);
		settleUntil(() -> rows(list) == 1);
		// Tapping the name inside row 0 lands as a row click, which opens the details for that
		// goods.
		tap(list, rowView(list, 0, R.id.comm_list_name));
		next = shadowOf(search).getNextStartedActivity();
		assertEquals(CommodityDetailsActivity.class.getName(), next.getComponent().getClassName());
		CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, next).setup().get();
		assertEquals("红富士苹果 500g", text(details.findViewById(android.R.id.content), R.id.title));

		// The same row's ll_detail view is the add control, reached through the list's touch
		// handling like a real finger.
		TextView add = (TextView) rowView(list, 0, R.id.ll_detail);
		assertEquals("加入购物车", add.getText().toString());
		tap(list, add);
		settleUntil(() -> "4".equals(UserSession.getCartCount()));
		assertEquals("4", UserSession.getCartCount());
		// getNextStartedActivity removes what it returns, so null here means the add tap started
		// no activity after the details one read above.
		assertEquals(null, shadowOf(search).getNextStartedActivity());
	}

	/** No categories from the server: the find tab lists none and ends its loading with the goods list's footer. */
	@Test
	public void findTabWithoutCategoriesEndsLoading() throws Exception {
		// resetServer swaps the seed's categories for an empty array before the screen loads, so
		// the find tab receives none.
		resetServer(seed -> seed.add("categories", new JsonArray()));
		signIn("token-customer", 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		// Two footers on the goods list mark the end of loading. The test waits for that count
		// because no row ever comes.
		settleUntil(() -> main.findViewById(R.id.commodity_list) != null && ((ListView) main.findViewById(R.id.commodity_list)).getFooterViewsCount() == 2);
		assertEquals(2, ((ListView) main.findViewById(R.id.commodity_list)).getFooterViewsCount());
		assertEquals(0, rows(main.findViewById(R.id.history_search)));
	}

	/** A guest adding from the details (over the search list) logs in; the cart then holds one piece of it. */
	@Test
	public void guestAddFromTheDetailsAddsOnePieceAfterLogin() throws InterruptedException {
		// No signIn here, so the session is a guest's.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommoditySearchActivity.class).putExtra("input", "苹果");
		CommoditySearchActivity search = Robolectric.buildActivity(CommoditySearchActivity.class, intent).setup().get();
		ListView list = search.findViewById(R.id.result_list);
		settleUntil(() -> rows(list) == 1);
		// The position is offset by the headers to hit the first result row.
		list.performItemClick(rowView(list, 0, R.id.comm_list_name), list.getHeaderViewsCount(), 0);
		Intent next = shadowOf(search).getNextStartedActivity();
		CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, next).setup().get();
		details.findViewById(R.id.add_cart).performClick();
		// A guest's add opens login instead of adding.
		next = shadowOf(details).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
		((EditText) login.findViewById(R.id.login_phone_edit)).setText("13800000001");
		((EditText) login.findViewById(R.id.login_password_edit)).setText("123456");
		login.findViewById(R.id.login_button).performClick();
		// The add after login runs on the shared AsyncTask pool. Waiting for both the toast and an
		// idle pool keeps the cart below from loading before the server holds the new row.
		ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		settleUntil(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()) && requests.getActiveCount() == 0);

		CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
		ListView rows = cart.findViewById(R.id.cart_list);
		// The seeded cart has two rows, so the added goods is the third row, at index 2, with one
		// piece.
		settleUntil(() -> rows(rows) == 3);
		assertEquals("红富士苹果 500g", rowText(rows, 2, R.id.shoucang_item_name).getText().toString());
		assertEquals("1", rowText(rows, 2, R.id.shopping_number).getText().toString());
	}

	@Test
	public void cartChangesQuantityTotalsAndChecksOut() throws InterruptedException {
		signIn("token-customer", 0);
		CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.cart_list);
		TextView total = activity.findViewById(R.id.cart_total);
		TextView checkout = activity.findViewById(R.id.cart_checkout);
		// The two seeded rows hold 2 of one goods and 1 of another: 3 pieces, 14.50 in all.
		settleUntil(() -> rows(list) == 2);
		assertEquals("合计：￥14.50", total.getText().toString());
		assertEquals("去结算(3)", checkout.getText().toString());
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		assertEquals("西红柿 500g", ((TextView) list.getChildAt(0).findViewById(R.id.shoucang_item_name)).getText().toString());

		// Raising the first row from 2 to 3 moves the total from 14.50 to 18.00, a unit price of
		// 3.50. The checkout count goes from 3 to 4.
		list.getChildAt(0).findViewById(R.id.ib_increase).performClick();
		settleUntil(() -> "去结算(4)".equals(checkout.getText().toString()));
		assertEquals("合计：￥18.00", total.getText().toString());
		// Layout runs again so the row views are rebound to the changed quantity before the number
		// is read.
		list.layout(0, 0, 1080, 1920);
		assertEquals("3", ((TextView) list.getChildAt(0).findViewById(R.id.shopping_number)).getText().toString());

		// Select-all toggles. The first click clears every row, dropping the total to 0.00 and
		// disabling checkout. The second click selects all again.
		activity.findViewById(R.id.cart_select_all).performClick();
		assertEquals("合计：￥0.00", total.getText().toString());
		assertFalse(checkout.isEnabled());
		activity.findViewById(R.id.cart_select_all).performClick();
		assertEquals("去结算(4)", checkout.getText().toString());

		checkout.performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(Order_submitActivity.class.getName(), next.getComponent().getClassName());
		// The checkout intent carries the cart as an OrderFlowBean with both rows and the updated
		// total, plus totalNum 4.
		OrderFlowBean order = (OrderFlowBean) next.getSerializableExtra("orderInfo");
		assertEquals(2, order.getGoodsList().size());
		assertEquals(18.0f, order.getTotalPrice(), 0.001f);
		assertEquals(4, next.getIntExtra("totalNum", 0));
	}

	@Test
	public void orderSubmitWithAddressAndTimeOpensWaitingForAShop() throws InterruptedException {
		signIn("token-customer", 0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_submitActivity.class)
				.putExtra("orderInfo", cartOrder()).putExtra("totalNum", 3);
		Order_submitActivity activity = Robolectric.buildActivity(Order_submitActivity.class, intent).setup().get();
		TextView address = activity.findViewById(R.id.submit_address_name);
		// The default address loads from the server, so the test waits for its name to appear.
		settleUntil(() -> address.getText().toString().startsWith("林小姐"));
		assertEquals("林小姐　13800000001", address.getText().toString());
		// The screen shows 19.50, 5.00 above the bean's 14.5, so its total is not the bean's
		// figure alone.
		assertEquals("合计：￥19.50", ((TextView) activity.findViewById(R.id.submit_total)).getText().toString());

		activity.findViewById(R.id.submit_time_layout).performClick();
		Dialog times = ShadowDialog.getLatestDialog();
		ListView timeList = times.findViewById(R.id.dialog_time_list);
		// Position 1 picks the second time slot; confirming writes it to timeText.
		timeList.performItemClick(null, 1, 1);
		times.findViewById(R.id.dialog_time_confirm).performClick();
		assertTrue(activity.timeText.getText().length() > 0);

		activity.findViewById(R.id.submit_button).performClick();
		// A successful submit finishes this screen after starting the waiting screen.
		settleUntil(() -> activity.isFinishing());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(WaitGrabSingleActivity.class.getName(), next.getComponent().getClassName());
		OrderBuyModel buy = (OrderBuyModel) next.getSerializableExtra("buyModel");
		assertTrue(buy.getOrderNo().length() > 0);
		assertEquals(30.277f, next.getFloatExtra("lat", 0), 0.0001f);
		assertEquals(120.157f, next.getFloatExtra("lng", 0), 0.0001f);
	}

	/** The waiting screen's tip choices while they show, or null. */
	private static Dialog tipChoices() {
		// The tip dialog is told apart from other dialogs by its btnCancel view. Only a dialog
		// still showing counts, so a dismissed one yields null.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog.findViewById(R.id.btnCancel) != null) {
				return dialog;
			}
		}
		return null;
	}

	@Test
	public void waitingForAShopCountsDownAndCancels() throws InterruptedException {
		signIn("token-customer", 0);
		CancelLabelModel reason = new CancelLabelModel();
		reason.setLabelId(3);
		reason.setLabelText("等待时间太长");
		// The cancel reason is stored locally and loaded into AppContext before the screen opens,
		// so the cancel dialog's grid has this one reason at position 0.
		LocalDataStore.getInstance(RuntimeEnvironment.getApplication()).saveCancelLabels(List.of(reason));
		AppContext.getInstance().loadCancelLabels();
		settleUntil(() -> AppContext.getInstance().getCancelLabels() != null && !AppContext.getInstance().getCancelLabels().isEmpty());
		// The pulse rings repeat forever; a paused frame clock keeps them from running time on by themselves.
		ShadowChoreographer.setPaused(true);
		OrderBuyModel buy = new OrderBuyModel();
		buy.setOrderNo("202401010001");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitGrabSingleActivity.class)
				.putExtra("buyModel", buy).putExtra("lat", 30.277f).putExtra("lng", 120.157f);
		WaitGrabSingleActivity activity = Robolectric.buildActivity(WaitGrabSingleActivity.class, intent).setup().get();
		assertTrue(((ImageView) activity.findViewById(R.id.rideHailingPulseOne)).getAnimation() != null);
		TextView status = activity.findViewById(R.id.txtStatus);
		TextView countdown = activity.findViewById(R.id.txtCountdown);
		settleUntil(() -> countdown.getText().length() > 0);
		assertEquals("已通知2家商户\n若10分钟内无商户接单，订单将自动取消", status.getText().toString());
		// The pattern accepts only 7:00 to 8:59. The message argument passes the actual text so a
		// failure shows it.
		assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("[78]:[0-5]\\d"));

		// The tip choices open by themselves; once closed they stay closed through the next poll.
		tipChoices().findViewById(R.id.btnCancel).performClick();
		ThreadPoolExecutor requests = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Counting completed tasks before idling lets the wait below spot a poll that finished
		// after the dialog closed.
		long done = requests.getCompletedTaskCount();
		// Three seconds of main-looper time let the screen's next poll fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		settleUntil(() -> requests.getCompletedTaskCount() > done && requests.getActiveCount() == 0);
		assertEquals(null, tipChoices());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btnTip).getVisibility());

		activity.findViewById(R.id.btnCancelOrder).performClick();
		Dialog cancel = ShadowDialog.getLatestDialog();
		GridView reasons = cancel.findViewById(R.id.cancel_grid);
		// Picks the single stored reason; confirming sends the cancel, and the screen finishes
		// once it answers.
		reasons.performItemClick(null, 0, 0);
		cancel.findViewById(R.id.sure).performClick();
		settleUntil(() -> activity.isFinishing());
		assertTrue(activity.isFinishing());
	}

	/** An unpaid answer of the chosen channel keeps the screen open, says so and restarts the countdown. */
	@Test
	public void anUnpaidWeChatPaymentRestartsTheCountdown() throws InterruptedException {
		signIn("token-customer", 0);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Order_payActivity.class).putExtra("order_no", "202401010002");
		Order_payActivity activity = Robolectric.buildActivity(Order_payActivity.class, intent).setup().get();
		View screen = activity.getWindow().getDecorView();
		// The countdown text appears only after the order loads.
		settleUntil(() -> !text(screen, R.id.order_pay_time).isEmpty());
		// Two seconds pass, so the countdown has moved before its value is kept.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		String before = text(screen, R.id.order_pay_time);
		activity.findViewById(R.id.wechatpay_select).performClick();
		activity.findViewById(R.id.order_to_pay).performClick();
		settleUntil(() -> "支付失败，请重新支付".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("支付失败，请重新支付", ShadowToast.getTextOfLatestToast());
		// compareTo orders the strings character by character. A restarted, larger remaining time
		// compares greater as long as both strings share one digit layout.
		assertTrue(text(screen, R.id.order_pay_time).compareTo(before) > 0);
		assertFalse(activity.isFinishing());
	}
}
