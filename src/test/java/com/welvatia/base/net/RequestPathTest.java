/*
 * Sends real requests from the main screen to a local ShopServer, started and reset before each
 * test, and reads the outcome from the screen, from UserSession and from the latest toast.
 * openMain waits until the first card name is non-empty, the sign that the home info reply has
 * been applied. addToCart then drives a cart change through the activity's onHandle and waits for
 * either a toast or a changed cart count. Toasts and the cart count are shared static state, so
 * addToCart clears the toast record before it reads the count.
 */
package com.welvatia.base.net;

import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.activity.LoginActivity;
import com.welvatia.base.activity.MainActivity;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.model.handle.HandleAddCart;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A presenter's request goes through RequestManager, RequestTask and HttpClient to the server and back. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

	@Before
	public void startServer() {
		ShopServer.start();
		ShopServer.reset();
	}

	private MainActivity openMain() throws InterruptedException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settleUntil(() -> activity.findViewById(R.id.home_goods_name) != null
				&& ((TextView) activity.findViewById(R.id.home_goods_name)).length() > 0);
		return activity;
	}

	/**
	 * Whichever reply comes back ends the wait: a refusal or expiry ends it with a toast, an
	 * accepted add with the count no longer matching the one read before the call.
	 */
	private static void addToCart(MainActivity activity, int goodsId) throws InterruptedException {
		HandleAddCart addCart = new HandleAddCart();
		addCart.setType(3000);
		addCart.setGoodsId(goodsId);
		addCart.setNumber(1);
		ShadowToast.reset();
		String before = UserSession.getCartCount();
		activity.onHandle(addCart);
		settleUntil(() -> ShadowToast.getTextOfLatestToast() != null || !before.equals(UserSession.getCartCount()));
	}

	/** The names on the goods cards, the top card first. */
	private static List<String> cardNames(MainActivity activity) {
		List<String> names = new ArrayList<String>();
		collectNames(activity.getWindow().getDecorView(), names);
		return names;
	}

	private static void collectNames(View view, List<String> names) {
		if (view.getId() == R.id.home_goods_name) {
			// Inserting at index 0 reverses the order in which views are met, so the one met last
			// comes first; children A, B, C give [C, B, A].
			names.add(0, ((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectNames(((ViewGroup) view).getChildAt(i), names);
			}
		}
	}

	/** HomePresenter's goods/getHomeInfo reply reaches HomeInfoCallback, which fills the home screen and the session. */
	@Test
	public void homeInfoReachesTheHomeScreen() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity activity = openMain();
		assertEquals("[红富士苹果 500g, 赣南脐橙 1kg, 西红柿 500g, 花生油 1.8L]", cardNames(activity).toString());
		// The cart count is filled from the same reply, before any cart change.
		assertEquals("3", UserSession.getCartCount());
	}

	@Test
	public void signedRequestChangesTheCart() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity activity = openMain();
		// Goods 102 is accepted, so the seeded count of 3 becomes 4.
		addToCart(activity, 102);
		assertEquals("4", UserSession.getCartCount());
	}

	/** Code 101: the session has expired, the user is logged out and sent to the login screen. */
	@Test
	public void expiredLoginLogsOut() throws InterruptedException {
		signIn("expired-token", 0);
		MainActivity activity = openMain();
		addToCart(activity, 101);
		assertEquals("您的登录信息已过期，请重新登录！", ShadowToast.getTextOfLatestToast());
		assertFalse(UserSession.isLoggedIn());
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Any other server code toasts the server's message. */
	@Test
	public void refusalToastsTheServersMessage() throws InterruptedException {
		signIn("token-customer", 0);
		MainActivity activity = openMain();
		addToCart(activity, 9999);
		assertEquals("该商品已下架", ShadowToast.getTextOfLatestToast());
		assertTrue(UserSession.isLoggedIn());
	}

	/** Without a network no request is sent: code 61 toasts and shows the screen's retry stub. */
	@Test
	public void offlineShowsTheRetryStub() throws InterruptedException {
		// Every NetworkInfo the shadow ConnectivityManager lists is set DISCONNECTED, so any
		// connectivity check on the request path finds no connection.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (NetworkInfo network : manager.getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		settleUntil(() -> activity.findViewById(R.id.refresh_button) != null);
		assertEquals("无可用的网络，请检查您的网络...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_button).getVisibility());
	}

	/** A task cancelled before it ran gives its button back; an offline reply whose screen is gone is dropped. */
	@Test
	public void tasksEndQuietlyWhenCancelledOrTheirScreenIsGone() throws InterruptedException {
		View button = new View(RuntimeEnvironment.getApplication());
		RequestTask cancelled = new RequestTask(RequestManager.getInstance(), null,
				new RequestBean(RuntimeEnvironment.getApplication()), false, null, null, false, button);
		// AsyncTask still calls onPreExecute for a task cancelled before execute, but it skips the
		// background work and ends the task through onCancelled instead of onPostExecute; a
		// FINISHED status and an enabled button show that this path completed.
		cancelled.cancel(true);
		cancelled.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// The null first argument leaves the reply with no screen to reach; the task must still
		// reach FINISHED without throwing.
		RequestTask offline = RequestManager.getInstance().sendRequest(null,
				new RequestBean(RuntimeEnvironment.getApplication()), false, false, null, null);
		settleUntil(() -> cancelled.getStatus() == AsyncTask.Status.FINISHED
				&& offline.getStatus() == AsyncTask.Status.FINISHED);
		assertTrue(button.isEnabled());
		assertEquals(AsyncTask.Status.FINISHED, offline.getStatus());
	}
}
