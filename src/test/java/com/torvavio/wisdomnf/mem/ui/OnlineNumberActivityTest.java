/*
 * Tests the seat-use screen and the keep-rate screen, each seeded through the test server and read
 * once its load lands. The first test closes OnlineNumberActivity while findOnline is still
 * answering, then keeps the test running past the answer. The second counts seats by level and by
 * zone from open sessions, and the third reads the daily, weekly and monthly keep-rate charts.
 * rowText reads one row of a RecyclerView and needs that row already bound, so callers wait for
 * the view holders first.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.server.State;

import static org.junit.Assert.assertEquals;

/**
 * The two screens behind the home tab's figures: the seats in use (OnlineNumberActivity) and the
 * members' keep rates (KeepAnalysisDetailActivity).
 */
public class OnlineNumberActivityTest extends AnalysisTestBase {

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and this line
     * would then throw.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void leavingBeforeTheSeatsArriveIsNoCrash() {
        signInToEmptyStore();
        // Held in an array so the server handler's lambda can set the flag.
        boolean[] answered = {false};
        server.post("statistics/findOnline", c -> {
            Thread.sleep(300);
            answered[0] = true;
            return new JSONObject();
        });
        // The activity goes all the way to destroy before the 300 ms answer comes back.
        Robolectric.buildActivity(OnlineNumberActivity.class).setup().pause().stop().destroy();
        waitFor(() -> answered[0]);
        // Another half second lets the late answer reach the destroyed activity; the test passes
        // if nothing throws.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void seatsInUseByLevelAndZone() {
        signInToEmptyStore();
        long now = System.currentTimeMillis();
        // An end of 0 marks a session that is still open.
        online("1001", "M1", 2, "Gold", "Hall", now - 9000, 0);
        online("1001", "M2", 2, "Gold", "VIP room", now - 9000, 0);
        online("1001", "M3", 1, "Normal", "Hall", now - 9000, 0);
        online("1001", "T1", 0, "Temporary", "Hall", now - 9000, 0);
        // M4 has ended and M5 is at store 1002, so only four seats count for 1001, and 4 of 52 is
        // 7.69%.
        online("1001", "M4", 1, "Normal", "Hall", now - 9000, now - 1000);
        online("1002", "M5", 1, "Normal", "Hall", now - 9000, 0);

        OnlineNumberActivity activity = Robolectric.buildActivity(OnlineNumberActivity.class).setup().get();
        waitFor(() -> text(activity, R.id.tv_zone).startsWith("(4/52"));
        assertEquals("(4/52,\t7.69%)", text(activity, R.id.tv_zone));
        RecyclerView levels = activity.findViewById(R.id.rv_level), zones = activity.findViewById(R.id.rv_zone);
        waitFor(() -> levels.findViewHolderForAdapterPosition(2) != null && zones.findViewHolderForAdapterPosition(1) != null);
        // Shares of the four seats: Temporary 1, Normal 1 and Gold 2 give 25%, 25% and 50%, in
        // this row order.
        String[][] levelRows = {{"Temporary", "1", "25.00%"}, {"Normal", "1", "25.00%"}, {"Gold", "2", "50.00%"}};
        for (int i = 0; i < 3; i++) {
            assertEquals(levelRows[i][0], rowText(levels, i, R.id.tv_level));
            assertEquals(levelRows[i][1], rowText(levels, i, R.id.tv_num));
            assertEquals(levelRows[i][2], rowText(levels, i, R.id.tv_percent));
        }
        // Exactly three rows, so the ended session and the other store's session add no level.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) levels.getAdapter()).getData().size());
        // Hall has M1, M3 and T1, so 3 of 40 is 7.50%; VIP room has M2, so 1 of 12 is 8.33%.
        String[][] zoneRows = {{"Hall", "3/40", "7.50%"}, {"VIP room", "1/12", "8.33%"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(zoneRows[i][0], rowText(zones, i, R.id.tv_type));
            assertEquals(zoneRows[i][1], rowText(zones, i, R.id.tv_num));
            assertEquals(zoneRows[i][2], rowText(zones, i, R.id.tv_percent));
        }
    }

    @Test
    public void keepRatesOfDaysWeeksAndMonths() {
        signInToEmptyStore();
        // Today's start less three hours is 21:00 yesterday.
        long now = System.currentTimeMillis(), today = State.startOfDay(now), yesterday = today - 3 * 3600_000L;
        online("1001", "M1", 1, "Normal", "Hall", yesterday, yesterday + 1000);
        online("1001", "M2", 1, "Normal", "Hall", yesterday, yesterday + 1000);
        online("1001", "M1", 1, "Normal", "Hall", now - 1000, 0);

        KeepAnalysisDetailActivity activity = Robolectric.buildActivity(KeepAnalysisDetailActivity.class).setup().get();
        LineChart days = activity.findViewById(R.id.lineChart1);
        waitFor(() -> days.getData() != null);
        assertEquals(7, days.getData().getDataSetByIndex(0).getEntryCount());
        // today: one of yesterday's two members came back
        assertEquals(0.5f, days.getData().getDataSetByIndex(0).getEntryForIndex(6).getY(), 0.0001f);
        // No one was online the day before yesterday, so yesterday's rate is 0.
        assertEquals(0f, days.getData().getDataSetByIndex(0).getEntryForIndex(5).getY(), 0.0001f);
        // Index 6, the last of seven, is labelled with today's date.
        assertEquals(State.format(today, "MM-dd"), days.getXAxis().getValueFormatter().getFormattedValue(6, null));
        // The week and month charts have six entries each.
        assertEquals(6, ((LineChart) activity.findViewById(R.id.lineChart2)).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(6, ((LineChart) activity.findViewById(R.id.lineChart3)).getData().getDataSetByIndex(0).getEntryCount());
    }
}
