/*
 * Pins the rules of the util helpers one call at a time: the password digest, relative and
 * absolute date text, phone and password checks with their toasts, the request query string and
 * the handling of an undecodable start page. The runner supplies the application context and the
 * toast, storage and bitmap shadows. The query test signs in part way through, so its guest case
 * comes first.
 */
package com.welvatia.base.util;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvatia.base.AppTestSupport;
import com.welvatia.base.beans.basic.RequestBean;
import com.welvatia.base.net.QueryStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	/** Login, register and password reset send md5(md5(password)) as lowercase hex, over UTF-8 as the server hashes. */
	@Test
	public void passwordDigestIsLowercaseHexOfMd5() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
		// The outer call hashes the 32-character hex text of the first digest, not its raw bytes.
		assertEquals("14e1b600b1fd579f47433b88e8d85291", Md5Util.md5(Md5Util.md5("123456")));
		assertEquals("a7bac2239fcdcb3a067903d8077c4a07", Md5Util.md5("中文"));
	}

	/** The order submit screen names the delivery day against the base time, across a year too; other days keep their date. */
	@Test
	public void relativeDateNamesYesterdayTodayAndTomorrow() {
		// set() leaves seconds and milliseconds from now, and cloning gives at the same ones, so
		// only the fields changed below differ.
		Calendar base = Calendar.getInstance();
		base.set(2026, Calendar.MARCH, 10, 9, 0);
		Calendar at = (Calendar) base.clone();
		at.set(Calendar.HOUR_OF_DAY, 14);
		at.set(Calendar.MINUTE, 30);
		assertEquals("今天 14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
		at.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals("明天 14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
		// 28 February is eleven days before the base, so neither word applies and the full date is
		// kept.
		at.set(Calendar.MONTH, Calendar.FEBRUARY);
		at.set(Calendar.DAY_OF_MONTH, 28);
		assertEquals("2026-02-28 14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
		// Base 1 January 09:00 and at 31 December 14:30 are less than a day apart but fall on
		// consecutive calendar days across the year change; the expected yesterday text has no
		// space before the time.
		base.set(2026, Calendar.JANUARY, 1);
		at.set(2025, Calendar.DECEMBER, 31);
		assertEquals("昨天14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
	}

	@Test
	public void dateFormatsWithPatternAndRefusesEmptyPattern() {
		Calendar at = Calendar.getInstance();
		at.set(2026, Calendar.MARCH, 10, 9, 5, 7);
		assertEquals("2026-03-10 09:05:07", DateUtil.formatDate(at.getTime()));
		assertEquals("2026-03-10 09:05", DateUtil.formatDateTime(at.getTimeInMillis()));
		assertEquals(null, DateUtil.formatDate(at.getTime(), ""));
	}

	/** Phone numbers: +86 is dropped, then 1 and one of 3/4/5/7/8 and nine digits; the middle four are masked. */
	@Test
	public void phoneNumbersAreCheckedAndMasked() {
		FormValidator validator = FormValidator.getInstance();
		// The second number fails on its second digit, 2, and the third has only ten digits;
		// masking keeps a +86 prefix in front.
		assertTrue(validator.isPhoneValid("+8613812345678"));
		assertFalse(validator.isPhoneValid("12812345678"));
		assertFalse(validator.isPhoneValid("1381234567"));
		assertEquals("138****5678", validator.maskPhone("13812345678"));
		assertEquals("+86138****5678", validator.maskPhone("+8613812345678"));
	}

	/** Passwords: 6 to 18 characters, letters, digits and underscore, not starting with an underscore. */
	@Test
	public void passwordsAreCheckedWithAToastForEachFault() {
		FormValidator validator = FormValidator.getInstance();
		assertTrue(validator.checkPassword(RuntimeEnvironment.getApplication(), "abc_123"));
		// Five characters fail the length rule; the leading underscore fails the character rule,
		// which has its own toast.
		assertFalse(validator.checkPassword(RuntimeEnvironment.getApplication(), "abc12"));
		assertEquals("密码长度应为6-18位字符，请重新输入！", ShadowToast.getTextOfLatestToast());
		assertFalse(validator.checkPassword(RuntimeEnvironment.getApplication(), "_abc123"));
		assertEquals("密码包含了非法的字符，请重新输入！", ShadowToast.getTextOfLatestToast());
	}

	/** The query carries the request's own fields but never the body, the path or the type; the token only while logged in; values are URL-encoded. */
	@Test
	public void queryCarriesTheTokenOnlyWhileLoggedIn() {
		RequestBean guest = new RequestBean(RuntimeEnvironment.getApplication());
		guest.setDynamicUrl(RuntimeEnvironment.getApplication(), "goods/getHomeInfo");
		guest.setSign("0123");
		assertEquals("&sign=0123", new QueryStringBuilder<RequestBean>().buildQuery(guest));

		AppTestSupport.signIn("token-customer", 0);
		RequestBean member = new RequestBean(RuntimeEnvironment.getApplication());
		member.setDynamicUrl(RuntimeEnvironment.getApplication(), "cart/addCart");
		member.setSign("0123");
		String query = new QueryStringBuilder<RequestBean>().buildQuery(member);
		assertTrue(query, query.contains("&token=token-customer"));
		assertTrue(query, query.contains("&sign=0123"));
		// Equal length on top of the two contains checks means the query holds nothing but those
		// two parameters, in either order.
		assertEquals(("&token=token-customer&sign=0123").length(), query.length());

		AppTestSupport.signIn("a+b/c=", 0);
		RequestBean encoded = new RequestBean(RuntimeEnvironment.getApplication());
		encoded.setDynamicUrl(RuntimeEnvironment.getApplication(), "cart/addCart");
		encoded.setSign("0123");
		assertTrue(new QueryStringBuilder<RequestBean>().buildQuery(encoded).contains("&token=a%2Bb%2Fc%3D"));
	}

	/** A start page file that does not decode gives no bitmap, so the splash keeps its default layout. */
	@Test
	public void startPageThatDoesNotDecodeGivesNoBitmap() throws IOException {
		// By default the shadow BitmapFactory returns a bitmap even for bytes that are no image;
		// set to false, it gives null for them as the platform does.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File page = new File(FileUtils.getExternalStoragePath() + "/lcx_qcsh/download/start_page/page.png");
		page.getParentFile().mkdirs();
		Files.write(page.toPath(), "not an image".getBytes());
		assertNull(BitmapUtils.loadStartPageBitmap("page.png"));
	}
}
