/*
 * Small text helpers that format numbers with a fixed English locale, test a regex against a whole
 * string, and render dates relative to today.
 */
package com.torvavio.wisdomnf.mem.util;

import android.text.TextUtils;

import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;

import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public class StringUtil {
    public static String displayString(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    /**
     * Values above 1000 switch to kilometres, e.g. 2500 gives "2.5km" while exactly 1000 stays
     * "1000.0m".
     */
    public static String displayDistance(double v) {
        if (v > 1000) {
            return String.format(Locale.ENGLISH, "%2.1fkm", v / 1000);
        }
        return String.format(Locale.ENGLISH, "%2.1fm", v);

    }

    public static String displayMoney(double v) {
        return String.format(Locale.ENGLISH, "%2.2f", v);
    }


    /**
     * Always two decimals with a dot, e.g. 3.14159 gives "3.14"; the chart formatters build on
     * this.
     */
    public static String displayValue(double v) {
        return String.format(Locale.ENGLISH, "%2.2f", v);
    }

    public static String displayValue2(double v) {
        return String.format(Locale.ENGLISH, "%2.1f", v);
    }


    /**
     * matches() requires the whole input to fit the pattern, not just part of it.
     */
    public static boolean isMatchRegex(String pattern, String input) {
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(input);
        return m.matches();
    }

    public static String displayDateTime(Date date) {
        String result;
        String dateStr = Utils.getDate(date, "yyyy-MM-dd HH:mm");

        MyApplication app = MyApplication.getInstance();
        if (Utils.isToday(date)) {
            // Index 11 is where the hour starts in the "yyyy-MM-dd HH:mm" string, so only "HH:mm"
            // follows the today or yesterday word.
            result = app.getString(R.string.today) + dateStr.substring(11);
        } else {
            if (Utils.isYesterday(date))
                result = app.getString(R.string.yesterday) + dateStr.substring(11);
            else
                result = dateStr;
        }
        return result;

    }
}
