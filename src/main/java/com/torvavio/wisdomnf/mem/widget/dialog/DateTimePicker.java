/*
 * Keeps one Calendar, and the wheel values are copied into it whenever any wheel changes and again
 * in getTimeInMillis, so the returned time matches the wheels. Seconds and milliseconds are
 * zeroed. Before the wheels are built, the starting year is clamped into the configured range.
 */
package com.torvavio.wisdomnf.mem.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour and minute side by side; DateConfig chooses which of day,
 * hour and minute show and the range of years. A hidden wheel keeps the value of the starting
 * time.
 */
public class DateTimePicker extends LinearLayout {

    public static class DateConfig {
        boolean showDay = true;
        boolean showHour = true;
        boolean showMinute = true;
        int minYear;
        int maxYear;

        public DateConfig() {
            // Defaults to ten years on either side of the current year.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            minYear = year - 10;
            maxYear = year + 10;
        }

        public void setShowDay(boolean showDay) {
            this.showDay = showDay;
        }

        public void setShowHour(boolean showHour) {
            this.showHour = showHour;
        }

        public void setShowMinute(boolean showMinute) {
            this.showMinute = showMinute;
        }

        /**
         * Both bounds are inclusive, because they become the year wheel's min and max values.
         */
        public void setYearValues(int minYear, int maxYear) {
            this.minYear = minYear;
            this.maxYear = maxYear;
        }
    }

    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public DateTimePicker(Context context, long timeInMillis, DateConfig config) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        calendar.setTimeInMillis(timeInMillis);
        // No wheel holds seconds or milliseconds, so they are dropped and the result is always a
        // whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // A NumberPicker value must lie between its min and max, so a starting year below minYear
        // becomes minYear and one above maxYear becomes maxYear.
        int year = Math.max(config.minYear, Math.min(config.maxYear, calendar.get(Calendar.YEAR)));
        calendar.set(Calendar.YEAR, year);
        yearPicker = addPicker(config.minYear, config.maxYear, year, true);
        // Calendar months count from 0, while the wheel shows 1 to 12.
        monthPicker = addPicker(1, 12, calendar.get(Calendar.MONTH) + 1, true);
        // The day wheel starts at the length of the starting month, and update resizes it when the
        // month or year changes.
        dayPicker = addPicker(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH), config.showDay);
        hourPicker = addPicker(0, 23, calendar.get(Calendar.HOUR_OF_DAY), config.showHour);
        minutePicker = addPicker(0, 59, calendar.get(Calendar.MINUTE), config.showMinute);

        // A single listener serves every wheel, so any change recomputes the whole calendar.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> update();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        dayPicker.setOnValueChangedListener(listener);
        hourPicker.setOnValueChangedListener(listener);
        minutePicker.setOnValueChangedListener(listener);
    }

    private NumberPicker addPicker(int min, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus stops the wheel's text field from taking focus and opening the
        // keyboard.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // A GONE wheel still keeps its starting value, and update copies that value into the
        // calendar like any other.
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = params.rightMargin = 8;
        addView(picker, params);
        return picker;
    }

    /**
     * Copies the wheels into the calendar; the day wheel follows the length of the chosen month.
     */
    private void update() {
        // Setting the day to 1 first keeps a month change from rolling over. For example, from day
        // 31, switching to a 30-day month would otherwise land in the following month before
        // getActualMaximum is read.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMaxValue(maxDay);
        // min keeps the day within the month: for example, day 31 with a 30-day month gives 30.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), maxDay));
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
    }

    public long getTimeInMillis() {
        // update runs here as well, so the result follows the wheels even if no change event has
        // fired.
        update();
        return calendar.getTimeInMillis();
    }
}
