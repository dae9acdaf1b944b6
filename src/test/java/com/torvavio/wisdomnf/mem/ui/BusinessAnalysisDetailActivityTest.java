/*
 * Tests the turnover pie of BusinessAnalysisDetailActivity and the IncomeDetailListActivity each
 * slice opens, against records the test seeds. rows reads the adapter's loaded data, and
 * titleOfRow reads a bound row view. Pages of ten rows load one after another as the list scrolls,
 * and the filter popup reloads the list with the types and amounts picked. The last test replaces
 * the server route so that chosen pages fail once, which covers the error toast and the retry of a
 * failed page.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.IncomeDetailInfo;
import com.torvavio.wisdomnf.mem.util.ConstantUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.widget.MyPieChartX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ApiError;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BusinessAnalysisDetailActivity (the home tab's turnover by revenue type) and the income details its
 * slices open (IncomeDetailListActivity with its filter popup).
 */
public class BusinessAnalysisDetailActivityTest extends AnalysisTestBase {

    /**
     * Returns every loaded row, whether or not a view for it has been bound yet.
     */
    private static List<IncomeDetailInfo.ListBeanX.ListBean> rows(IncomeDetailListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<IncomeDetailInfo.ListBeanX.ListBean, ?> adapter = (BaseQuickAdapter<IncomeDetailInfo.ListBeanX.ListBean, ?>) list.getAdapter();
        return adapter.getData();
    }

    /**
     * Only works once the row at that position has a bound view holder, so callers wait for that
     * first.
     */
    private static String titleOfRow(IncomeDetailListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * totalMoney is shown as given rather than summed. The tests pair timeType 0 with today's
     * records and timeType 1 with the current shift.
     */
    private Intent open(String totalMoney, int timeType) {
        return new Intent().putExtra("totalMoney", totalMoney).putExtra("timeType", timeType);
    }

    @Test
    public void turnoverSplitsByRevenueTypeAndASliceOpensItsRecords() {
        signInToEmptyStore();
        long now = System.currentTimeMillis(), day = State.startOfDay(now);
        // Today in store 1001, recharges give 50 + 20 - 10 = 60.00, goods give 12.50 and other
        // gives 8.00.
        revenue("1001", now - 5000, 5000, 1, 1, "M1", 0, "memRecharge");
        revenue("1001", now - 4000, 2000, 1, 0, "T1", 0, "interimRecharge");
        revenue("1001", now - 3000, -1000, 1, 0, "T1", 0, "interimRefund");
        revenue("1001", now - 2000, 1250, 0, 0, "M1", 0, "commodity");
        revenue("1001", now - 1000, 800, 2, 0, "M2", 0, "other");
        // Dated one second before midnight and in store 1002, these two records must not count
        // toward today.
        revenue("1001", day - 1000, 9900, 0, 0, "M1", 0, "commodity");
        revenue("1002", now - 1000, 7000, 0, 0, "M3", 0, "commodity");

        BusinessAnalysisDetailActivity detail = Robolectric.buildActivity(BusinessAnalysisDetailActivity.class,
                open("80.50", 0)).setup().get();
        MyPieChartX pie = detail.findViewById(R.id.pie_chart);
        waitFor(() -> pie.getData() != null);
        assertEquals("80.50", text(detail, R.id.tv_total_money));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_time).getVisibility());
        IPieDataSet slices = pie.getData().getDataSet();
        String[] labels = {detail.getString(R.string.business_analysis_7), detail.getString(R.string.business_analysis_8),
                detail.getString(R.string.business_analysis_9)};
        // Slice amounts are in yuan and keep the order of the three labels.
        double[] amounts = {60.0, 12.5, 8.0};
        for (int i = 0; i < 3; i++) {
            PieEntry slice = slices.getEntryForIndex(i);
            assertEquals(labels[i], slice.getLabel());
            assertEquals(amounts[i], (Double) slice.getData(), 0.001);
        }

        // each slice opens the income details of its records, which add up to the slice
        String[][] titles = {
                {detail.getString(R.string.income_detail_list_9), detail.getString(R.string.income_detail_list_5),
                        detail.getString(R.string.income_detail_list_5)},
                {detail.getString(R.string.income_detail_list_6)},
                {detail.getString(R.string.income_detail_list_6)}};
        // The net and sale header figures each slice's list shows: recharges count as net, while
        // goods and other count as sales.
        String[][] sums = {{"60.00", "0.00"}, {"0.00", "12.50"}, {"0.00", "8.00"}};
        for (int i = 0; i < 3; i++) {
            // Highlighting a slice starts the income list for that slice's records with the same
            // time type.
            pie.highlightValue(i, 0);
            Intent list = shadowOf(detail).getNextStartedActivity();
            assertEquals(IncomeDetailListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(0, list.getIntExtra(IncomeDetailListActivity.KEY_TIME_TYPE, -1));
            IncomeDetailListActivity income = Robolectric.buildActivity(IncomeDetailListActivity.class, list).setup().get();
            String net = income.getString(R.string.income_detail_list_2) + sums[i][0];
            String sale = income.getString(R.string.income_detail_list_3) + sums[i][1];
            waitFor(() -> net.equals(text(income, R.id.tv_net)) && sale.equals(text(income, R.id.tv_other)));
            assertEquals(titles[i].length, rows(income).size());
            int last = titles[i].length - 1;
            // The last row has to be bound before its title can be read.
            waitFor(() -> ((RecyclerView) income.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(last) != null);
            for (int r = 0; r < titles[i].length; r++) assertEquals(titles[i][r], titleOfRow(income, r));
        }

        // the current shift (begun after these records) has none: no slices, the legend is hidden
        duty(9, "1001", "Dave Cash", now, 0, 0, 0);
        BusinessAnalysisDetailActivity shift = Robolectric.buildActivity(BusinessAnalysisDetailActivity.class,
                open("0.00", 1)).setup().get();
        View legend = shift.findViewById(R.id.ll_member_level);
        // The legend is made invisible rather than gone.
        waitFor(() -> legend.getVisibility() == View.INVISIBLE);
        assertNull(((MyPieChartX) shift.findViewById(R.id.pie_chart)).getData());
    }

    @Test
    public void incomeDetailsPageAndTheFilterReloadsThem() {
        signInToEmptyStore();
        long now = System.currentTimeMillis();
        // Twelve recharges of 1.00 to 12.00 add up to 78.00 net, while goods 15.00 plus other 3.00
        // make 18.00 in sales.
        for (int i = 0; i < 12; i++) revenue("1001", now - 60000 + i * 1000, 100 * (i + 1), 1, 1, "M" + i, 0, "memRecharge");
        revenue("1001", now - 100, 1500, 0, 0, "M1", 0, "commodity");
        revenue("1001", now - 50, 300, 2, 0, "", 0, "other");

        Intent intent = new Intent().putExtra(IncomeDetailListActivity.KEY_TIME_TYPE, 0);
        IncomeDetailListActivity income = Robolectric.buildActivity(IncomeDetailListActivity.class, intent).setup().get();
        RecyclerView list = income.findViewById(R.id.rv_list);
        waitFor(() -> rows(income).size() == 10);
        assertEquals(income.getString(R.string.income_detail_list_2) + "78.00", text(income, R.id.tv_net));
        assertEquals(income.getString(R.string.income_detail_list_3) + "18.00", text(income, R.id.tv_other));
        // The newest record, the 3.00 "other", comes first, so rows are newest-first.
        assertEquals(300, rows(income).get(0).getMoney());

        // the second page follows when the list is scrolled to its end, and is the last
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Ten plus the remaining four makes fourteen. M0, the oldest record, is last.
        waitFor(() -> rows(income).size() == 14);
        assertEquals("M0", rows(income).get(13).getCardid());

        // the filter popup: goods only, from 10 yuan up
        TextView filter = null;
        for (TextView v : views(income.getWindow().getDecorView(), TextView.class)) {
            if (income.getString(R.string.income_detail_filter).contentEquals(v.getText())) filter = v;
        }
        filter.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView types = content.findViewById(R.id.rv_type);
        waitFor(() -> types.findViewHolderForAdapterPosition(2) != null);
        // Type position 2 picks goods only, and the minimum amount is 10 yuan.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) content.findViewById(R.id.et_money_start)).setText("10");
        content.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> rows(income).size() == 1);
        // Only the 15.00 goods record passes both filters, and the sales header follows it.
        assertEquals(1500, rows(income).get(0).getMoney());
        assertEquals(income.getString(R.string.income_detail_list_3) + "15.00", text(income, R.id.tv_other));
    }

    @Test
    public void theNumberPatternTakesPositiveAmounts() {
        // The pattern accepts positive decimals and rejects zero and text with letters.
        assertTrue(StringUtil.isMatchRegex(ConstantUtil.REGEX_NUMBER, "10.5"));
        assertTrue(StringUtil.isMatchRegex(ConstantUtil.REGEX_NUMBER, "0.05"));
        assertFalse(StringUtil.isMatchRegex(ConstantUtil.REGEX_NUMBER, "0"));
        assertFalse(StringUtil.isMatchRegex(ConstantUtil.REGEX_NUMBER, "1a"));
    }

    @Test
    public void aRefusedLoadStopsTheSpinnerAndARefusedPageIsAskedAgain() {
        signInToEmptyStore();
        // Pages 1 and 2 are each refused once, and remove only returns true the first time. The
        // boxed Integer picks remove(Object) rather than remove(index).
        List<Integer> refused = new CopyOnWriteArrayList<>(Arrays.asList(1, 2));
        server.post("store/findRevenueDetail", c -> {
            int page = c.integer("pageNo", 0);
            // Each page that is not refused returns ten rows with card ids "P<page>-<i>".
            if (refused.remove((Integer) page)) throw new ApiError(80011, "busy");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < 10; i++) rows.add(new JSONObject().fluentPut("cardid", "P" + page + "-" + i));
            return new JSONObject().fluentPut("list", new JSONObject().fluentPut("list", rows));
        });
        // This screen's page 1 is refused, so the error toast shows and the refresh spinner has to
        // stop.
        IncomeDetailListActivity refusedFirst = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        waitForToast(refusedFirst.getString(R.string.http_80011));
        waitFor(() -> !((SwipeRefreshLayout) refusedFirst.findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        // Page 1 now succeeds, while page 2 fails once and leaves the load-more footer at position
        // 10 in its failed state.
        IncomeDetailListActivity income = Robolectric.buildActivity(IncomeDetailListActivity.class).setup().get();
        RecyclerView list = income.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> rows(income).size() == 10);
        list.scrollToPosition(10);
        waitFor(() -> adapter.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL && list.findViewHolderForAdapterPosition(10) != null);
        // Tapping the failed footer asks for page 2 again, which now returns rows starting at
        // "P2-0".
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitFor(() -> rows(income).size() >= 20);
        assertEquals("P2-0", rows(income).get(10).getCardid());
    }
}
