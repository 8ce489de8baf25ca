package com.dorvatra.colors.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists. Timestamps are in milliseconds.
 */
public class TimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * "yyyy-MM-dd HH:mm", e.g. "2024-03-07 09:05".
     */
    public static String formatTime(long timestamp) {
        return format("yyyy-MM-dd HH:mm", new Date(timestamp));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDateTime(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(timestamp));
    }

    /**
     * "今天", "昨天", or the day of the month, e.g. "07".
     */
    public static String formatDay(long timestamp) {
        int days = daysBefore(timestamp);
        if (days == 0) {
            return "今天";
        }
        if (days == 1) {
            return "昨天";
        }
        return format("dd", new Date(timestamp));
    }

    /**
     * The month, e.g. "3月".
     */
    public static String formatMonth(long timestamp) {
        return format("M月", new Date(timestamp));
    }

    /**
     * "刚刚" under a minute, "5分钟前", "3小时前" today, "昨天 HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     */
    public static String formatPublishTime(long timestamp) {
        long ago = System.currentTimeMillis() - timestamp;
        int days = daysBefore(timestamp);
        if (ago < MINUTE) {
            return "刚刚";
        }
        if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        }
        if (days == 0) {
            return ago / HOUR + "小时前";
        }
        if (days == 1) {
            return format("昨天 HH:mm", new Date(timestamp));
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timestamp);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format("MM-dd HH:mm", new Date(timestamp));
        }
        return format("yyyy-MM-dd", new Date(timestamp));
    }

    /**
     * Reads text written in the pattern; null when it does not match.
     */
    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd"; "" for null.
     */
    public static String formatDate(Date date) {
        return date == null ? "" : format("yyyy-MM-dd", date);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Calendar days from the timestamp's day to today: 0 today (or later), 1 yesterday, 2 before.
     */
    private static int daysBefore(long timestamp) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (timestamp >= day.getTimeInMillis()) {
            return 0;
        }
        day.add(Calendar.DAY_OF_YEAR, -1);
        return timestamp >= day.getTimeInMillis() ? 1 : 2;
    }
}
