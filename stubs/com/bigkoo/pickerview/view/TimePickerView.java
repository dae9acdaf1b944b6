// Stand-in for Android-PickerView's TimePickerView: a wheel for each field the type array turns on (year,
// month, day, hour, minute, second), starting at setDate (default now) and kept within setRangDate;
// returnData() (the submit button) calls the app's OnTimeSelectListener with the chosen date, whose hidden
// fields keep the start date's values. Tests: setDate(calendar) then returnData(), or show() and click the
// submit text in the dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar selected = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        start = copy(pickerOptions.startDate);
        if (pickerOptions.startDate == null) {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        end = copy(pickerOptions.endDate);
        if (pickerOptions.endDate == null) {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (pickerOptions.date != null) {
            selected.setTimeInMillis(pickerOptions.date.getTimeInMillis());
        }
        clamp();
    }

    private static Calendar copy(Calendar calendar) {
        Calendar c = Calendar.getInstance();
        if (calendar != null) {
            c.setTimeInMillis(calendar.getTimeInMillis());
        }
        return c;
    }

    /** Moves the wheels to this date (kept within the range). */
    public void setDate(Calendar date) {
        selected.setTimeInMillis(date.getTimeInMillis());
        clamp();
        syncWheels();
    }

    /** The date the wheels show. */
    public Calendar getSelectedDate() {
        return copy(selected);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // This stub always passes null as the second argument, unlike Android-PickerView,
            // whose returnData passes the view that was clicked to onTimeSelect.
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), null);
        }
    }

    private void clamp() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    @Override
    protected View createContentView(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        String[] labels = {mPickerOptions.labelYear, mPickerOptions.labelMonth, mPickerOptions.labelDay,
                mPickerOptions.labelHours, mPickerOptions.labelMinutes, mPickerOptions.labelSeconds};
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < 6; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            final int index = i;
            final String label = labels[i] == null ? "" : labels[i];
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(mPickerOptions.textSizeContent * context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setFormatter(value -> (index == 1 ? value + 1 : value) + label);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        syncWheels();
        return row;
    }

    private void onWheelChanged(int index, int value) {
        int field = FIELDS[index];
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month (31 March -> 30 April).
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
        clamp();
        syncWheels();
    }

    private void syncWheels() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int min;
            int max;
            if (field == Calendar.YEAR) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                min = selected.getActualMinimum(field);
                max = selected.getActualMaximum(field);
            }
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(selected.get(field));
        }
    }
}
