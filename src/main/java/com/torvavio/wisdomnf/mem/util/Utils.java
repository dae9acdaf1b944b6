/*
 * Static helpers for formatting and parsing dates, finding day and month bounds in the default
 * time zone, showing or hiding the soft keyboard, checking location providers, opening the app's
 * settings page and reading its version. Comparisons by day go through startOfDay, which zeroes
 * the time fields of a Calendar.
 */
package com.torvavio.wisdomnf.mem.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String getDate(Date date) {
        return getDate(date, "yyyy-MM-dd");
    }

    /**
     * Null when the text does not follow the pattern.
     */
    public static Date toDate(String text, String pattern) {
        try {
            // SimpleDateFormat is lenient by default and stops at the end of the pattern, so
            // out-of-range fields or trailing text still yield a date rather than null.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate2(String text) {
        return toDate(text, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 00:00:00 of the first day of the date's month.
     */
    public static Date getFirstDayOfMonth(Date date) {
        Calendar calendar = startOfDay(date);
        // startOfDay has already zeroed the time, so only the day needs setting.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 23:59:59 of the last day of the date's month.
     */
    public static Date getLastDayOfMonth(Date date) {
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Stepping to midnight of the next day and then back one second gives 23:59:59. For a
        // 30-day month, day 30 plus one becomes day 1 of the next month, and minus one second
        // lands back on day 30.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.SECOND, -1);
        return calendar.getTime();
    }

    /**
     * Whole days from start to end.
     */
    public static int calculateTotalTime(Date end, Date start) {
        // Integer division truncates toward zero, so 36 hours gives 1 and a start later than end
        // gives a negative count.
        return (int) ((end.getTime() - start.getTime()) / (24 * 60 * 60 * 1000L));
    }

    public static boolean isToday(Date date) {
        // Both sides are reduced to midnight, so any time on the same calendar day matches.
        return startOfDay(date).getTimeInMillis() == startOfDay(new Date()).getTimeInMillis();
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = startOfDay(new Date());
        // Calendar.add rolls the month and year, so on the first of a month this is the last day
        // of the previous one.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        return startOfDay(date).getTimeInMillis() == yesterday.getTimeInMillis();
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing happens.
        if (view != null) {
            showSoftKeyboard(activity, view, false);
        }
    }

    /**
     * Focuses the field and opens the keyboard on it.
     */
    public static void showInput(Activity activity, EditText editText) {
        editText.requestFocus();
        showSoftKeyboard(activity, editText, true);
    }

    public static void showSoftKeyboard(Activity activity, View view, boolean show) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either the GPS or the network provider is on.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Opens the app's page in the system settings, where permissions are granted.
     */
    public static void goAppDetail(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may not be an activity, and starting an activity from outside
        // one requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getAppVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // An empty string when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Zero when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
