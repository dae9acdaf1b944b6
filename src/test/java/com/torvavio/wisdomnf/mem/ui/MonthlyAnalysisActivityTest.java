/*
 * Tests the monthly analysis screen against the test server. It seeds takings and seat sessions
 * for store 1001, opens MonthlyAnalysisActivity, and waits for its income and seat-use line charts
 * to fill. The first test checks the current month, then picks last month through the date row and
 * checks both charts day by day and the web page loaded below them. The second checks that high
 * takings on every day still leave the income axis starting at zero. Amounts are sent in
 * hundredths and charted in whole units, so 500 shows as 5.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MonthlyAnalysisActivityTest extends AnalysisTestBase {

    @Test
    public void takingsAndSeatUseOfTheMonthPicked() {
        signInToEmptyStore();
        long now = System.currentTimeMillis(), month = State.startOfMonth(now), hour = 3600_000L;
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(month);
        last.add(Calendar.MONTH, -1);
        // Start of last month plus two days and ten hours is the third day at 10:00, which is
        // chart index 2.
        long third = last.getTimeInMillis() + 2 * 24 * hour + 10 * hour;
        revenue("1001", third, 12345, 1, 1, "M1", 0, "memRecharge");
        revenue("1001", third + hour, -345, 1, 0, "T1", 0, "interimRefund");
        online("1001", "M1", 1, "Normal", "Hall", third, third + 26 * hour); // 52 seats: 26 of 1248 hours that day
        // One second before now, so today shows 5 on the current month's chart without the entry
        // falling in the future.
        revenue("1001", now - 1000, 500, 0, 0, "M1", 0, "commodity");

        MonthlyAnalysisActivity activity = Robolectric.buildActivity(MonthlyAnalysisActivity.class).setup().get();
        LineChart income = activity.findViewById(R.id.lineChart), rate = activity.findViewById(R.id.lineChart2);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        waitFor(() -> income.getData() != null && rate.getData() != null);
        assertEquals(State.format(now, "yyyy-MM"), text(activity, R.id.tv_date));
        // The current month charts only the days up to today, one entry each.
        assertEquals(today, income.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(5f, income.getData().getDataSetByIndex(0).getEntryForIndex(today - 1).getY(), 0.001f);

        // last month: every day of it, the third with its takings and seat use
        ((View) activity.findViewById(R.id.tv_date).getParent()).performClick();
        pick(last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        int days = last.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Waiting on the values and not only the counts keeps the asserts from reading the current
        // month's data while the picked month loads.
        waitFor(() -> income.getData().getDataSetByIndex(0).getEntryCount() == days
                && income.getData().getDataSetByIndex(0).getEntryForIndex(2).getY() > 100
                && rate.getData().getDataSetByIndex(0).getEntryCount() == days
                && rate.getData().getDataSetByIndex(0).getEntryForIndex(2).getY() > 0);
        assertEquals(State.format(last.getTimeInMillis(), "yyyy-MM"), text(activity, R.id.tv_date));
        // 12345 - 345 = 12000 hundredths, charted as 120; the fourth day has no takings.
        assertEquals(120f, income.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.001f);
        assertEquals(0f, income.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0.001f);
        // The session runs from 10:00 on the third to 12:00 on the fourth, so index 2 gets 14
        // hours and index 3 gets 12, each over the day's 1248 seat hours.
        assertEquals(14 / 1248f, rate.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0.0001f);
        assertEquals(12 / 1248f, rate.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0.0001f);

        // the page below shows the same store and month
        Uri page = Uri.parse(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page.getPath().endsWith("masterj_web/page/member_analysis.html"));
        assertEquals("1001", page.getQueryParameter("storeid"));
        // startTime is the start of the picked month in milliseconds.
        assertEquals(String.valueOf(last.getTimeInMillis()), page.getQueryParameter("startTime"));
    }

    @Test
    public void takingsOnEveryDayKeepTheLowestOnTheChart() {
        signInToEmptyStore();
        long now = System.currentTimeMillis(), month = State.startOfMonth(now);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        for (int d = 0; d < today; d++) {
            // Each day gets 50000 at 10:00; Math.min pulls today's entry back before now when
            // 10:00 is still ahead.
            revenue("1001", Math.min(month + d * 24 * 3600_000L + 10 * 3600_000L, now - 1000), 50000, 0, 0, "M1", 0, "commodity");
        }
        LineChart income = Robolectric.buildActivity(MonthlyAnalysisActivity.class).setup().get().findViewById(R.id.lineChart);
        waitFor(() -> income.getData() != null);
        assertEquals(500f, income.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        // Every value is 500, yet the left axis still starts from 0 and not at the lowest value.
        assertEquals(0f, income.getAxisLeft().getAxisMinimum(), 0.001f);
    }
}
