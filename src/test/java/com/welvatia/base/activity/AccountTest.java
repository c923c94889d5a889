/*
 * Robolectric tests of the account side of the main screen and the owner's money screens, run
 * against the local ShopServer reset to its seed before each test. Tests sign in as a customer
 * (user type 0) or an owner (user type 1) through the stored session. They build activities with
 * Robolectric, lay out lists at phone size so rows exist, and wait with settleUntil for replies.
 * laidOut, tap and dialogWith are package-private because AccountSettingsTest reuses them.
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

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.app.AppConfig;
import com.welvatia.base.model.LoginAddCartModel;
import com.welvatia.base.net.RequestManager;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.widget.KySwitch;
import com.welvatia.server.ShopServer;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "me" tab and the account screens it opens: profile, balance, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void startServer() {
		ShopServer.start();
		ShopServer.reset();
		// A static field keeps its value across tests loaded by the same class loader, so it is
		// cleared here so each test starts from false.
		AppConfig.balanceChanged = false;
	}


	/**
	 * measure(0, 0) gives unspecified specs, and the 1080 x 1920 layout makes the list create its
	 * visible rows, so getChildAt(i) is the row at position i while the list is at its top.
	 */
	static ListView laidOut(ListView list) {
		list.measure(0, 0);
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	private static MainActivity openMineTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		return main;
	}

	/** A customer sees name, recharge balance and points from the server; the settings row opens settings. */
	@Test
	public void customerSeesHeaderAndOpensARow() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity main = openMineTab();
		View root = main.getWindow().getDecorView();
		// The user name arrives only with the server's user-info reply, so its presence marks the
		// header as filled.
		settleUntil(() -> "13800000001".equals(UserSession.getUserName()));
		assertEquals("13800000001", text(root, R.id.my_name_view));
		assertEquals("充值余额：￥100.00", text(root, R.id.my_balance_tv));
		assertEquals("积分：15", text(root, R.id.my_points_tv));
		ListView list = laidOut(main.findViewById(R.id.lv_my_menu));
		// Child 6 of the menu list is the settings row, checked by its label before clicking.
		int settings = 6;
		assertEquals("设置", text(list.getChildAt(settings), R.id.func));
		list.performItemClick(list.getChildAt(settings), settings, settings);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
	}

	/** A guest gets login and register buttons instead of a name; login carries the "me" tab source. */
	@Test
	public void guestGetsLoginAndRegisterButtons() {
		MainActivity main = openMineTab();
		// With no session there is no reply to wait for; idling runs the work posted during setup.
		shadowOf(Looper.getMainLooper()).idle();
		View root = main.getWindow().getDecorView();
		assertEquals(View.GONE, root.findViewById(R.id.my_name_view).getVisibility());
		assertTrue(root.findViewById(R.id.my_login_btn).isShown());
		assertTrue(root.findViewById(R.id.my_registered_btn).isShown());
		root.findViewById(R.id.my_login_btn).performClick();
		Intent login = shadowOf(main).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(2000, ((LoginAddCartModel) login.getParcelableExtra("login_type_key")).getType());
		root.findViewById(R.id.my_registered_btn).performClick();
		assertEquals(RegisteredActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** A customer's profile shows the server's fields and labels; Edit, a new nickname and Save store it. */
	@Test
	public void customerEditsAndSavesTheProfile() throws InterruptedException {
		signIn("token-customer", 0);
		UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		ViewGroup labels = activity.findViewById(R.id.user_center_labels);
		// Labels are added once the profile reply arrives, so a first child marks the data as
		// loaded.
		settleUntil(() -> labels.getChildCount() > 0);
		assertEquals("小林", text(root, R.id.user_center_name));
		assertEquals("女", text(root, R.id.user_center_gender));
		assertEquals("1995-06-18", text(root, R.id.user_center_birthday));
		// A label shows its name and its count with a space between them.
		assertEquals("付款爽快 3", ((TextView) labels.getChildAt(0)).getText().toString());

		// Edit enables the fields; Save sends them and disables them again once stored.
		shadowOf(activity).clickMenuItem(R.id.action_edit);
		TextView name = activity.findViewById(R.id.user_center_name);
		assertTrue(name.isEnabled());
		name.setText("林林");
		shadowOf(activity).clickMenuItem(R.id.action_save);
		// This waits for both the field to lock and the session to hold the new nickname, so the
		// toast and text checks see the finished save.
		settleUntil(() -> !name.isEnabled() && "林林".equals(UserSession.getNickname()));
		assertEquals("资料已保存", ShadowToast.getTextOfLatestToast());
		assertEquals("林林", name.getText().toString());
		assertFalse(name.isEnabled());
	}

	/** The side the switch shows (the widget keeps it private). */
	private static int switchState(KySwitch view) throws Exception {
		// Reading the private int field by reflection ties the test to the field's name; renaming
		// the field throws NoSuchFieldException.
		Field f = KySwitch.class.getDeclaredField("state");
		f.setAccessible(true);
		return f.getInt(view);
	}

	static void tap(View view, float x) {
		// Both events share the down time t, with the up event 50 ms later at the same point, y 5
		// and no meta state, so the view sees a tap at x.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
	}

	/** The showing dialog holding a view (the app's data-check dialog may show beside it). */
	static Dialog dialogWith(int id) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Like dialogSaying, it skips dialogs that are no longer showing and returns the first
			// match or null.
			if (dialog.isShowing() && dialog.findViewById(id) != null) {
				return dialog;
			}
		}
		return null;
	}

	private static boolean requestDone() {
		// A null dialog counts as not done, and a hidden one counts as done.
		AlertDialog progress = RequestManager.getInstance().dialog;
		return progress != null && !progress.isShowing();
	}

	private static void setOnline(boolean online) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Every network the manager reports is switched, so no network stays connected.
		for (NetworkInfo network : manager.getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		}
	}

	/** A shop owner's accept switch: turning it off offline fails and it springs back on; online it goes off. */
	@Test
	public void ownerTurnsAcceptingOff() throws Exception {
		signIn("token-owner", 1);
		MainActivity main = openMineTab();
		View root = main.getWindow().getDecorView();
		// The wait is for the switch view to exist in the hierarchy.
		settleUntil(() -> root.findViewById(R.id.kswitch_my_center_order) != null);
		KySwitch accept = root.findViewById(R.id.kswitch_my_center_order);
		laidOut(main.findViewById(R.id.lv_my_menu));
		// The owner's header shows the account balance in the title bar.
		assertEquals("账户余额：￥560.50", text(root, R.id.title_bar));
		// The switch starts on side 1.
		assertEquals(1, switchState(accept));

		// The tab reloads the user info more than once; a late reply would reset the stored state.
		long quiet = System.currentTimeMillis() + 1500;
		settleUntil(() -> System.currentTimeMillis() > quiet);
		// With every network disconnected, the tap below must end in the toast and leave both the
		// switch and the session at 1.
		setOnline(false);
		// x 2 is just inside the left edge, the same tap used for the push switch.
		tap(accept, 2);
		settleUntil(() -> UserSession.getAcceptState() == 1);
		assertEquals("无可用的网络，请检查您的网络...", ShadowToast.getTextOfLatestToast());
		assertEquals(1, switchState(accept));
		assertEquals(1, UserSession.getAcceptState());

		setOnline(true);
		// Online, the same tap goes to the server; requestDone waits for its progress dialog to
		// close.
		tap(accept, 2);
		settleUntil(AccountTest::requestDone);
		assertEquals(0, switchState(accept));
		assertEquals(0, UserSession.getAcceptState());
	}


	/** The owner's balance: lines and detail rows; after a withdrawal the screen reloads its rows in place. */
	@Test
	public void balanceReloadsAfterAWithdrawal() throws InterruptedException {
		signIn("token-owner", 1);
		ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class).setup();
		BalanceActivity balance = controller.get();
		ListView list = balance.findViewById(R.id.activity_balance_list);
		// rows counts only data rows, so this waits for the detail list reply.
		settleUntil(() -> rows(list) > 0);
		View root = balance.getWindow().getDecorView();
		assertEquals("累计收入(元)：35.0", text(root, R.id.activity_balance_totalrevenue));
		assertEquals("账户余额：￥560.5", text(root, R.id.activity_balance_left));
		// The seed holds two detail rows for this owner.
		assertEquals(2, rows(list));

		balance.findViewById(R.id.activity_balance_button).performClick();
		Intent next = shadowOf(balance).getNextStartedActivity();
		assertEquals(WithDrawalActivity.class.getName(), next.getComponent().getClassName());
		// Pausing and stopping the balance screen puts it in the state of a screen left for
		// another, so the later restart follows its return path.
		controller.pause().stop();
		// The withdrawal screen is built from the exact intent the balance screen asked for.
		WithDrawalActivity withdrawal = Robolectric.buildActivity(WithDrawalActivity.class, next).setup().get();
		settleUntil(() -> withdrawal.findViewById(R.id.btn_withdrawal).isEnabled());
		((TextView) withdrawal.findViewById(R.id.with_drawal_amount_input)).setText("60");
		withdrawal.findViewById(R.id.btn_withdrawal).performClick();
		settleUntil(() -> dialogWith(R.id.with_draw_over) != null);
		// The dialog's own with_draw_over view is clicked to close the confirmation.
		dialogWith(R.id.with_draw_over).findViewById(R.id.with_draw_over).performClick();
		withdrawal.finish();

		// restart, start and resume bring the balance screen back; it must reload in place,
		// showing 500.5 and a third detail row.
		controller.restart().start().resume();
		settleUntil(() -> text(root, R.id.activity_balance_left).equals("账户余额：￥500.5"));
		assertEquals("账户余额：￥500.5", text(root, R.id.activity_balance_left));
		assertEquals(3, rows(list));
	}

	/** Withdrawing: amounts outside the limits toast; a valid one shows the confirmation, which clears and reloads. */
	@Test
	public void withdrawalChecksLimitsAndConfirms() throws InterruptedException {
		signIn("token-owner", 1);
		WithDrawalActivity activity = Robolectric.buildActivity(WithDrawalActivity.class).setup().get();
		View button = activity.findViewById(R.id.btn_withdrawal);
		TextView amount = activity.findViewById(R.id.with_drawal_amount_input);
		settleUntil(button::isEnabled);
		View root = activity.getWindow().getDecorView();
		assertEquals("招商银行(尾号6688)", text(root, R.id.with_drawal_bank));
		assertEquals("可提现余额：￥560.5", text(root, R.id.with_drawal_balance));

		// 5 is below the minimum and 600 above the maximum; both must toast at once, with no
		// looper run.
		amount.setText("5");
		button.performClick();
		assertEquals("提现金额低于最低限额", ShadowToast.getTextOfLatestToast());
		amount.setText("600");
		button.performClick();
		assertEquals("提现金额超过最高限额", ShadowToast.getTextOfLatestToast());

		amount.setText("100");
		button.performClick();
		// 100 is accepted, and the confirmation dialog is found by its money view.
		settleUntil(() -> dialogWith(R.id.money) != null);
		Dialog confirm = dialogWith(R.id.money);
		assertEquals("招商银行(尾号6688)", text(confirm.getWindow().getDecorView(), R.id.card));
		// The amount shows without decimals: 100 gives ￥100.
		assertEquals("￥100", text(confirm.getWindow().getDecorView(), R.id.money));
		confirm.findViewById(R.id.with_draw_over).performClick();
		// After confirming, the balance reloads to 560.5 - 100 = 460.5, and the amount field must
		// be left empty.
		settleUntil(() -> text(root, R.id.with_drawal_balance).equals("可提现余额：￥460.5"));
		assertEquals("可提现余额：￥460.5", text(root, R.id.with_drawal_balance));
		assertEquals("", amount.getText().toString());
	}
}
