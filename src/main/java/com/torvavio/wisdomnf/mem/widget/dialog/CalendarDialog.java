/*
 * Keeps the chosen range as two yyyy-MM-dd strings. Each calendar tap updates them through
 * onDayPicked, which also echoes them into the two labels. The activity hears about them only on
 * confirm, and cancel drops them.
 */
package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.TaskDataListActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Calendar;

/**
 * Date range picker of TaskDataListActivity. Taps on the calendar set the start and then the end
 * (a second tap before the start swaps them, a third starts over); confirm passes both as
 * yyyy-MM-dd to TaskDataListActivity.getSelectDate. With only a start, the range is that day.
 */
public class CalendarDialog extends Dialog {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final TaskDataListActivity activity;
    private final int layoutRes;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Both start as null. A non-null endTime marks a finished range, so the next tap starts a new
     * one.
     */
    private String startTime;
    private String endTime;

    public CalendarDialog(TaskDataListActivity activity, int layoutRes) {
        super(activity);
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        CalendarView calendarView = findViewById(R.id.calendar_view);
        calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            Calendar calendar = Calendar.getInstance();
            // clear leaves the picked day at midnight, so the Date carries none of the current
            // time of day.
            calendar.clear();
            calendar.set(year, month, dayOfMonth);
            onDayPicked(Utils.getDate(calendar.getTime(), DATE_PATTERN));
        });

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (TextUtils.isEmpty(startTime)) {
                ToastHelper.show(R.string.date_range_empty);
                return;
            }
            // When no end was tapped, the start is sent as both ends, giving a one-day range.
            activity.getSelectDate(startTime, TextUtils.isEmpty(endTime) ? startTime : endTime);
            dismiss();
        });
    }

    private void onDayPicked(String day) {
        // For example, taps on the 10th, the 4th and then the 12th give start 10 and no end, then
        // start 4 and end 10, and finally start 12 with the end cleared.
        if (startTime == null || endTime != null) {
            startTime = day;
            endTime = null;
        } else if (day.compareTo(startTime) < 0) {
            // yyyy-MM-dd strings sort like the dates they hold.
            endTime = startTime;
            startTime = day;
        } else {
            endTime = day;
        }
        // When a new range begins, setText(null) empties the end label.
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
    }
}
