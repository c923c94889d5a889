/*
 * Drives the login and register screens under Robolectric against the test server, then checks the
 * session the app keeps. Each test fills the form fields and clicks. It then waits with
 * settleUntil for the asynchronous reply, either the screen finishing or the server holding a
 * code, before reading UserSession or the next started intent. The register tests read the SMS
 * code back out of the server with ShopServer.authCode, so no real message is involved.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in and registering against the server. */
@RunWith(RobolectricTestRunner.class)
public class AuthTest {

	@Before
	public void startServer() {
		// Start then reset runs before every test, because the tests rely on the server's starting
		// accounts: a customer number that logs in with type 0, and a number that a shop lists as
		// its rider.
		ShopServer.start();
		ShopServer.reset();
	}

	@Test
	public void customerLogsInWithPassword() throws InterruptedException {
		// setup() takes the activity through create, start and resume, so its views exist before
		// the fields are filled.
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.login_phone_edit)).setText("13800000001");
		((EditText) activity.findViewById(R.id.login_password_edit)).setText("123456");
		activity.findViewById(R.id.login_button).performClick();
		// The login reply arrives asynchronously, and the screen finishing is the visible sign
		// that it succeeded, so the session is read only after this wait.
		settleUntil(activity::isFinishing);
		assertTrue(UserSession.isLoggedIn());
		assertEquals(0, UserSession.getUserType());
		assertEquals("13800000001", UserSession.getUserName());
	}

	/** A new number gets an SMS code from the server and registers with it; the user is then logged in. */
	@Test
	public void newCustomerRegistersWithTheSmsCode() throws InterruptedException {
		RegisteredActivity activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.register_phone_edit)).setText("13900000009");
		activity.findViewById(R.id.register_get_code).performClick();
		// The code exists on the server only once the request has reached it, so the wait is on
		// the server rather than on a view.
		settleUntil(() -> ShopServer.authCode("13900000009") != null);
		// After a send the get-code button is expected to be disabled.
		assertTrue(!activity.findViewById(R.id.register_get_code).isEnabled());
		((EditText) activity.findViewById(R.id.register_code_edit)).setText(ShopServer.authCode("13900000009"));
		((EditText) activity.findViewById(R.id.register_password_edit)).setText("abc123");
		activity.findViewById(R.id.register_button).performClick();
		settleUntil(activity::isFinishing);
		assertTrue(UserSession.isLoggedIn());
		assertEquals("13900000009", UserSession.getUserName());
	}

	/** A number a shop lists as its rider registers, chooses to deliver, and gets the guide at the next start. */
	@Test
	public void shopsRiderRegistersChoosesDeliveringAndGetsTheGuide() throws InterruptedException {
		RegisteredActivity activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.register_phone_edit)).setText("13800000005");
		activity.findViewById(R.id.register_get_code).performClick();
		settleUntil(() -> ShopServer.authCode("13800000005") != null);
		((EditText) activity.findViewById(R.id.register_code_edit)).setText(ShopServer.authCode("13800000005"));
		((EditText) activity.findViewById(R.id.register_password_edit)).setText("abc123");
		activity.findViewById(R.id.register_button).performClick();
		settleUntil(activity::isFinishing);
		// When register finishes for this number it starts the role chooser;
		// getNextStartedActivity takes the intent it launched.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(SwitchAuthorActivity.class.getName(), chooser.getComponent().getClassName());

		// The chooser is built from that same intent, so it sees whatever extras register put on
		// it.
		SwitchAuthorActivity switcher = Robolectric.buildActivity(SwitchAuthorActivity.class, chooser).setup().get();
		switcher.findViewById(R.id.ctv_switch_rider).performClick();
		switcher.findViewById(R.id.btn_switch_determine).performClick();
		// No wait comes before this assertion, so choosing rider and confirming must close the
		// chooser at once.
		assertTrue(switcher.isFinishing());

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The start screen's next step is posted on the main looper, and idling it for three
		// simulated seconds lets that step run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(GuideActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	/** The agreement link under the register form opens the user agreement under its own title. */
	@Test
	public void registerAgreementOpensUnderItsTitle() {
		RegisteredActivity activity = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		TextView agreement = activity.findViewById(R.id.register_agreement);
		Spanned text = (Spanned) agreement.getText();
		// Calling onClick on the text's first ClickableSpan is how the test taps the link without
		// laying out the text.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
		Intent web = shadowOf(activity).getNextStartedActivity();
		// title_key carries the page title to the started web screen.
		assertEquals("用户协议", web.getStringExtra("title_key"));
	}
}
