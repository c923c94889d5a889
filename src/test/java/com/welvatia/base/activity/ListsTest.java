/*
 * Tests the member's list screens. These are addresses (default, delete, and adding through the
 * map picker), the keyword place search with its paging, messages and the screen each one opens,
 * coupons including choosing one for an order, and e-pea points. Each test signs in with a token
 * and a user type, opens the screen and waits with settleUntil until the server's rows are in the
 * list. It then checks row views by id through rowText and rowView. A screen started from another
 * is built from the captured intent, and its result is handed back with receiveResult.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.rowText;
import static com.welvatia.base.AppTestSupport.rowView;
import static com.welvatia.base.AppTestSupport.rows;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welvatia.base.R;
import com.jalvarex.base.activity.grabsingle.PoiKeywordSearchActivity;
import com.welvatia.base.activity.commodity.HistorySearchAddressActivity;
import com.welvatia.base.activity.commodity.MyAddressActivity;
import com.welvatia.base.activity.commodity.MyNewAddressActivity;
import com.welvatia.base.model.CopusModel;
import com.welvatia.server.ShopServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The member's lists: addresses (with the map picker), messages, coupons, points. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Before
	public void startServer() {
		ShopServer.start();
		// The row counts waited for below, such as two addresses or three messages, are the
		// server's starting data after reset.
		ShopServer.reset();
	}




	/**
	 * Returns the resource id that the view's left compound drawable was created from, which tells
	 * the checked mark from the unchecked one.
	 */
	private static int checkMark(TextView view) {
		return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	/** Addresses: the default moves to the tapped row, a row above it is deleted after confirming (the mark stays on the default), and one picked on the map is added. */
	@Test
	public void customerSetsDefaultDeletesAndAddsAddresses() throws InterruptedException {
		signIn("token-customer", 0);
		MyAddressActivity activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.result_list);
		// The customer starts with two addresses, and the first one carries the default mark.
		settleUntil(() -> rows(list) == 2);
		assertEquals("西湖区文三路100号3幢2单元501", rowText(list, 0, R.id.item_address_detail).getText().toString());

		assertEquals(R.drawable.address_be_checked, checkMark(rowText(list, 0, R.id.address_def_check)));
		// Tapping the second row's mark makes that address the default; the wait is for its
		// drawable to switch.
		rowText(list, 1, R.id.address_def_check).performClick();
		settleUntil(() -> checkMark(rowText(list, 1, R.id.address_def_check)) == R.drawable.address_be_checked);
		// Only one row carries the checked mark, so the first row loses it.
		assertEquals(R.drawable.address_un_check, checkMark(rowText(list, 0, R.id.address_def_check)));

		// Row 0 is no longer the default, so deleting it leaves the default as the only row, and
		// that row must keep its checked mark.
		rowView(list, 0, R.id.address_delete).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定删除该地址吗？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
		// The address is deleted only after the sure button, and the row count then drops from two
		// to one.
		confirm.findViewById(R.id.sure).performClick();
		settleUntil(() -> rows(list) == 1);
		assertEquals("地址已删除", ShadowToast.getTextOfLatestToast());
		assertEquals("西湖区教工路18号公司前台", rowText(list, 0, R.id.item_address_detail).getText().toString());
		assertEquals(R.drawable.address_be_checked, checkMark(rowText(list, 0, R.id.address_def_check)));

		activity.findViewById(R.id.add_address).performClick();
		Intent add = shadowOf(activity).getNextStartedActivity();
		MyNewAddressActivity form = Robolectric.buildActivity(MyNewAddressActivity.class, add).setup().get();
		// input_address starts the map picker. Its result is handed back directly with an address
		// text and an lbs value written as latitude,longitude.
		form.findViewById(R.id.input_address).performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("address", "武汉市武昌区八一路299号武汉大学").putExtra("lbs", "30.538,114.365"));
		((EditText) form.findViewById(R.id.input_detailed_address)).setText("枫园5舍");
		((EditText) form.findViewById(R.id.input_name)).setText("林小姐");
		((EditText) form.findViewById(R.id.input_tel)).setText("13800000001");
		form.findViewById(R.id.btn_submit).performClick();
		settleUntil(form::isFinishing);
		// The count is asserted with no wait after the result, so the list must be updated while
		// the result is handled.
		shadowOf(activity).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
		assertEquals(2, rows(list));
		// The new row's text is the picked address followed directly by the detail text, with no
		// separator.
		assertEquals("武汉市武昌区八一路299号武汉大学枫园5舍", rowText(list, 1, R.id.item_address_detail).getText().toString());
	}

	/** No address yet: the picker searches around the device's fix; the search screen finds another place by keyword. */
	@Test
	public void mapPickerReturnsAPlaceFoundByKeyword() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// Permissions and an enabled GPS provider are set before the picker is built, so any
		// location request it makes at start can be served.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		PoiKeywordSearchActivity picker = Robolectric.buildActivity(PoiKeywordSearchActivity.class,
				new Intent(app, PoiKeywordSearchActivity.class).putExtra("lat", 0f).putExtra("lng", 0f)).setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(30.6070);
		fix.setLongitude(114.4241);
		fix.setTime(System.currentTimeMillis());
		// simulateLocation delivers the fix to listeners registered on the manager, and this
		// starts the nearby search.
		shadowOf(locations).simulateLocation(fix);
		ListView nearby = picker.findViewById(R.id.listView);
		settleUntil(() -> nearby.getAdapter().getCount() > 0);
		assertEquals("武汉站", rowText(nearby, 0, R.id.name).getText().toString());

		picker.findViewById(R.id.btnSearch).performClick();
		Intent open = shadowOf(picker).getNextStartedActivity();
		HistorySearchAddressActivity search = Robolectric.buildActivity(HistorySearchAddressActivity.class, open).setup().get();
		AutoCompleteTextView input = search.findViewById(R.id.search_input);
		input.setText("大学");
		// The suggestions are set as the input's adapter only once they arrive, so the wait is for
		// a non-null adapter.
		settleUntil(() -> input.getAdapter() != null);
		assertEquals("武汉大学", input.getAdapter().getItem(0));
		search.findViewById(R.id.searchButton).performClick();
		ListView found = search.findViewById(R.id.result_list);
		settleUntil(() -> rows(found) == 2);
		assertEquals("华中科技大学", rowText(found, 1, R.id.name).getText().toString());
		// Clicking the second found row makes that place the search screen's result, with its
		// address under the address extra.
		found.performItemClick(found.getChildAt(1), 1, 0);
		assertEquals("武汉市武昌区八一路299号武汉大学", shadowOf(search).getResultIntent().getStringExtra("address"));

		// The picker receives the search's result and finishes at once, returning the place
		// together with its lbs value.
		shadowOf(picker).receiveResult(open, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		assertTrue(picker.isFinishing());
		assertEquals("30.538,114.365", shadowOf(picker).getResultIntent().getStringExtra("lbs"));
	}

	/** The address search on the map picker's keyword and city. */
	private static ListView addressSearch(String keyword) throws InterruptedException {
		// k carries the keyword and p the city; load-more has to keep both.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), HistorySearchAddressActivity.class)
				.putExtra("k", keyword).putExtra("p", "武汉市");
		ListView found = Robolectric.buildActivity(HistorySearchAddressActivity.class, open).setup().get().findViewById(R.id.result_list);
		// The first page holds ten rows, and the adapter holds one more item after them, the
		// load-more footer, at position count - 1.
		settleUntil(() -> rows(found) == 10);
		// getView with a null convertView builds a new footer view, and clicking its first child
		// asks for the next page.
		ViewGroup footer = (ViewGroup) found.getAdapter().getView(found.getAdapter().getCount() - 1, null, found);
		assertEquals("加载更多", ((TextView) footer.getChildAt(0)).getText().toString());
		footer.getChildAt(0).performClick();
		return found;
	}

	/** Loading more keeps the search's city, and an empty next page keeps the rows of the first. */
	@Test
	public void addressSearchLoadsMoreOfTheSameQuery() throws InterruptedException {
		ListView inCity = addressSearch("市");
		settleUntil(() -> rows(inCity) > 10);
		// For this keyword the next page adds three rows to the ten, so the last row sits at
		// position 12.
		assertEquals(13, rows(inCity));
		assertEquals("户部巷", rowText(inCity, 12, R.id.name).getText().toString());

		ListView roads = addressSearch("路");
		// An unchanged count cannot be waited for, so the main looper is idled once before the
		// rows are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, rows(roads));
	}

	/** Each message opens its target: order, notice page, coupons; a shop owner's new-order message opens the rob screen. */
	@Test
	public void messagesOpenTheirTargets() throws InterruptedException {
		signIn("token-customer", 0);
		MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.activity_message_list);
		// The customer starts with three messages.
		settleUntil(() -> rows(list) == 3);
		assertEquals("订单配送中", rowText(list, 0, R.id.item_msg_title).getText().toString());
		// Positions 1 to 3 stand for the three messages, so position 0 is taken by a header view.
		list.performItemClick(null, 1, 0);
		Intent order = shadowOf(activity).getNextStartedActivity();
		assertEquals(Order_detailActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("202401010004", order.getStringExtra("order_no"));
		list.performItemClick(null, 2, 0);
		// The notice message opens a web page under url_key, built from the shop.api.url property
		// plus page/notice.
		assertEquals(System.getProperty("shop.api.url") + "page/notice", shadowOf(activity).getNextStartedActivity().getStringExtra("url_key"));
		list.performItemClick(null, 3, 0);
		assertEquals(CopusActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// Signing in again as the owner replaces the session before a second message screen is
		// built; the owner has one message.
		signIn("token-owner", 1);
		MsgActivity owner = Robolectric.buildActivity(MsgActivity.class).setup().get();
		ListView ownerList = owner.findViewById(R.id.activity_message_list);
		settleUntil(() -> rows(ownerList) == 1);
		ownerList.performItemClick(null, 1, 0);
		Intent rob = shadowOf(owner).getNextStartedActivity();
		assertEquals(ShopOwnerRobActivity.class.getName(), rob.getComponent().getClassName());
		assertEquals("202401010001", rob.getStringExtra("order_no"));
	}

	/** The member's coupons with their states; from the order screen a tapped coupon is handed back. */
	@Test
	public void couponsShowStatesAndOneIsChosenForAnOrder() throws InterruptedException {
		signIn("token-customer", 0);
		CopusActivity mine = Robolectric.buildActivity(CopusActivity.class).setup().get();
		ListView list = mine.findViewById(R.id.activity_copus_list);
		// The customer starts with four coupons, covering several states.
		settleUntil(() -> rows(list) == 4);
		assertEquals("可用于：新人立减券", rowText(list, 0, R.id.tv_usage).getText().toString());
		// The used and expired states are appended at the end of the price text.
		assertTrue(rowText(list, 2, R.id.tv_price).getText().toString().endsWith("已使用"));
		assertTrue(rowText(list, 3, R.id.tv_price).getText().toString().endsWith("已过期"));

		// The offered coupons are built from JSON with Gson and passed as a serializable list
		// under select_conpus_list. With this extra the screen lists only these two.
		ArrayList<CopusModel> offered = new Gson().fromJson("[{\"id\":1,\"type\":1,\"price\":5,\"couponName\":\"新人立减券\"},"
				+ "{\"id\":2,\"type\":1,\"price\":10,\"couponName\":\"满50减10\"}]", new TypeToken<ArrayList<CopusModel>>() {
				}.getType());
		Intent select = new Intent(RuntimeEnvironment.getApplication(), CopusActivity.class).putExtra("select_conpus_list", offered);
		CopusActivity chooser = Robolectric.buildActivity(CopusActivity.class, select).setup().get();
		ListView choices = chooser.findViewById(R.id.activity_copus_list);
		settleUntil(() -> rows(choices) == 2);
		// No wait follows the tap, so the chooser must finish at once with RESULT_OK and the
		// tapped coupon under select_conpus_model; id 2 is the second coupon offered.
		rowView(choices, 1, R.id.conpus_item).performClick();
		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertEquals(2, ((CopusModel) shadowOf(chooser).getResultIntent().getSerializableExtra("select_conpus_model")).getId());
	}

	/** The e-pea records, newest first, under a title with the member's total. */
	@Test
	public void pointsListUnderTheirTotal() throws InterruptedException {
		signIn("token-customer", 0);
		EpeaActivity activity = Robolectric.buildActivity(EpeaActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.activity_epea_list);
		settleUntil(() -> rows(list) == 2);
		// The title is built from the member's total of points, and the list holds the records
		// newest first.
		assertEquals("您当前共有15个e豆", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
		assertEquals("每日签到", rowText(list, 0, R.id.gain).getText().toString());
		assertEquals("+10", rowText(list, 1, R.id.pea_num).getText().toString());
	}
}
