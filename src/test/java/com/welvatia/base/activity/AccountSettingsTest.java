/*
 * Robolectric tests that drive the settings-side screens against the local ShopServer. Each test
 * signs in through the stored session where needed, builds the activity, and triggers a click or a
 * menu item. It then waits with settleUntil for the server reply before checking toasts, started
 * intents, session state or finishing. The server is started and reset to its seed before every
 * test, so data changed by one test, such as a password or a sent code, does not reach the next.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static com.welvatia.base.activity.AccountTest.dialogWith;
import static com.welvatia.base.activity.AccountTest.laidOut;
import static com.welvatia.base.activity.AccountTest.tap;
import static com.welvatia.base.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.web.ComWebActivity;
import com.welvatia.base.session.UserSession;
import com.welvatia.base.util.AppHelper;
import com.welvatia.server.ShopServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, About, password screens, feedback and the invite page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

	@Before
	public void startServer() {
		ShopServer.start();
		ShopServer.reset();
	}

	/** The showing common dialog with this message (the app's data-check dialog may show beside it). */
	private static Dialog dialogSaying(String message) {
		// isShowing skips dialogs in the list that are no longer on screen, and a title of another
		// type or with different text is passed over.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			View title = dialog.findViewById(R.id.title);
			if (dialog.isShowing() && title instanceof TextView && message.equals(((TextView) title).getText().toString())) {
				return dialog;
			}
		}
		// A null here makes the chained findViewById in the calling test throw, which fails the
		// test.
		return null;
	}

	/** Logging out asks first; confirming clears the session, closes settings and takes the main screen to its first tab. */
	@Test
	public void logoutAfterConfirmingReturnsToTheFirstTab() {
		signIn("token-customer", 0);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TabHost tabHost = main.findViewById(android.R.id.tabhost);
		// Tab 3 is chosen first so that a return to tab 0 can be observed.
		tabHost.setCurrentTab(3);
		// Settings is built on its own, while the MainActivity built above stays alive to receive
		// the tab change.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.logout_btn).performClick();
		// The logout button only shows the question; the sure button inside the dialog performs
		// the logout.
		dialogSaying("确定要退出登录吗？").findViewById(R.id.sure).performClick();
		assertFalse(UserSession.isLoggedIn());
		assertTrue(settings.isFinishing());
		assertEquals(0, tabHost.getCurrentTab());
	}

	/** Clearing the cache asks and then toasts; the push switch toasts the state it was turned to. */
	@Test
	public void clearCacheAndPushSwitchToast() throws InterruptedException {
		signIn("token-customer", 0);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Idling first runs the work the screen posted during setup, before the list is laid out.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = laidOut(settings.findViewById(R.id.setting_lv));
		// Row 1 is checked by its label, so a change in row order fails here instead of clicking
		// the wrong row.
		assertEquals("清除缓存", text(list.getChildAt(1), R.id.setting_func));
		list.performItemClick(list.getChildAt(1), 1, 1);
		dialogSaying("确定要清除缓存吗？").findViewById(R.id.sure).performClick();
		// This waits until any toast has been shown; settleUntil gives up after at most 10 s, and
		// the assert then fails.
		settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());

		// The tap at x 2 lands at the left edge of the switch in row 2; the asserts below expect
		// push state 0 and its toast.
		tap(list.getChildAt(2).findViewById(R.id.ky_switch), 2);
		assertEquals(0, UserSession.getPushState());
		assertEquals("推送已关闭", ShadowToast.getTextOfLatestToast());
	}

	/** About: the intro row opens its web page under its title; the version row reports the version. */
	@Test
	public void aboutRowsOpenThePageAndCheckTheVersion() {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		ListView list = laidOut(about.findViewById(R.id.activity_about_us_list));
		assertEquals("功能介绍", text(list.getChildAt(0), R.id.about_function));
		// Row 0 opens a web screen, and the intent is read from the shadow instead of being
		// started.
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(ComWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("功能介绍", web.getStringExtra("title_key"));
		// The URL must equal the one AppHelper builds for this context.
		assertEquals(AppHelper.getIntroUrl(about), web.getStringExtra("url_key"));

		assertEquals("检查更新", text(list.getChildAt(3), R.id.about_function));
		// The test expects the toast at once, without running the looper.
		list.performItemClick(list.getChildAt(3), 3, 3);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	/** Forgotten password: the SMS code and a new password reset it; a toast, and the screen closes. */
	@Test
	public void forgottenPasswordIsResetWithTheSmsCode() throws InterruptedException {
		ForgetPassActivity activity = Robolectric.buildActivity(ForgetPassActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.forget_phone_edit)).setText("13800000001");
		activity.findViewById(R.id.forget_send_code).performClick();
		// The code is read back from the server, so the reset uses the code just sent to this
		// number.
		settleUntil(() -> ShopServer.authCode("13800000001") != null);
		((EditText) activity.findViewById(R.id.forget_code_edit)).setText(ShopServer.authCode("13800000001"));
		((EditText) activity.findViewById(R.id.forget_password_edit)).setText("abc123");
		activity.findViewById(R.id.forget_submit).performClick();
		// settleUntil gives up silently after 10 s, so the two asserts below are what fail if the
		// reply never comes.
		settleUntil(activity::isFinishing);
		assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/** Changing the password of the logged-in user: after the confirmation dialog the user is logged out. */
	@Test
	public void modifiedPasswordLogsOutAfterTheDialog() throws InterruptedException {
		// The extra userName pair stores the phone number that the screen shows and sends the code
		// to.
		signIn("token-customer", 0, "userName", "13800000001");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ModifyPassActivity activity = Robolectric.buildActivity(ModifyPassActivity.class).setup().get();
		// The number is masked as its first three and last four digits around four stars:
		// 13800000001 gives 138****0001.
		assertEquals("验证码将发送至 138****0001", text(activity.getWindow().getDecorView(), R.id.modify_phone));
		activity.findViewById(R.id.modify_send_code).performClick();
		// This waits both for the code and for the send button to turn disabled after sending.
		settleUntil(() -> ShopServer.authCode("13800000001") != null && !activity.findViewById(R.id.modify_send_code).isEnabled());
		((EditText) activity.findViewById(R.id.modify_code_edit)).setText(ShopServer.authCode("13800000001"));
		((EditText) activity.findViewById(R.id.modify_password_edit)).setText("abc123");
		activity.findViewById(R.id.modify_submit).performClick();
		settleUntil(() -> dialogWith(R.id.modify_title) != null);
		// Three more seconds of app time let the delayed steps after the dialog run before the
		// checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(UserSession.isLoggedIn());
		assertTrue(activity.isFinishing());
		// The login screen is started from the MainActivity built at the start, not from the
		// password screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/** Feedback: an opinion is sent, thanked for and the screen closes. */
	@Test
	public void feedbackIsSentAndTheScreenCloses() throws InterruptedException {
		signIn("token-customer", 0);
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.activity_feedback_edit)).setText("希望多些水果");
		// Sending is a menu action, triggered through the shadow with no action bar click.
		shadowOf(activity).clickMenuItem(R.id.menu_feedback);
		settleUntil(activity::isFinishing);
		assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	/** The invite page shows the user's invite code and text from the server. */
	@Test
	public void shareShowsTheInviteCode() throws InterruptedException {
		signIn("token-customer", 0);
		ShareToFriendActivity activity = Robolectric.buildActivity(ShareToFriendActivity.class).setup().get();
		TextView code = activity.findViewById(R.id.invite_code);
		// The code arrives from the server after setup, so the wait is for its text to become
		// non-empty.
		settleUntil(() -> code.getText().length() > 0);
		assertEquals("LIN001", code.getText().toString());
		assertEquals("邀请好友注册，双方各得5元优惠券", text(activity.getWindow().getDecorView(), R.id.tv_hongbao_money));
	}
}
