package com.zalsavio.common.utils;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

	public final static String FORMATE1 = "yyyy-MM-dd";

	public final static String FORMATE2 = "yyyy/MM/dd";

	public final static String FORMATE3 = "yyyy年MM月dd日";

	public final static String FORMATE4 = "yyyy-MM-dd HH:mm:ss";

	public final static String FORMATE5 = "yyyy-MM-dd HH:mm";

	public final static String FORMATE6 = "yyyyMMddHHmmss";

	public final static String FORMATE7 = "yyyy年MM月";

	public final static String FORMATE8 = "yyyy-MM-dd HH:mm:ss ms";

	public final static String FORMATE9 = "MM-dd";

	public final static String FORMATE10 = "HH:mm";

	/**
	 * 获得当前时间
	 * 
	 * @param formate
	 * @return
	 */
	public static String getTime(String formate) {
		Date now_date = new Date(System.currentTimeMillis());
		// SimpleDateFormat is not thread-safe, so each call builds its own instance.
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		return sdf.format(now_date);
	}

	/**
	 * 得到时间
	 * 
	 * @param time
	 * @param formate
	 * @return
	 */
	public static String getTime(long time, String formate) {
		Date date = new Date(time);
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		return sdf.format(date);
	}

	/**
	 * 得到时间
	 * 
	 * @param time
	 * @param formate
	 * @return
	 */
	public static long getTime(String time, String formate) {
		// On a parse failure date keeps its initial value, so unparseable text yields 0 (the
		// epoch), never a current date.
		SimpleDateFormat sdf = new SimpleDateFormat(formate);
		Date date = new Date(0);
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();
	}

	/**
	 * @param time
	 * @param sourceFormate
	 * @param destFormate
	 * @return
	 */
	public static String getTime(String time, String sourceFormate,
			String destFormate) {
		// 接受日期  时间
		long date = getTime(time, sourceFormate);
		// 返回 时间
		return getTime(date, destFormate);
	}

	/**
	 * 获取几天前的日期
	 * 
	 * @param day
	 * @return
	 */
	public static String getMinusDay(int day) {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries across month and year ends, and a negative day gives a future date.
		calendar.add(Calendar.DATE, -day);
		SimpleDateFormat sdf = new SimpleDateFormat(FORMATE2);
		return sdf.format(calendar.getTime());
	}

	/**
	 * 获取指定年月的天数（月份从1开始）
	 * 
	 * @return
	 */
	public static int getMonthDays(int year, int month) {
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
			// 闰年计算
			return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29
					: 28;
		default:// 月份错误
			return -1;
		}
	}

	/**
	 * 获取指定年月1号是星期几
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getFirstDayWeek(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		// Callers pass months starting at 1, while Calendar months start at 0.
		calendar.set(year, month - 1, 1);
		Log.d("DateView", "DateView:First:" + calendar.getFirstDayOfWeek());
		// 返回1号的 DAY_OF_WEEK
		return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * 计算一个月的周数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getWeekCount(int year, int month) {
		int mWeekDay = getWeekDay(getFirstDayWeek(year, month));
		int dateNums = getMonthDays(year, month);
		int litter = dateNums - mWeekDay + 1;
		// This rounds up: litter 25 gives 3 full weeks plus 1, so 4.
		int totalWeek = litter / 7;
		if (litter % 7 != 0) {
			totalWeek += 1;
		}

		int m = 0;
		for (int j = mWeekDay; j <= dateNums; j++) {
			if (m == 7) {
				m = 0;
			}
			m++;
		}
		return totalWeek;
	}

	/**
	 * 按给定天数计算一个月的周数
	 * 
	 * @param year
	 * @param month
	 * @return
	 */
	public static int getWeekCount(int year, int month, int dateNums) {
		int mWeekDay = getWeekDay(getFirstDayWeek(year, month));
		int litter = dateNums - mWeekDay + 1;
		int totalWeek = litter / 7;
		if (litter % 7 != 0) {
			totalWeek += 1;
		}

		int m = 0;
		for (int j = mWeekDay; j <= dateNums; j++) {
			if (m == 7) {
				m = 0;
			}
			m++;
		}
		return totalWeek;
	}

	/**
	 * 得到现在距给定日期天数
	 * 
	 * @param date
	 * @return
	 */
	public static long diffDayFromNow(String date) {
		SimpleDateFormat sdf = new SimpleDateFormat(FORMATE1);

		// Formatting and re-parsing today drops the time of day, so both values sit at local
		// midnight and the division counts whole days. For example, three days ago gives 3 and a
		// future date gives a negative count.
		String current = sdf.format(new Date());

		Date now = null;
		Date critical = null;
		try {
			critical = sdf.parse(date);
			now = sdf.parse(current);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (now.getTime() - critical.getTime()) / (24 * 60 * 60 * 1000);
	}

	/**
	 * 验证 时间是否受现日期
	 * 
	 * @param et
	 * @return
	 */
	public static boolean isDay(EditText et) {
		String date = et.getText().toString().trim();
		if (date.equals("")) {
			return false;
		}

		DateTime now = new DateTime(System.currentTimeMillis());

		// Text that does not match FORMATE2 falls back to the epoch in getTime, so it is not
		// today.
		DateTime day = new DateTime(getTime(date, DateUtil.FORMATE2));

		// The full year-month-day is compared, so only a date on today's calendar day returns true.
		return now.getDayOfMonth() == day.getDayOfMonth()
				&& getTime(DateUtil.FORMATE1).equals(
						getTime(getTime(date, DateUtil.FORMATE2), DateUtil.FORMATE1));
	}

	/**
	 * 将Calendar_day 转化为 weeks_day
	 * 
	 * @param day
	 * @return
	 */
	public static int getWeekDay(int day) {
		switch (day) {
		case Calendar.SUNDAY:
			return 2;
		case Calendar.MONDAY:
			return 1;
		case Calendar.TUESDAY:
			return 7;
		case Calendar.WEDNESDAY:
			return 6;
		case Calendar.THURSDAY:
			return 5;
		case Calendar.FRIDAY:
			return 4;
		case Calendar.SATURDAY:
			return 3;
		}
		// 出错
		return -1;
	}

}
