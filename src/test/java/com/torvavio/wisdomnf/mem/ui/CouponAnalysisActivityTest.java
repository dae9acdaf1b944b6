/*
 * Drives the coupon analysis screen against a store seeded with goods sales. It checks the
 * first-run guide, the goods ranking, the chart legend and bars, the per-day rank dialog, the
 * date-range checks, and that the guide is shown only once. Sales are seeded before the activity
 * is built because the screen loads its data during setup. The single test then walks the screen
 * in order, and each step relies on the state the step before left behind, such as the guide
 * already closed or the range already moved. Each assertion first waits on a view condition,
 * because the data arrives after setup returns.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.BarChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.widget.dialog.CouponAnalysisRankDialog;
import com.torvavio.wisdomnf.mem.widget.dialog.GuideDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CouponAnalysisActivityTest extends AnalysisTestBase {

    /**
     * Reads the text of one view in the row bound at an adapter position. It fails with a
     * NullPointerException when that row has no holder yet, which is why callers first wait for
     * the last row to be bound.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsSoldInTheRangeWithTheDaysRankingAndTheChecks() {
        signInToEmptyStore();
        long now = System.currentTimeMillis();
        // Only store 1001's sales from the last few seconds fall in the default range. Store
        // 1002's Cola and the sale from forty days back are both left out of the ranking below.
        goodsSale("1001", "Cola", 3, 1200, now - 4000);
        goodsSale("1001", "Green tea", 2, 700, now - 3000);
        goodsSale("1001", "Instant noodles", 1, 800, now - 2000);
        goodsSale("1001", "Potato chips", 1, 600, now - 1000);
        goodsSale("1002", "Cola", 5, 2000, now - 1000);
        // This sale only shows once the start moves to 45 days back, which is when the goods list
        // grows to 5 entries.
        goodsSale("1001", "Sausage", 1, 300, day(-40));

        CouponAnalysisActivity activity = Robolectric.buildActivity(CouponAnalysisActivity.class).setup().get();
        // the guide first, until it is closed
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        ((ViewGroup) guide.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(guide.isShowing());
        // The stored false flag is what keeps a second screen from showing the guide again at the
        // end of the test.
        waitFor(() -> !PreferenceUtil.getBoolean("isGuide", true));

        RecyclerView goods = activity.findViewById(R.id.rv_list);
        BarChart bars = activity.findViewById(R.id.bc);
        // Waiting for the holder at position 3 makes sure all four rows are bound before rowText
        // reads them.
        waitFor(() -> bars.getData() != null && goods.findViewHolderForAdapterPosition(3) != null);
        // The shares are counts over the day's 7 units: 3/7 = 42.86%, 2/7 = 28.57% and 1/7 =
        // 14.29%.
        String[][] rows = {{"Cola", "3", "42.86%"}, {"Green tea", "2", "28.57%"}, {"Instant noodles", "1", "14.29%"},
                {"Potato chips", "1", "14.29%"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], rowText(goods, i, R.id.tv_level));
            assertEquals(rows[i][1], rowText(goods, i, R.id.tv_num));
            assertEquals(rows[i][2], rowText(goods, i, R.id.tv_percent));
        }
        // legend: the top three by takings and the rest, the last first
        assertEquals("Others", text(activity, R.id.tv_1));
        assertEquals("Green tea", text(activity, R.id.tv_2));
        assertEquals("Instant noodles", text(activity, R.id.tv_3));
        assertEquals("Cola", text(activity, R.id.tv_4));
        // The bar's x and its data set index are both day of month minus one, so the 1st of the
        // month is 0.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1;
        // 33 is (1200 + 700 + 800 + 600) / 100 from store 1001. Store 1002's 2000 would have made
        // it 53.
        assertEquals(33f, bars.getData().getDataSetByIndex(today).getEntryForXValue(today, Float.NaN).getY(), 0.001f);

        // today's bar: the day's goods by takings
        bars.highlightValue(today, today);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponAnalysisRankDialog);
        Dialog rank = ShadowDialog.getLatestDialog();
        RecyclerView ranking = rank.findViewById(R.id.rv_list);
        waitFor(() -> ranking.findViewHolderForAdapterPosition(3) != null);
        // Cola leads with 1200 / 100 = 12.00, and Potato chips, with the smallest takings of 600,
        // ranks fourth.
        assertEquals(4, ranking.getAdapter().getItemCount());
        assertEquals("Cola", rowText(ranking, 0, R.id.tv_name));
        assertEquals("12.00", rowText(ranking, 0, R.id.tv_total));
        assertEquals("Potato chips", rowText(ranking, 3, R.id.tv_name));
        assertEquals("4", rowText(ranking, 3, R.id.tv_ranking));
        rank.findViewById(R.id.iv_close).performClick();
        assertFalse(rank.isShowing());

        // an earlier range: the sale forty days ago; then one without sales: no bars, no legend, no goods
        tap(activity.findViewById(R.id.tv_start_time));
        pickDay(day(-45));
        waitFor(() -> ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().size() == 5);
        // one bar a day, each in its own data set
        assertEquals(bars.getData().getDataSetCount(), bars.getData().getEntryCount());
        tap(activity.findViewById(R.id.tv_end_time));
        // A range from 45 to 42 days back holds no sale, since the only older sale is 40 days
        // back, so the chart data becomes null.
        pickDay(day(-42));
        waitFor(() -> bars.getData() == null);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_legend).getVisibility());
        assertTrue(((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().isEmpty());

        // over 90 days, and a start after the end
        tap(activity.findViewById(R.id.tv_start_time));
        // A start 140 days back against an end 42 days back spans 98 days, which is over the
        // limit.
        pickDay(day(-140));
        waitForToast(activity.getString(R.string.member_6));
        tap(activity.findViewById(R.id.tv_start_time));
        // A start 41 days back is after the end 42 days back.
        pickDay(day(-41));
        waitForToast(activity.getString(R.string.member_7));

        // the guide does not come back
        int shown = ShadowDialog.getShownDialogs().size();
        // No new dialog is counted because the guide flag was stored as false above.
        Robolectric.buildActivity(CouponAnalysisActivity.class).setup();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
