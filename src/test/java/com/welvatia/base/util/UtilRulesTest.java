package com.welvatia.base.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class UtilRulesTest {

	/** Login, register and password reset send md5(md5(password)) as lowercase hex. */
	@Test
	public void passwordDigestIsLowercaseHexOfMd5() {
		assertEquals("e10adc3949ba59abbe56e057f20f883e", Md5Util.md5("123456"));
		assertEquals("14e1b600b1fd579f47433b88e8d85291", Md5Util.md5(Md5Util.md5("123456")));
	}

	/** The order submit screen names the delivery day against the base time. */
	@Test
	public void relativeDateNamesYesterdayTodayAndTomorrow() {
		Calendar base = Calendar.getInstance();
		base.set(2026, Calendar.MARCH, 10, 9, 0);
		Calendar at = (Calendar) base.clone();
		at.set(Calendar.HOUR_OF_DAY, 14);
		at.set(Calendar.MINUTE, 30);
		assertEquals("今天 14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
		at.add(Calendar.DAY_OF_MONTH, 1);
		assertEquals("明天 14:30", DateUtil.formatRelativeDate(at.getTimeInMillis(), base.getTimeInMillis()));
		at.set(Calendar.MONTH, Calendar.FEBRUARY);
		at.set(Calendar.DAY_OF_MONTH, 28);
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
}
