/*
 * Connects BusinessAnalysisActivity's view fields to the views of its layout by id with
 * ButterKnife, and releases them again. The constructor fills every field from the given root view
 * after the base binding has run. unbind clears the same fields and then the base class's. It must
 * run once, after binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

/**
 * Extends the base binding, so the base class's views are bound and released along with these.
 */
public class BusinessAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared.
   */
  private BusinessAnalysisActivity target;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  public BusinessAnalysisActivity_ViewBinding(BusinessAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain every id below. findRequiredViewAsType throws an exception naming the
   * field when a view is absent or of another type, so a layout change fails here at bind time
   * rather than later in the activity.
   */
  public BusinessAnalysisActivity_ViewBinding(BusinessAnalysisActivity target, View source) {
    // Binds the base class's views first, before this class's own fields.
    super(target, source);

    // Kept so unbind knows which activity to clear, and whether it is already cleared.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // The tvShift numbering does not follow the ids: tvShift7 takes tv_4, tvShift4 takes tv_7, and
    // so on. The id alone decides which view a field gets, so renaming a field does not move it to
    // another view.
    target.tvShift0 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tvShift0'", TextView.class);
    target.tvShift1 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tvShift1'", TextView.class);
    target.tvShift2 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tvShift2'", TextView.class);
    target.tvShift7 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tvShift7'", TextView.class);
    target.tvShift8 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tvShift8'", TextView.class);
    target.tvShift9 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tvShift9'", TextView.class);
    target.tvShift4 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tvShift4'", TextView.class);
    target.tvShift6 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tvShift6'", TextView.class);
    target.tvShift10 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tvShift10'", TextView.class);
    // Income fields follow their id numbers, including tvIncome10 and tvIncome11, which sit
    // between tvIncome6 and tvIncome7 in binding order.
    target.tvIncome1 = Utils.findRequiredViewAsType(source, R.id.tv_income_01, "field 'tvIncome1'", TextView.class);
    target.tvIncome2 = Utils.findRequiredViewAsType(source, R.id.tv_income_02, "field 'tvIncome2'", TextView.class);
    target.tvIncome3 = Utils.findRequiredViewAsType(source, R.id.tv_income_03, "field 'tvIncome3'", TextView.class);
    target.tvIncome4 = Utils.findRequiredViewAsType(source, R.id.tv_income_04, "field 'tvIncome4'", TextView.class);
    target.tvIncome5 = Utils.findRequiredViewAsType(source, R.id.tv_income_05, "field 'tvIncome5'", TextView.class);
    target.tvIncome6 = Utils.findRequiredViewAsType(source, R.id.tv_income_06, "field 'tvIncome6'", TextView.class);
    target.tvIncome10 = Utils.findRequiredViewAsType(source, R.id.tv_income_10, "field 'tvIncome10'", TextView.class);
    target.tvIncome11 = Utils.findRequiredViewAsType(source, R.id.tv_income_11, "field 'tvIncome11'", TextView.class);
    target.tvIncome7 = Utils.findRequiredViewAsType(source, R.id.tv_income_07, "field 'tvIncome7'", TextView.class);
    target.tvIncome8 = Utils.findRequiredViewAsType(source, R.id.tv_income_08, "field 'tvIncome8'", TextView.class);
    target.tvIncome9 = Utils.findRequiredViewAsType(source, R.id.tv_income_09, "field 'tvIncome9'", TextView.class);
    // Goods and other fields start at 2. No tvGoods1 or tvOther1 is bound here.
    target.tvGoods2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_02, "field 'tvGoods2'", TextView.class);
    target.tvGoods3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_03, "field 'tvGoods3'", TextView.class);
    target.tvGoods4 = Utils.findRequiredViewAsType(source, R.id.tv_goods_04, "field 'tvGoods4'", TextView.class);
    target.tvGoods5 = Utils.findRequiredViewAsType(source, R.id.tv_goods_05, "field 'tvGoods5'", TextView.class);
    target.tvOther2 = Utils.findRequiredViewAsType(source, R.id.tv_other_2, "field 'tvOther2'", TextView.class);
    target.tvOther3 = Utils.findRequiredViewAsType(source, R.id.tv_other_3, "field 'tvOther3'", TextView.class);
    // tv_third_pay2 and tv_third_pay3 keep underscore names. They are ordinary TextView fields
    // like the rest.
    target.tvThirdPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_third_pay_title, "field 'tvThirdPayTitle'", TextView.class);
    target.tv_third_pay2 = Utils.findRequiredViewAsType(source, R.id.tv_third_pay_2, "field 'tv_third_pay2'", TextView.class);
    target.tv_third_pay3 = Utils.findRequiredViewAsType(source, R.id.tv_third_pay_3, "field 'tv_third_pay3'", TextView.class);
    target.tvRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'tvRechargeType'", TextView.class);
    // Each tvUp field takes the count-down id one below its own number, so tvUp2 is
    // tv_count_down_1 and tvUp7 is tv_count_down_6.
    target.tvUp2 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_1, "field 'tvUp2'", TextView.class);
    target.tvUp3 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_2, "field 'tvUp3'", TextView.class);
    target.tvUp4 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_3, "field 'tvUp4'", TextView.class);
    target.tvUp5 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_4, "field 'tvUp5'", TextView.class);
    target.tvUp6 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_5, "field 'tvUp6'", TextView.class);
    target.tvUp7 = Utils.findRequiredViewAsType(source, R.id.tv_count_down_6, "field 'tvUp7'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccount'", TextView.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase_number, "field 'tvIncrease'", TextView.class);
    // Layout containers are typed as LinearLayout or RelativeLayout. A change of container type in
    // the layout must be matched here, or the type check throws.
    target.llShiftHead = Utils.findRequiredViewAsType(source, R.id.ll_shift_head, "field 'llShiftHead'", LinearLayout.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.llShift = Utils.findRequiredViewAsType(source, R.id.ll_shift, "field 'llShift'", LinearLayout.class);
    target.llClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'llClient'", LinearLayout.class);
    target.llThirdPay = Utils.findRequiredViewAsType(source, R.id.ll_third_pay, "field 'llThirdPay'", LinearLayout.class);
    target.tvClientTitle = Utils.findRequiredViewAsType(source, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    // chart1 is bound as an MPAndroidChart LineChart, so the layout view must be that class.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'lineChart'", LineChart.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
  }

  /**
   * Releases the views so the activity holds no view references after it is torn down.
   */
  @Override
  public void unbind() {
    BusinessAnalysisActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call takes the exception path.
    this.target = null;

    // Nulls the same fields the constructor bound. A field added to binding must also be added
    // here.
    target.tvName = null;
    target.tvNum = null;
    target.tvShift0 = null;
    target.tvShift1 = null;
    target.tvShift2 = null;
    target.tvShift7 = null;
    target.tvShift8 = null;
    target.tvShift9 = null;
    target.tvShift4 = null;
    target.tvShift6 = null;
    target.tvShift10 = null;
    target.tvIncome1 = null;
    target.tvIncome2 = null;
    target.tvIncome3 = null;
    target.tvIncome4 = null;
    target.tvIncome5 = null;
    target.tvIncome6 = null;
    target.tvIncome10 = null;
    target.tvIncome11 = null;
    target.tvIncome7 = null;
    target.tvIncome8 = null;
    target.tvIncome9 = null;
    target.tvGoods2 = null;
    target.tvGoods3 = null;
    target.tvGoods4 = null;
    target.tvGoods5 = null;
    target.tvOther2 = null;
    target.tvOther3 = null;
    target.tvThirdPayTitle = null;
    target.tv_third_pay2 = null;
    target.tv_third_pay3 = null;
    target.tvRechargeType = null;
    target.tvUp2 = null;
    target.tvUp3 = null;
    target.tvUp4 = null;
    target.tvUp5 = null;
    target.tvUp6 = null;
    target.tvUp7 = null;
    target.tvAccount = null;
    target.tvIncrease = null;
    target.llShiftHead = null;
    target.rlName = null;
    target.llShift = null;
    target.llClient = null;
    target.llThirdPay = null;
    target.tvClientTitle = null;
    target.lineChart = null;
    target.tvDate = null;
    target.tvRightTitle = null;

    // The base class's views are released last, mirroring the bind order.
    super.unbind();
  }
}
