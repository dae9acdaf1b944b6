/*
 * Tests BusinessAnalysisActivity's shift and day line chart against records the test places on the
 * server. twoShiftsLastMonth seeds two shifts on the third of last month, and the test then moves
 * the month picker there, taps chart points and switches to the day view. Money is seeded in cents
 * and shown in yuan with two decimals, so 20000 shows as "200.00". Other tests open a shift
 * straight from the messages, call LineChartUtil2 directly, and replace a server route to check
 * that empty data clears the chart.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.util.LineChartUtil2;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class BusinessAnalysisActivityTest extends AnalysisTestBase {
    /**
     * One hour in milliseconds, used to place shift and record times within a day.
     */
    private static final long HOUR = 3600_000L;

    /** Two shifts on the third of last month; returns its midnight. */
    private long twoShiftsLastMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(State.startOfMonth(System.currentTimeMillis()));
        c.add(Calendar.MONTH, -1);
        // Start of last month plus 48 hours, e.g. midnight of the 1st plus two days is midnight of
        // the 3rd.
        long third = c.getTimeInMillis() + 2 * 24 * HOUR;
        // Shift 21 runs 08:00 to 16:00 and shift 22 runs 16:00 to midnight. Each took over 500.00
        // and they handed over 300.00 and 100.00.
        duty(21, "1001", "Dave Cash", third + 8 * HOUR, third + 16 * HOUR, 50000, 30000);
        duty(22, "1001", "Bob Store", third + 16 * HOUR, third + 24 * HOUR, 50000, 10000);
        // Shift 21 takes 200.00 in recharge, 15.00 in goods and 5.00 other, 220.00 in all. Shift
        // 22 takes 80.00 minus a 20.00 refund, 60.00 in all. The month total is therefore 280.00.
        revenue("1001", third + 9 * HOUR, 20000, 1, 1, "M1", 21, "memRecharge");
        revenue("1001", third + 10 * HOUR, 1500, 0, 1, "M1", 21, "commodity");
        revenue("1001", third + 11 * HOUR, 500, 2, 0, "", 21, "other");
        revenue("1001", third + 17 * HOUR, 8000, 1, 0, "T1", 22, "interimRecharge");
        revenue("1001", third + 18 * HOUR, -2000, 1, 0, "T1", 22, "interimRefund");
        // Two hours of seat time by member M1 in the "Hall" area during shift 21.
        online("1001", "M1", 2, "Gold", "Hall", third + 9 * HOUR, third + 11 * HOUR);
        // The member created at 20:00 falls in shift 22 and is the month's one new member.
        member("1001", "M2", 1, third + 20 * HOUR);
        return third;
    }

    @Test
    public void shiftsAndDaysOfAMonthAndThePointTapped() {
        signInToEmptyStore();
        long third = twoShiftsLastMonth();
        BusinessAnalysisActivity activity = Robolectric.buildActivity(BusinessAnalysisActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.chart1);
        // this month has no shift: no chart, no figures
        waitFor(() -> activity.getString(R.string.no_date).equals(chart.getNoDataText()));
        assertNull(chart.getData());
        assertEquals("--", text(activity, R.id.tv_account_number));

        ((View) activity.findViewById(R.id.tv_date).getParent()).performClick();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(third);
        // Calendar.MONTH is zero-based and goes to the month wheel as it is; there are two wheels,
        // year and month.
        pick(last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        // the last shift is shown at once
        waitFor(() -> "Bob Store".equals(text(activity, R.id.tv_name)));
        // 280.00 is the month's turnover and 1 is its new member count, shown while the last shift
        // is selected.
        assertEquals("280.00", text(activity, R.id.tv_account_number));
        assertEquals("1", text(activity, R.id.tv_increase_number));
        assertEquals(3, chart.getData().getDataSetCount());
        // The first series has one point per shift: 220 for shift 21 and 60 for shift 22.
        assertEquals(2, chart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(220f, chart.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(60f, chart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0.001f);
        assertEquals("22", text(activity, R.id.tv_num));
        assertEquals(State.format(third + 16 * HOUR, "yyyy-MM-dd HH:mm"), text(activity, R.id.tv_1));
        // The last shift's 80.00 recharge and -20.00 refund are shown separately.
        assertEquals("80.00", text(activity, R.id.tv_income_01));
        assertEquals("-20.00", text(activity, R.id.tv_income_02));

        // the first shift's point
        chart.highlightValue(0, 0);
        waitFor(() -> "Dave Cash".equals(text(activity, R.id.tv_name)));
        assertEquals("500.00", text(activity, R.id.tv_3));     // left from the shift before
        assertEquals("200.00", text(activity, R.id.tv_4));     // income less goods and other
        // 500.00 carried over plus 220.00 income gives 720.00 to hand over; less 300.00 handed
        // over leaves 420.00.
        assertEquals("720.00", text(activity, R.id.tv_7));     // to hand over
        assertEquals("300.00", text(activity, R.id.tv_8));     // handed over
        assertEquals("420.00", text(activity, R.id.tv_9));     // left
        assertEquals("200.00", text(activity, R.id.tv_income_04));
        assertEquals("5.00", text(activity, R.id.tv_income_10));
        assertEquals("15.00", text(activity, R.id.tv_income_11));
        assertEquals("220.00", text(activity, R.id.tv_income_09));
        assertEquals("15.00", text(activity, R.id.tv_goods_04));
        assertEquals("9.00", text(activity, R.id.tv_count_down_2)); // members' seat time: 2 h at 4.50
        LinearLayout areas = activity.findViewById(R.id.ll_client);
        assertEquals(2, areas.getChildCount());
        assertEquals("Hall", ((TextView) areas.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("9.00", ((TextView) areas.getChildAt(0).findViewById(R.id.tv_client)).getText().toString());

        // by day: every day of the month, the last one (no takings) shown at once; the third's point
        // gives that day's figures
        activity.findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> chart.getData().getDataSetByIndex(0).getEntryCount() == last.getActualMaximum(Calendar.DAY_OF_MONTH)
                && "0.00".equals(text(activity, R.id.tv_income_09)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shift).getVisibility());
        // x 2 is the third day, whose figures are the two shifts' 280.00 and its one new member.
        chart.highlightValue(2, 0);
        waitFor(() -> "280.00".equals(text(activity, R.id.tv_income_09)));
        assertEquals("1", text(activity, R.id.tv_count_down_6));
    }

    @Test
    public void aShiftReportFromTheMessages() {
        signInToEmptyStore();
        twoShiftsLastMonth();
        // Coming from the message list with a duty id and bar id opens that shift directly, under
        // a different title and without the shift header.
        Intent intent = new Intent().putExtra("fromMessageList", true).putExtra("dutyId", 21).putExtra("barId", 1001);
        BusinessAnalysisActivity activity = Robolectric.buildActivity(BusinessAnalysisActivity.class, intent).setup().get();
        waitFor(() -> "Dave Cash".equals(text(activity, R.id.tv_name)));
        assertEquals(activity.getString(R.string.activity_business_analysis_1), activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_shift_head).getVisibility());
        assertEquals("220.00", text(activity, R.id.tv_income_09));
    }

    @Test
    public void theThreeSeriesChartEmptiesWithoutTurnover() {
        // Built without setup, since only a context is needed for LineChartUtil2.
        BusinessAnalysisActivity activity = Robolectric.buildActivity(BusinessAnalysisActivity.class).get();
        LineChart chart = new LineChart(activity);
        ConsumeModel day = new ConsumeModel();
        day.setDate("20240103");
        day.setValue(1500);
        List<ConsumeModel> days = Collections.singletonList(day);
        LineChartUtil2.showLineChart(activity, chart, days, days, days);
        // Series index 1 carries the second list, and 1500 is plotted unscaled.
        assertEquals(1500f, chart.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);
        // A null second series clears the chart's data, and so does an empty one even after a
        // chart was drawn.
        LineChartUtil2.showLineChart(activity, chart, days, null, days);
        assertNull(chart.getData());
        LineChartUtil2.showLineChart(activity, chart, days, days, days);
        LineChartUtil2.showLineChart(activity, chart, days, new ArrayList<>(), days);
        assertNull(chart.getData());
    }

    @Test
    public void anEmptySeriesClearsTheChartDrawnBefore() {
        signInToEmptyStore();
        long now = System.currentTimeMillis();
        // A shift that began at the start of this month and is still going, so the screen has
        // something to draw at once.
        duty(21, "1001", "Dave Cash", State.startOfMonth(now), now, 0, 0);
        BusinessAnalysisActivity activity = Robolectric.buildActivity(BusinessAnalysisActivity.class).setup().get();
        LineChart chart = activity.findViewById(R.id.chart1);
        waitFor(() -> "Dave Cash".equals(text(activity, R.id.tv_name)) && chart.getData() != null);
        // Replaces the route so the day view's line data comes back as an empty list.
        server.post("statistics/findCustomVO", c -> new JSONObject().fluentPut("listBrokenLineVO", new JSONArray()));
        activity.findViewById(R.id.tv_right_title).performClick();
        waitFor(() -> chart.getData() == null);
        assertEquals("--", text(activity, R.id.tv_name));
        // Highlighting a point on the cleared chart must not throw.
        chart.highlightValue(0, 0);
    }
}
