package com.welvatia.base.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

	/**
	 * 格式化时间
	 * 
	 * @param milliseconds 毫秒数
	 * @return "yyyy-MM-dd HH:mm"
	 */
	public static String formatDateTime(long milliseconds) {
        // Uses the default locale and time zone.
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(milliseconds);
        return formater.format(date);
    }
	
	/**
	 * 比较时间大小
	 * 
	 * @param milliseconds1 毫秒数
	 * @param milliseconds2 毫秒数
	 * @return 昨天/今天/明天 + 时间
	 */
	public static String formatRelativeDate(long milliseconds1, long milliseconds2) {
		// The calendar days between the two dates, year included: the day before gives -1, the
		// same day 0 and the day after 1; any other day keeps the full date and time.
		int dayOffset = 0;
		Date date1 = new Date(milliseconds1);
		Date date2 = new Date(milliseconds2);
		long days = Math.round((new Date(date1.getYear(), date1.getMonth(), date1.getDate()).getTime()
				- new Date(date2.getYear(), date2.getMonth(), date2.getDate()).getTime()) / 86400000.0);
		dayOffset = Math.abs(days) <= 1 ? (int) days : 2;
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date time = new Date(milliseconds1);
        String text = formater.format(time);
        switch (dayOffset) {
		case -1:
			// Index 1 of the split is the "HH:mm" part of the formatted time.
			text = "昨天" + text.split(" ")[1];
			break;
		case 0:
			text = "今天 " + text.split(" ")[1];
			break;
		case 1:
			text = "明天 " + text.split(" ")[1];
			break;
		default:
			break;
		}
		return text;
    }
	
	public static String formatDate(Date date) {
        return date == null ? null : formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A null date or empty format gives null.
     */
    public static String formatDate(Date date, String format) {
        if (date == null || TextUtils.isEmpty(format)) {
            return null;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        return dateFormat.format(date);
    }
	
	public static Date now() {
        return new Date(System.currentTimeMillis());
    }
	
	public static String formatDay(long milliseconds) {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(milliseconds);
        return formater.format(date);
    }
	
}
