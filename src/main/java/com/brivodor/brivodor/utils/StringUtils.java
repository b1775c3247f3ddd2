package com.brivodor.brivodor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats backend timestamps (seconds since 1970, as text; millisecond values are accepted too).
 * Text that is not a number is returned unchanged.
 */
public class StringUtils {

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String timedate(String time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /** "yyyy年MM月dd日" (the day header of a bill list) */
    public static String timedate2(String time) {
        return format(time, "yyyy年MM月dd日");
    }

    /** "HH:mm:ss" (the time of a bill row) */
    public static String timedate3(String time) {
        return format(time, "HH:mm:ss");
    }

    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        if (Math.abs(value) < 100000000000L) {
            value *= 1000;
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(value));
    }
}
