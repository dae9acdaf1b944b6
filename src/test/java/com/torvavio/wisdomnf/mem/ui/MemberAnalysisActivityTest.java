/*
 * Seeds member joins and online sessions for store 1001, opens the member analysis screen, and
 * picks date ranges through the day picker. It checks the new/lost line chart, the visit pie
 * chart, and the toasts that refuse bad ranges while leaving the charts unchanged.
 */
package com.torvavio.wisdomnf.mem.ui;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.torvavio.wisdomnf.mem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.State;

import static org.junit.Assert.assertEquals;

public class MemberAnalysisActivityTest extends AnalysisTestBase {

    @Test
    public void newAndLostMembersAndVisitsInTheRangeWithItsChecks() {
        signInToEmptyStore();
        // One hour in milliseconds; each session runs from noon to two in the afternoon of its
        // day.
        long hour = 3600_000L;
        member("1001", "M1", 1, day(-10) + 12 * hour);
        member("1001", "M2", 1, day(-45) + 12 * hour); // no visit since: lost 30 days later
        member("1001", "M3", 1, System.currentTimeMillis() - 1000);
        online("1001", "M1", 1, "Normal", "Hall", day(-10) + 12 * hour, day(-10) + 14 * hour);
        // Of the temporary sessions only T3, fifty days back, lies outside a range starting forty
        // days back, so the pie's second slice counts four.
        online("1001", "T1", 0, "Temporary", "Hall", day(-2) + 12 * hour, day(-2) + 14 * hour);
        online("1001", "T2", 0, "Temporary", "Hall", day(-1) + 12 * hour, day(-1) + 14 * hour);
        online("1001", "T3", 0, "Temporary", "Hall", day(-50) + 12 * hour, day(-50) + 14 * hour);
        online("1001", "T5", 0, "Temporary", "Hall", day(-40) + 12 * hour, day(-40) + 14 * hour); // on the picked start day
        online("1001", "T4", 0, "Temporary", "Hall", System.currentTimeMillis() - 5000, 0);

        MemberAnalysisActivity activity = Robolectric.buildActivity(MemberAnalysisActivity.class).setup().get();
        LineChart line = activity.findViewById(R.id.lineChart);
        PieChart pie = activity.findViewById(R.id.pc);
        waitFor(() -> line.getData() != null && pie.getData() != null); // this month so far
        tap(activity.findViewById(R.id.tv_start_time));
        pickDay(day(-40));
        assertEquals(State.format(day(-40), "yyyy-MM-dd"), text(activity, R.id.tv_start_time));
        // From day -40 through today is 41 days with one chart point per day, so day -n sits at
        // index 40 - n.
        waitFor(() -> line.getData() != null && line.getData().getDataSetByIndex(0).getEntryCount() == 41
                && pie.getData() != null && pie.getData().getDataSet().getEntryForIndex(1).getY() == 4f);
        LineData data = line.getData();
        assertEquals(1f, data.getDataSetByIndex(0).getEntryForIndex(30).getY(), 0f); // new: M1, ten days ago
        assertEquals(1f, data.getDataSetByIndex(0).getEntryForIndex(40).getY(), 0f); // new: M3, today
        // M2 joined at day -45 and is lost thirty days later, at day -15, which is index 40 - 15 =
        // 25.
        assertEquals(1f, data.getDataSetByIndex(1).getEntryForIndex(25).getY(), 0f); // lost: M2, fifteen days ago
        assertEquals(1f, pie.getData().getDataSet().getEntryForIndex(0).getY(), 0f); // member visits

        // over 90 days, then a start after the end: refused with a tip, the charts stay
        tap(activity.findViewById(R.id.tv_start_time));
        // A start at day -100 with the end still today spans over 90 days and is refused.
        pickDay(day(-100));
        waitForToast(activity.getString(R.string.member_6));
        tap(activity.findViewById(R.id.tv_end_time));
        // The refused start leaves day -40 in place, so an end at day -120 comes before the start.
        pickDay(day(-120));
        waitForToast(activity.getString(R.string.member_7));
        assertEquals(41, line.getData().getDataSetByIndex(0).getEntryCount());

        // one day: a single point
        tap(activity.findViewById(R.id.tv_start_time));
        // Start and end both on day -10 give a single point, holding M1's join.
        pickDay(day(-10));
        tap(activity.findViewById(R.id.tv_end_time));
        pickDay(day(-10));
        waitFor(() -> line.getData().getDataSetByIndex(0).getEntryCount() == 1);
        assertEquals(1f, line.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }
}
