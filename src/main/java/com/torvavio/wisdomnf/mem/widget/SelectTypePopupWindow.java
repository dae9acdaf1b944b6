package com.torvavio.wisdomnf.mem.widget;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ChoiceInfo;
import com.torvavio.wisdomnf.mem.model.TypeInfo;
import com.torvavio.wisdomnf.mem.ui.IncomeDetailListActivity;
import com.torvavio.wisdomnf.mem.ui.adapter.SelectTimeAdapter;
import com.torvavio.wisdomnf.mem.ui.adapter.SelectTypeAdapter;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Filter popup of IncomeDetailListActivity: time type (with a custom date range), money range and
 * revenue types. It opens with the activity's current filters, and confirm hands the whole choice
 * to IncomeDetailListActivity.refresh as a ChoiceInfo.
 */
public class SelectTypePopupWindow extends PopupWindow {

    /**
     * timeType codes of store/findRevenueDetail, in row order: 0 today and 1 the current shift (the
     * two home-page modes), 6 a custom startTime/endTime range.
     */
    private static final int[] TIME_TYPES = {0, 1, 6};
    private static final int TIME_TYPE_CUSTOM = 6;
    /**
     * The activity's own default when no timeType is passed; reset returns to it.
     */
    private static final int TIME_TYPE_DEFAULT = 1;
    /**
     * revenueType codes of the type rows after the first ("all") row, with the pie chart's
     * labels and codes: business_analysis_7 is 1, _8 is 0, _9 is 2.
     */
    private static final int[] REVENUE_TYPES = {1, 0, 2};
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    private final IncomeDetailListActivity activity;
    private final SelectTimeAdapter timeAdapter;
    private final SelectTypeAdapter typeAdapter;
    private final List<TypeInfo> typeList = new ArrayList<>();
    private final View llCustomTime;
    private final TextView tvStartTime;
    private final TextView tvEndTime;
    private final EditText etMoneyStart;
    private final EditText etMoneyEnd;
    private int timeType;

    public SelectTypePopupWindow(IncomeDetailListActivity activity, int timeType, ArrayList<Integer> revenueType,
                                 String startTime, String endTime, String moneyStart, String moneyEnd) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_select_type, null),
              ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.timeType = timeType;
        // A background is needed for outside touches to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);

        View view = getContentView();
        llCustomTime = view.findViewById(R.id.ll_custom_time);
        tvStartTime = view.findViewById(R.id.tv_start_time);
        tvEndTime = view.findViewById(R.id.tv_end_time);
        etMoneyStart = view.findViewById(R.id.et_money_start);
        etMoneyEnd = view.findViewById(R.id.et_money_end);

        RecyclerView rvTime = view.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new GridLayoutManager(activity, 3));
        timeAdapter = new SelectTimeAdapter(Arrays.asList(R.string.select_type_today, R.string.select_type_shift,
                                                          R.string.select_type_custom));
        timeAdapter.resetSelectedPosition(indexOf(TIME_TYPES, timeType));
        timeAdapter.setOnItemClickListener((v, position) -> {
            this.timeType = TIME_TYPES[position];
            showCustomTime();
        });
        rvTime.setAdapter(timeAdapter);

        RecyclerView rvType = view.findViewById(R.id.rv_type);
        rvType.setLayoutManager(new GridLayoutManager(activity, 3));
        typeList.add(typeInfo(activity.getString(R.string.select_type_all)));
        typeList.add(typeInfo(activity.getString(R.string.business_analysis_7)));
        typeList.add(typeInfo(activity.getString(R.string.business_analysis_8)));
        typeList.add(typeInfo(activity.getString(R.string.business_analysis_9)));
        typeAdapter = new SelectTypeAdapter(typeList);
        selectRevenueTypes(revenueType);
        typeAdapter.setOnItemClickListener((v, position) -> onTypeClick(position));
        rvType.setAdapter(typeAdapter);

        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        etMoneyStart.setText(moneyStart);
        etMoneyEnd.setText(moneyEnd);
        showCustomTime();

        tvStartTime.setOnClickListener(v -> pickDate(tvStartTime));
        tvEndTime.setOnClickListener(v -> pickDate(tvEndTime));
        view.findViewById(R.id.tv_reset).setOnClickListener(v -> reset());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
    }

    private static TypeInfo typeInfo(String type) {
        TypeInfo info = new TypeInfo();
        info.setType(type);
        return info;
    }

    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Selects the rows of the given codes; null, an empty list or only unknown codes select "all".
     */
    private void selectRevenueTypes(List<Integer> revenueType) {
        boolean any = false;
        for (int i = 0; i < REVENUE_TYPES.length; i++) {
            boolean select = revenueType != null && revenueType.contains(REVENUE_TYPES[i]);
            typeList.get(i + 1).setSelect(select);
            any |= select;
        }
        typeList.get(0).setSelect(!any);
        typeAdapter.updateList(typeList);
    }

    /**
     * "All" clears the other rows; any other row toggles, and "all" comes back when none is left.
     */
    private void onTypeClick(int position) {
        if (position == 0) {
            typeAdapter.resetList();
            return;
        }
        TypeInfo info = typeList.get(position);
        info.setSelect(!info.isSelect());
        boolean any = false;
        for (int i = 1; i < typeList.size(); i++) {
            any |= typeList.get(i).isSelect();
        }
        if (any) {
            typeList.get(0).setSelect(false);
            typeAdapter.updateList(typeList);
        } else {
            typeAdapter.resetList();
        }
    }

    private void showCustomTime() {
        llCustomTime.setVisibility(timeType == TIME_TYPE_CUSTOM ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a date picker at the date already shown (today when empty) and writes the choice as
     * yyyy-MM-dd.
     */
    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        String current = target.getText().toString();
        if (!TextUtils.isEmpty(current)) {
            Date date = Utils.toDate(current, DATE_PATTERN);
            if (date != null) {
                calendar.setTime(date);
            }
        }
        new DatePickerDialog(activity, (picker, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, dayOfMonth);
            target.setText(Utils.getDate(picked.getTime(), DATE_PATTERN));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void reset() {
        timeType = TIME_TYPE_DEFAULT;
        timeAdapter.resetSelectedPosition(indexOf(TIME_TYPES, timeType));
        tvStartTime.setText(null);
        tvEndTime.setText(null);
        showCustomTime();
        etMoneyStart.setText(null);
        etMoneyEnd.setText(null);
        typeAdapter.resetList();
    }

    /**
     * A custom range needs both dates (an end before the start is swapped). Empty money fields are
     * passed as null, and "all" types as a null revenueType, like an unfiltered launch.
     */
    private void confirm() {
        String startTime = null;
        String endTime = null;
        if (timeType == TIME_TYPE_CUSTOM) {
            startTime = tvStartTime.getText().toString();
            endTime = tvEndTime.getText().toString();
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                ToastHelper.show(R.string.date_range_empty);
                return;
            }
            // yyyy-MM-dd strings sort like the dates they hold.
            if (startTime.compareTo(endTime) > 0) {
                String temp = startTime;
                startTime = endTime;
                endTime = temp;
            }
        }

        ArrayList<Integer> revenueType = null;
        if (!typeList.get(0).isSelect()) {
            revenueType = new ArrayList<>();
            for (TypeInfo info : typeAdapter.getSelectList()) {
                revenueType.add(REVENUE_TYPES[info.getPosition() - 1]);
            }
        }

        ChoiceInfo info = new ChoiceInfo();
        info.setTimeType(timeType);
        info.setStartTime(startTime);
        info.setEndTime(endTime);
        info.setMoneyStart(emptyToNull(etMoneyStart.getText().toString().trim()));
        info.setMoneyEnd(emptyToNull(etMoneyEnd.getText().toString().trim()));
        info.setRevenueType(revenueType);
        activity.refresh(info);
        dismiss();
    }

    private static String emptyToNull(String text) {
        return TextUtils.isEmpty(text) ? null : text;
    }
}
