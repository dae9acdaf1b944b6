/*
 * Shows a list passed in at construction in a RecyclerView inside a dialog, using a layout
 * resource the caller chooses. That layout must contain rv_list and iv_close, which onCreate looks
 * up. The dialog is sized as a fixed fraction of the screen width and grows in height with the
 * list.
 */
package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.CouponAnalysisRankInfo;
import com.torvavio.wisdomnf.mem.ui.CouponAnalysisActivity;
import com.torvavio.wisdomnf.mem.ui.adapter.CouponAnalysisRankAdapter;

import java.util.List;

/**
 * The goods income ranking of one day, opened from a bar of CouponAnalysisActivity's chart.
 * Closed by its close button or a tap outside.
 */
public class CouponAnalysisRankDialog extends Dialog {

    private final int layoutRes;
    /**
     * Given to the adapter once in onCreate and not read after that.
     */
    private final List<CouponAnalysisRankInfo> list;

    public CouponAnalysisRankDialog(CouponAnalysisActivity activity, int layoutRes, List<CouponAnalysisRankInfo> list) {
        super(activity);
        this.layoutRes = layoutRes;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires this call before setContentView, and throws if it comes after.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show, without
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 85% of the screen width: for example, a 1080 px wide screen gives 918 px.
            int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        CouponAnalysisRankAdapter adapter = new CouponAnalysisRankAdapter(R.layout.item_coupon_analysis_rank);
        rvList.setAdapter(adapter);
        adapter.setNewData(list);

        View ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismiss());
    }
}
