/*
 * Stateless string helpers for checks, formatting and lookups; each date call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.telrevan.train2teacher.utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StringUtils {
    /**
     * Ordered Sunday first, so Calendar.DAY_OF_WEEK (1 to 7) minus one indexes it.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] STAGES = {"未选择", "幼儿园", "小学", "初中", "高中"};
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isPhone(String phone) {
        // matches requires the whole string to fit: 13000000000 passes, while 12000000000 and any
        // twelve-digit string fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    public static String timeFormat(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The current time in the given pattern.
     */
    public static String getDateTime(String pattern) {
        return timeFormat(pattern, System.currentTimeMillis());
    }

    /**
     * Calendar days from start to end in the local time zone, negative when end is earlier.
     */
    public static int daysBetween(Date start, Date end) {
        return (int) (localDay(end) - localDay(start));
    }

    private static long localDay(Date date) {
        long time = date.getTime();
        // Adding the zone offset before dividing gives a local day number. floorDiv keeps times
        // before the epoch on the right day, so -1 ms in UTC is day -1, not 0. With an offset of
        // +8h, 0 ms becomes 28,800,000 and is still day 0.
        return Math.floorDiv(time + TimeZone.getDefault().getOffset(time), DAY_MILLIS);
    }

    /**
     * The week day of a "yyyy-MM-dd" date, e.g. "星期三"; "" when the date can't be read.
     */
    public static String getWeekDay(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            // A null or unparsable string throws, which the catch turns into an empty string.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isSmaller(int a, int b) {
        return a < b;
    }

    /**
     * Choice questions show their option rows; other kinds take a typed answer.
     */
    public static boolean isOptionShow(String topic) {
        return Arrays.asList("单选题", "单项选择题", "多选题", "多项选择题").contains(topic);
    }

    /**
     * The stage name of l_id (1 to 4, as ChooseStage sets it); 0 means none chosen yet.
     */
    public static String stageName(int l_id) {
        // Any id outside 0 to 4, such as 5 or -1, gives an empty string.
        return l_id >= 0 && l_id < STAGES.length ? STAGES[l_id] : "";
    }
}
