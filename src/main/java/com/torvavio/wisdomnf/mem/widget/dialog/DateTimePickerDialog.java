package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A DateTimePicker in a dialog. Confirm hands the picked time to the OnDateTimeSetListener; cancel
 * just closes.
 */
public class DateTimePickerDialog extends AlertDialog {

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(AlertDialog dialog, long timestamp);
    }

    private final DateTimePicker picker;
    private OnDateTimeSetListener onDateTimeSetListener;

    public DateTimePickerDialog(Context context, long timeInMillis, DateTimePicker.DateConfig config) {
        super(context);
        picker = new DateTimePicker(context, timeInMillis, config);
        setView(picker);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> {
            if (onDateTimeSetListener != null) {
                onDateTimeSetListener.OnDateTimeSet(this, picker.getTimeInMillis());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(R.string.cancel), (dialog, which) -> dismiss());
    }

    public void setOnDateTimeSetListener(OnDateTimeSetListener onDateTimeSetListener) {
        this.onDateTimeSetListener = onDateTimeSetListener;
    }

    /**
     * Opens a date picker (year, month, day) on the date shown in textView, read with pattern, or
     * on today when it holds none; the picked date is shown in textView with the same pattern.
     */
    public static void showDatePicker(Context context, TextView textView, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        long time = System.currentTimeMillis();
        try {
            time = format.parse(textView.getText().toString()).getTime();
        } catch (ParseException e) {
            // Nothing shown yet: start on today.
        }
        DateTimePicker.DateConfig config = new DateTimePicker.DateConfig();
        config.setShowHour(false);
        config.setShowMinute(false);
        DateTimePickerDialog dialog = new DateTimePickerDialog(context, time, config);
        dialog.setOnDateTimeSetListener((d, timestamp) -> textView.setText(format.format(timestamp)));
        dialog.show();
    }
}
