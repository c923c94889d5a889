/*
 * Covers screens that each need some setup beyond signing in: a shop page opened by shop id, and
 * the add-distributor flow handed back into the staff list. It also covers the version dialog
 * raised when the main screen starts, the photo album given an empty media cursor, a
 * single-picture preview and the avatar upload. A result from an activity built on its own is
 * delivered to the activity that started it with receiveResult. The picture tests write small PNG
 * temp files.
 */
package com.welvatia.base.activity;

import static com.welvatia.base.AppTestSupport.rowText;
import static com.welvatia.base.AppTestSupport.rowView;
import static com.welvatia.base.AppTestSupport.rows;
import static com.welvatia.base.AppTestSupport.settleUntil;
import static com.welvatia.base.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welvatia.base.R;
import com.welvatia.base.adapter.PhotoGridAdapter;
import com.welvatia.base.photo.PhotoPreViewActivity;
import com.welvatia.base.photo.PhotoSelectActivity;
import com.welvatia.base.session.UserSession;
import com.welvatia.server.ShopServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A shop's page, adding a distributor, the version check on start, the avatar upload and the photo screens. */
@RunWith(RobolectricTestRunner.class)
public class ListsShopTest {

	@Before
	public void startServer() {
		ShopServer.start();
		ShopServer.reset();
	}




	/** A shop's page: name, finished orders and label chips; the call menu asks first, then dials the shop's number. */
	@Test
	public void shopPageShowsTheShopAndCallsIt() throws InterruptedException {
		// The shop is chosen by the shop_id extra, which is the string "1" and not an int.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopdetailActivity.class).putExtra("shop_id", "1");
		ShopdetailActivity activity = Robolectric.buildActivity(ShopdetailActivity.class, intent).setup().get();
		TextView name = activity.findViewById(R.id.tv_shop_name);
		// The name is filled in only once the shop arrives from the server, so the wait is on its
		// text.
		settleUntil(() -> name.getText().length() > 0);
		assertEquals("林家鲜果店", name.getText().toString());
		ViewGroup labels = activity.findViewById(R.id.fl_goods_types);
		// One chip is added under fl_goods_types for each label; the first chip shows its label
		// and a number.
		assertEquals(2, labels.getChildCount());
		assertEquals("送货快 36", ((TextView) labels.getChildAt(0)).getText().toString());

		// The call menu only asks. Nothing is dialled until the dialog's sure button is clicked.
		shadowOf(activity).clickMenuItem(R.id.menu_call);
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertEquals("确定拨打店铺电话：13800000002？", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
		confirm.findViewById(R.id.sure).performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		// ACTION_CALL with a tel: URI places the call directly rather than opening the dialler
		// with the number.
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000002", call.getDataString());
	}

	/** A shop owner adds a distributor with the SMS code sent to the distributor's phone; the staff list shows them. */
	@Test
	public void ownerAddsADistributorWithTheSmsCode() throws InterruptedException {
		// Type 1 goes with the owner token in these tests.
		signIn("token-owner", 1);
		MyDistributorActivity staff = Robolectric.buildActivity(MyDistributorActivity.class).setup().get();
		ListView list = staff.findViewById(R.id.activity_mydistributor_list);
		// The owner starts with one distributor, so exactly one row means the list has loaded.
		settleUntil(() -> rows(list) == 1);
		shadowOf(staff).clickMenuItem(R.id.menu_add_distributor);
		Intent open = shadowOf(staff).getNextStartedActivity();
		AddDistributorActivity add = Robolectric.buildActivity(AddDistributorActivity.class, open).setup().get();
		((TextView) add.findViewById(R.id.activity_add_deliveryman_mobile_edit)).setText("13900000007");
		add.findViewById(R.id.activity_add_deliveryman_get_auth_code).performClick();
		// The add screen asks the server to send a code to the new number; the test reads that
		// code from the server.
		settleUntil(() -> ShopServer.authCode("13900000007") != null);
		((EditText) add.findViewById(R.id.activity_add_deliveryman_name_edit)).setText("小王");
		((TextView) add.findViewById(R.id.activity_add_deliveryman_code_edit)).setText(ShopServer.authCode("13900000007"));
		add.findViewById(R.id.activity_add_deliveryman_add).performClick();
		settleUntil(add::isFinishing);

		// No wait follows this call, so the staff list must gain its second row while the result
		// is being handled.
		shadowOf(staff).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
		assertEquals(2, rows(list));
		assertEquals("小王", rowText(list, 1, R.id.item_distributor_name).getText().toString());
	}

	/** The shown dialog whose confirm button offers the upgrade, or null. */
	private static Dialog updateDialog() {
		// getShownDialogs lists every dialog shown so far, closed ones included, so the upgrade
		// dialog is picked out by the text of its sure button.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			View sure = d.findViewById(R.id.sure);
			if (sure instanceof TextView && "立即升级".equals(((TextView) sure).getText().toString())) {
				return d;
			}
		}
		return null;
	}

	/** On start the main screen asks the server for the version; a newer one is offered in a dialog. */
	@Test
	public void mainScreenOffersANewerVersion() throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		// The installed versionCode is set to 0 before the main screen starts, so the version the
		// server reports counts as newer.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
		Robolectric.buildActivity(MainActivity.class).setup();
		settleUntil(() -> updateDialog() != null);
		Dialog update = updateDialog();
		assertTrue(update.isShowing());
		assertEquals("忽略", ((TextView) update.findViewById(R.id.cancal)).getText().toString());
		WebView notes = update.findViewById(R.id.wv_update);
		// The release notes are put into a WebView with loadDataWithBaseURL, and the shadow keeps
		// the last data so its text can be searched.
		assertTrue(shadowOf(notes).getLastLoadDataWithBaseURL().data.contains("购物车结算更顺畅"));
	}

	/** A small picture file. */
	private static File photo() throws IOException {
		// createTempFile makes a new unique file on every call, so each caller gets its own
		// picture.
		File photo = File.createTempFile("avatar", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// An 8 by 8 ARGB bitmap compressed to PNG at quality 100 is a real image file that a
			// decoder can read back.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return photo;
	}

	/** The album on a device without pictures says none were found and closes its loading dialog. */
	@Test
	public void albumWithoutPicturesSaysSo() throws InterruptedException {
		// The storage state and the media cursor must both be in place before setup, because the
		// loading dialog is taken right after it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RoboCursor none = new RoboCursor();
		// A cursor with the DATA, DATE_ADDED and SIZE columns but no rows has the shape of an
		// image query and no pictures.
		none.setColumnNames(List.of(Media.DATA, Media.DATE_ADDED, Media.SIZE));
		none.setResults(new Object[0][]);
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(Media.EXTERNAL_CONTENT_URI, none);
		Robolectric.buildActivity(PhotoSelectActivity.class).setup();
		// Taken right after setup, the latest dialog is the loading dialog the album shows while
		// it queries.
		Dialog loading = ShadowDialog.getLatestDialog();
		settleUntil(() -> !loading.isShowing());
		assertFalse(loading.isShowing());
		assertEquals("没有找到图片", ShadowToast.getTextOfLatestToast());
	}

	/** The preview of one picture, given without a folder, shows that picture. */
	@Test
	public void previewOfOnePictureShowsIt() throws Exception {
		// The preview gets a single path under photo_preview_sigle_key and no folder, which is the
		// case this test covers.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPreViewActivity.class)
				.putExtra("photo_preview_sigle_key", photo().getAbsolutePath());
		PhotoPreViewActivity preview = Robolectric.buildActivity(PhotoPreViewActivity.class, intent).setup().get();
		// The image view may not exist until the preview has been built, and its bitmap is set
		// later, so the wait covers both.
		settleUntil(() -> preview.findViewById(R.id.iv_photo) != null
				&& ((ImageView) preview.findViewById(R.id.iv_photo)).getDrawable() instanceof BitmapDrawable);
		assertTrue(((ImageView) preview.findViewById(R.id.iv_photo)).getDrawable() instanceof BitmapDrawable);
	}

	/** The avatar: the picker's album choice is uploaded and becomes the member's picture. */
	@Test
	public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
		// The extra pair gives imgUrl an empty value, so the avatar URL checked at the end can
		// only come from the upload.
		signIn("token-customer", 0, "imgUrl", "");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
		// The avatar view exists and is shown only once the tab's content has been created.
		settleUntil(() -> main.findViewById(R.id.my_avatar_view) != null && main.findViewById(R.id.my_avatar_view).isShown());
		main.findViewById(R.id.my_avatar_view).performClick();
		// Clicking the avatar opens a choice dialog; its no button leads to the album, as the next
		// assertion checks.
		ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
		Intent album = shadowOf(main).getNextStartedActivity();
		assertEquals(PhotoSelectActivity.class.getName(), album.getComponent().getClassName());

		// selectedPaths is a static list on the adapter. The picture is added to it directly, as
		// the album would add it, before RESULT_OK is delivered to the main screen.
		PhotoGridAdapter.selectedPaths.add(photo().getAbsolutePath());
		shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent());
		// The uploaded avatar's URL starts with img/u1_ under the API URL from the shop.api.url
		// system property; only this prefix is fixed, so only the prefix is compared.
		String uploaded = System.getProperty("shop.api.url") + "img/u1_";
		settleUntil(() -> UserSession.getAvatarUrl().startsWith(uploaded));
		assertTrue(UserSession.getAvatarUrl().startsWith(uploaded));
	}
}
