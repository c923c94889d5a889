/*
 * Drives the start flow, the main screen and one list adapter under Robolectric, against a local
 * ShopServer that every test starts and resets first. Delayed work runs only when a test advances
 * the paused main looper. When a screen tries to open another, the test reads that intent from the
 * screen's shadow instead of starting it. Views are checked with shown(), and each asynchronous
 * step is followed by settleUntil on the condition that marks it done.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.resetServer;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.welvatia.base.R;
import com.welvatia.base.adapter.BalanceAdapter;
import com.welvatia.base.model.BalanceModel;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, then the main screen with its four tabs; and a list row bound from a model. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void startServer() {
		ShopServer.start();
		ShopServer.reset();
	}

	/**
	 * isShown needs this view and every ancestor to be VISIBLE, with the chain attached to the
	 * window, so a view in a hidden tab counts as not shown; an id not in the hierarchy gives
	 * false instead of a null dereference.
	 */
	private static boolean shown(MainActivity activity, int id) {
		View view = activity.findViewById(id);
		return view != null && view.isShown();
	}

	@Test
	public void splashOpensTheMainScreenWithItsTabs() throws InterruptedException {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcherClass = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0).activityInfo.name;
		assertEquals(StartActivity.class.getName(), launcherClass);
		ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class, launcher).setup();
		StartActivity start = splash.get();
		assertTrue(start.findViewById(R.id.rl_start).isShown());
		// Left and back within the three seconds: the main screen opens once, three seconds after the return.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// The pause at 2 s must restart the wait: a timer kept from the first resume would fire at
		// 3 s and a new one at 5 s, both inside the next idleFor, so only the null check below
		// tells one launch from two.
		splash.pause().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// getNextStartedActivity removes the intent it returns, which is why a second call can
		// check that nothing else was started.
		Intent next = shadowOf(start).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
		assertEquals(null, shadowOf(start).getNextStartedActivity());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		assertEquals(4, tabHost.getTabWidget().getTabCount());
		settleUntil(() -> shown(main, R.id.home_goods_name));
		assertTrue(shown(main, R.id.gallery));
	}

	/** An authorized customer gets the guide first; its last page leads to the main screen. */
	@Test
	public void guidePagesLeadToTheMainScreen() {
		signIn("token-customer", 0);
		UserSession.setAuthorized(true);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		ViewPager pager = guide.findViewById(R.id.guide_pager);
		assertTrue(!guide.findViewById(R.id.guide_enter).isShown());
		// Index 2 is the third page; idle() lets the pager's page change run before the button is
		// checked.
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		View enter = guide.findViewById(R.id.guide_enter);
		assertTrue(enter.isShown());
		enter.performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void switchingTabsShowsEachTabsFragment() throws InterruptedException {
		signIn("token-customer", 0);
		// Signing in first keeps the orders tab from redirecting to the login screen, as the guest
		// test below shows it does.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		FrameLayout content = main.findViewById(R.id.real_tab_content);

		tabHost.setCurrentTab(1);
		settleUntil(() -> shown(main, R.id.commodity_list));
		assertTrue(!shown(main, R.id.gallery));

		tabHost.setCurrentTab(2);
		settleUntil(() -> shown(main, R.id.order_list_view));
		assertTrue(!shown(main, R.id.commodity_list));

		tabHost.setCurrentTab(3);
		settleUntil(() -> shown(main, R.id.lv_my_menu));
		// One shown child of the tab content after all four switches means each fragment opened
		// before is hidden or removed.
		assertEquals(1, visibleChildren(content));
	}

	private static int visibleChildren(FrameLayout content) {
		int count = 0;
		for (int i = 0; i < content.getChildCount(); i++) {
			count += content.getChildAt(i).isShown() ? 1 : 0;
		}
		return count;
	}

	/** The orders tab needs a login: a guest is sent to the login screen and stays on the tab he had. */
	@Test
	public void guestIsSentToLoginFromTheOrdersTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		tabHost.setCurrentTab(1);
		// The find tab's request shows a progress dialog: it is laid out here, not in the next test that dismisses it.
		shadowOf(Looper.getMainLooper()).idle();
		tabHost.setCurrentTab(2);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Index 1 still current after the switch to 2 means the orders tab was refused, not shown
		// behind the login screen.
		assertEquals(1, tabHost.getCurrentTab());
	}

	/** A guest swiping a goods card up is sent to the login screen with the goods to add after login, and nothing else. */
	@Test
	public void guestSwipingACardUpIsAskedToLogIn() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settleUntil(() -> shown(main, R.id.home_goods_name));
		View cards = main.findViewById(R.id.swipe_view);
		// The finger starts 10 px above the bottom centre and rises a fifth of the height per
		// move; on a 500 px tall stack it goes 490, 390, 290, 190, 90 and lifts at 10, all within
		// 60 ms.
		float x = cards.getWidth() / 2f;
		long t = android.os.SystemClock.uptimeMillis();
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, cards.getHeight() - 10, 0));
		for (int i = 1; i <= 4; i++) {
			cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, cards.getHeight() - 10 - i * cards.getHeight() / 5f, 0));
		}
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, 10, 0));
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		LoginAddCartModel pending = login.getParcelableExtra("login_type_key");
		assertEquals(2002, pending.getType());
		assertEquals(101, pending.getValue1());
		// A further second of wall-clock time, polled through settleUntil, lets a late reply start
		// another screen or raise a toast; both must stay absent.
		long quiet = System.currentTimeMillis() + 1000;
		settleUntil(() -> System.currentTimeMillis() > quiet);
		assertEquals(null, shadowOf(main).getNextStartedActivity());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	/** Labels as the server may send them: colours of a length the platform can't read keep the defaults; no labels leave the gallery empty. */
	@Test
	public void homeTabTakesOddColoursAndNoLabels() throws Exception {
		// Color.parseColor rejects both values, as it reads only #RRGGBB, #AARRGGBB or a colour
		// name; the gallery must still fill.
		resetServer(seed -> {
			JsonObject label = seed.getAsJsonArray("labels").get(0).getAsJsonObject();
			label.addProperty("bgcolor", "#f60");
			label.addProperty("fcolor", "fff");
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settleUntil(() -> shown(main, R.id.home_goods_name));
		assertTrue(((AdapterView<?>) main.findViewById(R.id.gallery)).getChildCount() > 0);

		// Here the test waits on the adapter rather than a card name, and the gallery must end up
		// with an adapter holding no items.
		resetServer(seed -> seed.add("labels", new JsonArray()));
		MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
		AdapterView<?> gallery = empty.findViewById(R.id.gallery);
		settleUntil(() -> gallery.getAdapter() != null);
		assertEquals(0, gallery.getCount());
	}

	/** A finger's drag across the card stack by dx, dy from its lower middle. */
	private static void drag(View cards, float dx, float dy) {
		// Four moves of a quarter of dx, dy each, 10 ms apart, then the lift at the full offset;
		// with dx -200 on a 400 px wide stack, x goes 200, 150, 100, 50, 0.
		float x = cards.getWidth() / 2f;
		float y = cards.getHeight() - 10;
		long t = SystemClock.uptimeMillis();
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 4; i++) {
			cards.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * dx / 4, y + i * dy / 4, 0));
		}
		cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** The first label (id 3) holds a page and one more: swiping its twenty cards away shows the goods of its next page. */
	@Test
	public void swipingAFullLabelAwayShowsItsNextPage() throws Exception {
		// Moving the head of labels to the end twice puts the seed's third label first; seventeen
		// copies of the first goods, ids 901 to 917, are then appended.
		resetServer(seed -> {
			JsonArray labels = seed.getAsJsonArray("labels");
			labels.add(labels.remove(0));
			labels.add(labels.remove(0));
			JsonArray goods = seed.getAsJsonArray("goods");
			for (int i = 1; i <= 17; i++) {
				// deepCopy keeps the copies separate; adding one JsonObject seventeen times would
				// leave every entry with the last id and name.
				JsonObject more = goods.get(0).getAsJsonObject().deepCopy();
				more.addProperty("goodsId", 900 + i);
				more.addProperty("goodsName", "苹果礼盒" + i);
				goods.add(more);
			}
		});
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settleUntil(() -> shown(main, R.id.home_goods_name));
		View cards = main.findViewById(R.id.swipe_view);
		// Twenty drags of half the width to the left clear the first page; the card then shown
		// must be the last copy added.
		for (int i = 0; i < 20; i++) {
			drag(cards, -cards.getWidth() / 2f, 0);
		}
		settleUntil(() -> shown(main, R.id.home_goods_name));
		assertTrue(shown(main, R.id.home_goods_name));
		assertEquals("苹果礼盒17", ((TextView) main.findViewById(R.id.home_goods_name)).getText().toString());
	}

	/** A list row is bound from its model: the balance list's title, time and signed amount. */
	@Test
	public void listAdapterBindsARowFromItsModel() {
		List<BalanceModel> rows = new Gson().fromJson("[{\"title\":\"提现（手续费）\",\"createTime\":0,\"price\":-12.5}]",
				new TypeToken<List<BalanceModel>>() {
				}.getType());
		BalanceAdapter adapter = new BalanceAdapter(RuntimeEnvironment.getApplication(), R.layout.activity_balance_item, rows);
		View row = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
		assertEquals("提现（手续费）", ((TextView) row.findViewById(R.id.title)).getText().toString());
		assertEquals("-￥12.5", ((TextView) row.findViewById(R.id.price)).getText().toString());
		// Comparing with DateUtil.formatDateTime(0) rather than a literal keeps the check
		// independent of the machine's time zone; the price puts its sign ahead of the currency
		// mark.
		assertEquals(com.welvatia.base.util.DateUtil.formatDateTime(0), ((TextView) row.findViewById(R.id.time)).getText().toString());
	}
}
