/*
 * Drives the member ranking screen against the test's server. Seeded spending and recharge records
 * for this month and the previous one are read back page by page, switching between them with the
 * two buttons and the month picker. A refused page request is shown to be asked again, not
 * skipped, when the load-more footer is tapped.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.RankTopInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ApiError;

import standin.server.State;
import standin.server.StatisticsRecords;

import static org.junit.Assert.assertEquals;

public class RankTopListActivityTest extends AnalysisTestBase {

    @SuppressWarnings("unchecked")
    private static List<RankTopInfo> rows(RecyclerView list) {
        return ((BaseQuickAdapter<RankTopInfo, ?>) list.getAdapter()).getData();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row not yet laid out, so callers wait for
     * a holder before using this.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void membersRankedBySpendingAndRechargePagedByMonth() {
        signInToEmptyStore();
        // month is the start of the current month; every member is dated 90 days (90 × 86,400,000
        // ms) before it, earlier than any record below.
        long now = System.currentTimeMillis(), month = State.startOfMonth(now);
        for (int i = 1; i <= 12; i++) {
            String card = String.format("M%02d", i);
            member("1001", card, 1, month - 90 * 86_400_000L);
            // Member Mi spends i × 100 at i seconds into the month, so M12 leads with 1200 and M01
            // trails with 100.
            revenue("1001", month + i * 1000, i * 100, 0, 1, card, 0, "commodity");
        }
        // The name is written while holding the state's monitor, so it does not interleave with
        // other code locking the same object.
        synchronized (server.state()) {
            StatisticsRecords.of(server.state()).memberNames.put("M12", "Li Wei");
        }
        // M01's 50000 is a recharge, so it counts only toward the recharge ranking; M05's 7000
        // falls one day before the month, so it counts only in last month's spending.
        revenue("1001", month + 500, 50000, 1, 1, "M01", 0, "memRecharge");
        revenue("1001", month - 86_400_000L, 7000, 0, 1, "M05", 0, "commodity");

        RankTopListActivity activity = Robolectric.buildActivity(RankTopListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals(State.format(now, "yyyy-MM"), text(activity, R.id.tv_date));
        // spending (the left button): the first page of ten, the rest when scrolled to the end
        waitFor(() -> rows(list).size() == 10 && list.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Li Wei", ((TextView) row(list, 0, R.id.tv_name)).getText().toString());
        assertEquals("M12", ((TextView) row(list, 0, R.id.tv_card_id)).getText().toString());
        // 1200 is shown as 12.00, divided by 100 with two decimals, while getMoney below keeps the
        // raw amount.
        assertEquals("12.00", ((TextView) row(list, 0, R.id.tv_money)).getText().toString());
        // The top row shows a rank image instead of a number; row 3 prints its rank as the text 4.
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_ranking).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.tv_ranking).getVisibility());
        assertEquals("4", ((TextView) row(list, 3, R.id.tv_ranking)).getText().toString());
        // Scrolling to the footer asks for the next page, which brings in the last two members.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> rows(list).size() == 12);
        assertEquals("M01", rows(list).get(11).getCardId());

        // recharge (the right button)
        activity.findViewById(R.id.rb_right).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals("M01", rows(list).get(0).getCardId());
        assertEquals(50000, rows(list).get(0).getMoney());

        // last month: no recharge, one member's spending
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(month - 86_400_000L);
        activity.findViewById(R.id.rl_date).performClick();
        pick(last.get(Calendar.YEAR), last.get(Calendar.MONTH));
        assertEquals(State.format(last.getTimeInMillis(), "yyyy-MM"), text(activity, R.id.tv_date));
        // With no recharge last month the adapter holds no data and position 0 is its empty view.
        waitFor(() -> rows(list).isEmpty() && list.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        activity.findViewById(R.id.rb_left).performClick();
        waitFor(() -> rows(list).size() == 1);
        assertEquals("M05", rows(list).get(0).getCardId());
        assertEquals(7000, rows(list).get(0).getMoney());
    }

    @Test
    public void aPageThatFailsIsAskedAgainOnRetry() {
        signInToEmptyStore();
        // Page 2 is refused once: the first request for it removes the entry and throws, so any
        // later request for it succeeds.
        List<Integer> refused = new CopyOnWriteArrayList<>(Collections.singletonList(2));
        server.post("statistics/memberRanking", c -> {
            int page = c.integer("pageNo", 0);
            // The cast selects remove(Object); remove(int) would treat the page number as an
            // index.
            if (refused.remove((Integer) page)) throw new ApiError(80011, "busy");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < 10; i++) rows.add(new JSONObject().fluentPut("cardId", "P" + page + "-" + i));
            return new JSONObject().fluentPut("list", rows);
        });
        RankTopListActivity activity = Robolectric.buildActivity(RankTopListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> rows(list).size() == 10);
        list.scrollToPosition(10);
        // Position 10 is the load-more footer, which shows the failed state after page 2 is
        // refused; tapping it asks again.
        waitFor(() -> adapter.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL && list.findViewHolderForAdapterPosition(10) != null);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitFor(() -> rows(list).size() >= 20);
        // Row 10 reading P2-0 shows that the retry fetched page 2 rather than moving on to page 3.
        assertEquals("P2-0", rows(list).get(10).getCardId());
    }
}
