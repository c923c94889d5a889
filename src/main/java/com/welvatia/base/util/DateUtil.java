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
        Date patrolDate = new Date(milliseconds);
        return formater.format(patrolDate);
    }
	
	/**
	 * 比较时间大小
	 * 
	 * @param milliseconds1 毫秒数
	 * @param milliseconds2 毫秒数
	 * @return 昨天/今天/明天 + 时间
	 */
	public static String formatRelativeDate(long milliseconds1, long milliseconds2) {
		// Only month and day of month are compared, never the year. Any later day gives 1 and any
		// earlier day gives -1, e.g. the 15th against the 10th of the same month counts as "明天".
		int result = 0;
		Date date1 = new Date(milliseconds1);
		Date date2 = new Date(milliseconds2);
		if (date1.getMonth() == date2.getMonth()) {
			result = date1.getDate() == date2.getDate() ? 0 : (date1.getDate() > date2.getDate() ? 1 : -1);
		} else {
			result = date1.getMonth() > date2.getMonth() ? 1 : (date1.getMonth() < date2.getMonth() ? -1 : 0);
		}
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date patrolDate = new Date(milliseconds1);
        String result2 = formater.format(patrolDate);
        switch (result) {
		case -1:
			// Index 1 of the split is the "HH:mm" part of the formatted time.
			result2 = "昨天" + result2.split(" ")[1];
			break;
		case 0:
			result2 = "今天 " + result2.split(" ")[1];
			break;
		case 1:
			result2 = "明天 " + result2.split(" ")[1];
			break;
		default:
			break;
		}
		return result2;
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
        Date patrolDate = new Date(milliseconds);
        return formater.format(patrolDate);
    }
	
}
