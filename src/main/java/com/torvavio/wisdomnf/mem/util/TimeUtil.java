/*
 * Converts between epoch millisecond timestamps, date strings in several fixed patterns, and
 * durations written as zero-padded clock text or as Chinese unit text. Most parse and format
 * failures are logged or printed, and an empty string, 0 or null is returned instead of throwing.
 * The exceptions are the one-argument string overload and dateToStamp, which can still throw.
 */
package com.torvavio.wisdomnf.mem.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {
    public static final String DEF_DATE_FMT = "yyyy/MM/dd HH:mm";
    public static final String DATE_MONTH_DATE = "MM-dd";
    public static final String DATE_FMT_ONE = "yyyy-MM-dd";
    public static final String DATE_FMT_TWO = "yyyy/MM/dd";
    public static final String DATE_FMT_THREE = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FMT_FOUR = "yyyy.MM.dd";
    public static final String DATE_FMT_FIVE="yyyy.MM.dd HH:mm:ss";

    public static String getCurrentTime(String pattern) {
        // Passing -1 relies on the rule below that any non-positive timestamp means the current
        // time.
        return getTimeFromTimestamp(pattern, -1);
    }

    public static String getTimeFromTimestamp(String timestamp) {
        // Long.parseLong is outside any try, so a non-numeric string throws NumberFormatException
        // here, unlike the two-argument string overload.
        return getTimeFromTimestamp(Long.parseLong(timestamp));
    }

    public static String getTimeFromTimestamp(long timestamp) {
        return getTimeFromTimestamp(DEF_DATE_FMT, timestamp);
    }

    public static String getTimeFromTimestamp(String pattern, long timestamp) {
        try {
            // Zero or negative timestamps fall back to now.
            Date date = timestamp > 0 ? new Date(timestamp) : new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            return "";
        }
    }

    public static String getTimeFromTimestamp(String pattern, String timestamp) {
        try {
            // Catches both a bad number and a bad pattern, logging either and returning "".
            return getTimeFromTimestamp(pattern, Long.valueOf(timestamp));
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            return "";
        }
    }


    /**
     * Finds midnight of the timestamp's day in the default time zone. It formats the timestamp as
     * year/month/day, which drops the time, and then parses that string back. A parse failure
     * leaves 0.
     */
    public static long getZeroTime(long timestamp) {

        String dateStr = TimeUtil.getTimeFromTimestamp(DATE_FMT_TWO, timestamp);
        SimpleDateFormat df = new SimpleDateFormat(DATE_FMT_TWO);
        long zeroTime = 0;
        try {
            zeroTime = df.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return zeroTime;

    }

    /**
     * Splits milliseconds into hours, minutes and seconds, each padded to two digits, e.g.
     * 3,725,000 ms gives "01:02:05". Hours are not wrapped at 24.
     */
    public static String formatTime(long time) {
        int second = 1000;
        int minute = 60 * second;
        int hour = 60 * minute;
        long h = time / hour;
        long m = (time - h * hour) / minute;
        long s = (time - h * hour - m * minute) / second;

        return format(h) + ":" + format(m) + ":" + format(s);
    }

    public static String formatTimeWithChinese(long time) {
        int second = 1000;
        int minute = 60 * second;
        int hour = 60 * minute;
        long h = time / hour;
        long m = (time - h * hour) / minute;
        long s = (time - h * hour - m * minute) / second;

        return format(h) + "小时" + format(m) + "分" + format(s) + "秒";
    }

    /**
     * Each step runs only when the count is strictly greater than 60 or 24, so 60 stays as plain
     * seconds. For example, 3661 gives 1 hour, 1 minute and 1 second.
     */
    public static String formatSeconds(long time) {
        String timeStr = time + "秒";
        if (time > 60) {
            long second = time % 60;
            time = time / 60;
            timeStr = time + "分" + second + "秒";
            if (time > 60) {
                long minute = time % 60;
                time = time / 60;
                timeStr = time + "小时" + minute + "分" + second + "秒";
                if (time > 24) {
                    long hour = time % 24;
                    time = time / 24;
                    timeStr = time + "天" + hour + "小时" + minute + "分" + second + "秒";
                }
            }
        }

        return timeStr;
    }

    /**
     * Pads single-digit values with a leading zero, e.g. 7 gives "07" and 12 gives "12".
     */
    public static String format(long x) {
        if (x / 10 < 1) {
            return "0" + x;
        } else {
            return "" + x;
        }
    }

    /**
     * Parses the text in the Asia/Shanghai zone whatever the device zone is, and returns epoch
     * milliseconds as a string. A ParseException reaches the caller.
     */
    public static String dateToStamp(String dateTime) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = simpleDateFormat.parse(dateTime);
        long timeStamp = date.getTime();
        return String.valueOf(timeStamp);
    }


    /**
     * Empty input returns "". If parsing fails, strToDate returns null and format then throws; the
     * catch logs this and returns the original string unchanged.
     */
    public static String convertDateFormat(String strDate, String oldFormat, String newFormat) {
        if (TextUtils.isEmpty(strDate)) return "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(newFormat);
        try {
            Date d = strToDate(strDate, oldFormat);
            strDate = dateFormat.format(d);
        } catch (Exception e) {
            Log.e("TimeUtil", "error:strDate-->" + strDate);
        }
        return strDate;
    }


    /**
     * Returns null when the text does not fit the pattern; callers must check for it.
     */
    public static Date strToDate(String strDate, String dataFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dataFormat);
        Date date = null;
        try {
            date = formatter.parse(strDate);
        } catch (Exception e) {
            Log.e("TimeUtil", "error:strDate-->" + strDate);
        }
        return date;
    }

}
