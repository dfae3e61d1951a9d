/*
 * Converts between millisecond timestamps and "yyyy-MM-dd"-style strings, and breaks the current
 * date into year, month, day and weekday pieces. All formatting and parsing goes through
 * getSimpleDateFormat, which builds a new Locale.CHINA formatter on each call, so no formatter
 * state is shared between calls. Parsing returns 0 on failure. isAfterNow and the getTime/getDate
 * overloads are built on stampFromTime and stamp2Time, using the two format constants.
 */
package com.brivodor.myrec.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * 计算指定时间距现在的剩余时分秒，时间已过去时数组元素为null
     *
     * @param time 毫秒，精确到秒，否则可能会存在误差
     */
    public static String[] getTimeDiff(Long time) {
        // Index 0 holds hours, 1 minutes and 2 seconds; all three stay null when the target time
        // is not in the future.
        String[] strs = new String[3];
        long curTime = getCurrentTimeInLong();
        long diff = time - curTime;
        if (diff > 0) {
            // Each unit is taken off the total in turn: for diff = 3,725,000 ms, hours = 1, mins =
            // 62 - 60 = 2 and seconds = 3725 - 3600 - 120 = 5, giving "01", "02", "05". Leftover
            // milliseconds are dropped.
            long hours = diff / 1000 / 60 / 60;
            long mins = diff / 1000 / 60 - hours * 60;
            long seconds = diff / 1000 - hours * 60 * 60 - mins * 60;
            // Hours are zero-padded to two digits only below 100, so 7 becomes "07" while 123
            // stays "123".
            if (hours >= 100) {
                strs[0] = String.valueOf(hours);
            } else {
                strs[0] = String.format(Locale.CHINA, "%02d", hours);
            }
            strs[1] = String.format(Locale.CHINA, "%02d", mins);
            strs[2] = String.format(Locale.CHINA, "%02d", seconds);
        }
        return strs;
    }

    /**
     * 是否在现在这个时间之后  2016-06-28 11:46:35
     */
    public static boolean isAfterNow(String time) {
        // The string is parsed as "yyyy-MM-dd HH:mm:ss"; an unparseable value becomes 0, so it is
        // never after now.
        long currentStamp = getCurrentTimeInLong();
        long timeStamp = stampFromTime(time);
        return timeStamp - currentStamp > 0;
    }

    public static int[] getWeek() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        // The layout is year, then month made one-based with +1 because Calendar.MONTH counts from
        // 0, then day of month, then Calendar's DAY_OF_WEEK where Sunday is 1 and Saturday is 7.
        int[] arrays = new int[4];
        arrays[0] = calendar.get(Calendar.YEAR);
        arrays[1] = calendar.get(Calendar.MONTH) + 1;
        arrays[2] = calendar.get(Calendar.DATE);
        arrays[3] = calendar.get(Calendar.DAY_OF_WEEK);
        return arrays;
    }

    public static String[] getDayArray() {
        int[] week = getWeek();
        String[] strings = new String[week.length];
        strings[0] = week[0] + "年";
        strings[1] = week[1] + "月";
        strings[2] = week[2] + "";
        // Calendar.DAY_OF_WEEK 从1(周日)开始
        strings[3] = "星期" + getDayOfWeek(week[3] - 1);
        return strings;
    }

    public static String getDayOfWeek(int day) {
        // 0为周日
        String[] dayArray = {"日", "一", "二", "三", "四", "五", "六"};
        // Any index outside 0..6 falls back to index 0, the Sunday label.
        if (day > 6 || day < 0) {
            day = 0;
        }
        return dayArray[day];
    }

    /**
     * 按默认"yyyy-MM-dd HH:mm:ss"格式将时间戳转为时间字符串
     *
     * @param timeStamp 时间戳，毫秒
     * @return 返回的时间格式
     */
    public static String getTime(long timeStamp) {
        return getTime(timeStamp, DT_FORMAT_TIME);
    }

    public static String getTime(long timeStamp, String formatter) {
        return stamp2Time(timeStamp, formatter);
    }

    public static String getTime() {
        return getTime(getCurrentTimeInLong());
    }

    public static final String DT_FORMAT_DATE = "yyyy-MM-dd";
    public static final String DT_FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String getDate(long timeStamp) {
        return getTime(timeStamp, DT_FORMAT_DATE);
    }

    public static String getDate() {
        return getDate(getCurrentTimeInLong());
    }

    /**
     * string到毫秒转换，解析失败返回0
     *
     * @return 是毫秒
     */
    public static long stampFromTime(String dateFormat, String time) {
        // Because stamp starts at 0, a parse failure returns 0, the same value as the epoch
        // itself.
        long stamp = 0;
        try {
            Date date = getSimpleDateFormat(dateFormat).parse(time);
            if (date != null) {
                stamp = date.getTime();
            }
        } catch (ParseException e) {
        }
        return stamp;
    }

    /**
     * 返回毫秒 2016-06-28 11:46:35 到毫秒转换
     *
     * @param time string时间
     * @return 毫秒
     */
    public static long stampFromTime(String time) {
        return stampFromTime(DT_FORMAT_TIME, time);
    }

    public static long stampFromData(String time) {
        return stampFromTime(DT_FORMAT_DATE, time);
    }

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳转换为时间
     *
     * @param timeStamp   时间戳，毫秒
     * @param dateFormater DT_FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
     */
    @SuppressWarnings("all")
    private static String stamp2Time(long timeStamp, String dateFormater) {
        // A timestamp whose decimal form has exactly 10 digits is taken as seconds, so a 10-digit
        // value n is formatted as n * 1000 ms, while a 13-digit millisecond value is used as it
        // is.
        if (String.valueOf(timeStamp).length() == 10) {
            //秒
            return getSimpleDateFormat(dateFormater).format(new Date(timeStamp * 1000));
        }
        return getSimpleDateFormat(dateFormater).format(new Date(timeStamp));
    }

    private static SimpleDateFormat getSimpleDateFormat(String dateFormater) {
        // A new formatter on each call keeps SimpleDateFormat's mutable state out of any shared
        // field.
        return new SimpleDateFormat(dateFormater, Locale.CHINA);
    }

    /**
     * @param stamp 毫秒，返回 "yyyy-MM-dd HH:mm:ss"格式
     */
    @SuppressWarnings("all")
    public static String formatTime(long stamp) {
        // The long is passed to DateFormat.format(Object), which treats a Number as epoch
        // milliseconds; unlike getTime, there is no 10-digit seconds check here.
        return new SimpleDateFormat(
                DT_FORMAT_TIME, Locale.CHINA).format(stamp);
    }

    @SuppressWarnings("all")
    public static String formatYMD(long stamp) {
        return new SimpleDateFormat(
                DT_FORMAT_DATE, Locale.CHINA).format(stamp);
    }

    @SuppressWarnings("all")
    public static String formatHMS(long stamp) {
        return new SimpleDateFormat(
                "HH:mm:ss", Locale.CHINA).format(stamp);
    }


    @SuppressWarnings("all")
    public static String formatMD(long stamp) {
        return new SimpleDateFormat(
                "MM-dd", Locale.CHINA).format(stamp);
    }
}
