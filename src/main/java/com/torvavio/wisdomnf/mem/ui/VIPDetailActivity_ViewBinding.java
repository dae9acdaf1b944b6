/*
 * Connects a VIPDetailActivity to the views of its layout. The constructor looks up each required
 * view by id, checks its class and stores it in the activity's fields, then puts a debounced click
 * handler on the transfer text view. unbind reverses this: it clears every stored reference,
 * detaches that click listener and then hands over to the base binding's unbind. The binding can
 * be used once, since after unbind it holds no target and a second call throws. Every lookup is
 * required, so the activity's content view must already contain all these ids when the binding is
 * built.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyPieChart;

public class VIPDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, which treats null as "already released".
   */
  private VIPDetailActivity target;

  /**
   * Kept so unbind can detach the click listener, because the activity's tvTransfer field is
   * nulled before the listener is removed.
   */
  private View transferView;

  public VIPDetailActivity_ViewBinding(VIPDetailActivity target) {
    // The window's decor view is the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public VIPDetailActivity_ViewBinding(VIPDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvConMonth = Utils.findRequiredViewAsType(source, R.id.tv_con_month, "field 'tvConMonth'", TextView.class);
    target.tvConWeek = Utils.findRequiredViewAsType(source, R.id.tv_con_week, "field 'tvConWeek'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    // Field names need not match ids: rg is bound to rg_selector, and pieChart below is bound to
    // pc.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_selector, "field 'rg'", RadioGroup.class);
    target.lineChart30 = Utils.findRequiredViewAsType(source, R.id.lineChart_30, "field 'lineChart30'", LineChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvRechargeAvg = Utils.findRequiredViewAsType(source, R.id.tv_recharge_avg, "field 'tvRechargeAvg'", TextView.class);
    target.tvRechargeMin = Utils.findRequiredViewAsType(source, R.id.tv_recharge_min, "field 'tvRechargeMin'", TextView.class);
    target.tvRechargeMax = Utils.findRequiredViewAsType(source, R.id.tv_recharge_max, "field 'tvRechargeMax'", TextView.class);
    target.tvRechargeCoupon = Utils.findRequiredViewAsType(source, R.id.tv_recharge_coupon, "field 'tvRechargeCoupon'", TextView.class);
    // The element with id pc must be a MyPieChart, or the class check fails.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pieChart'", MyPieChart.class);
    target.tvGoodsMost = Utils.findRequiredViewAsType(source, R.id.tv_goods_most, "field 'tvGoodsMost'", TextView.class);
    target.tvGoodsLast = Utils.findRequiredViewAsType(source, R.id.tv_goods_last, "field 'tvGoodsLast'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCup = Utils.findRequiredViewAsType(source, R.id.tv_goods_cup, "field 'tvGoodsCup'", TextView.class);
    target.tvGoodsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_goods_coupon, "field 'tvGoodsCoupon'", TextView.class);
    target.tvNetFirst = Utils.findRequiredViewAsType(source, R.id.tv_net_first, "field 'tvNetFirst'", TextView.class);
    target.tvNetNum = Utils.findRequiredViewAsType(source, R.id.tv_net_num, "field 'tvNetNum'", TextView.class);
    target.tvNet921 = Utils.findRequiredViewAsType(source, R.id.tv_net_9_21, "field 'tvNet921'", TextView.class);
    target.tvNet219 = Utils.findRequiredViewAsType(source, R.id.tv_net_21_9, "field 'tvNet219'", TextView.class);
    target.tvNetLastTime = Utils.findRequiredViewAsType(source, R.id.tv_net_last_time, "field 'tvNetLastTime'", TextView.class);
    target.tvNetAvg = Utils.findRequiredViewAsType(source, R.id.tv_net_avg, "field 'tvNetAvg'", TextView.class);
    target.tvNetSeatMost = Utils.findRequiredViewAsType(source, R.id.tv_net_seat_most, "field 'tvNetSeatMost'", TextView.class);
    target.tvNetSeatLast = Utils.findRequiredViewAsType(source, R.id.tv_net_seat_last, "field 'tvNetSeatLast'", TextView.class);
    // Looked up once as a plain View so that the same instance serves as the field, the listener
    // host and the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'OnClick'");
    target.tvTransfer = Utils.castView(view, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    transferView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor parameter, not the field, so only removing the listener
        // in unbind stops these calls.
        target.OnClick(p0);
      }
    });
    target.llInform = Utils.findRequiredViewAsType(source, R.id.ll_inform, "field 'llInform'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared at once while the method keeps working on the
    // activity.
    VIPDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree; any later use of them reads
    // null.
    target.tvLogo = null;
    target.tvName = null;
    target.tvEdit = null;
    target.tvAccountBalance = null;
    target.tvConMonth = null;
    target.tvConWeek = null;
    target.tvAge = null;
    target.tvProvince = null;
    target.tvCardNum = null;
    target.tvCardLevel = null;
    target.rg = null;
    target.lineChart30 = null;
    target.lineChart = null;
    target.tvRechargeAvg = null;
    target.tvRechargeMin = null;
    target.tvRechargeMax = null;
    target.tvRechargeCoupon = null;
    target.pieChart = null;
    target.tvGoodsMost = null;
    target.tvGoodsLast = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCup = null;
    target.tvGoodsCoupon = null;
    target.tvNetFirst = null;
    target.tvNetNum = null;
    target.tvNet921 = null;
    target.tvNet219 = null;
    target.tvNetLastTime = null;
    target.tvNetAvg = null;
    target.tvNetSeatMost = null;
    target.tvNetSeatLast = null;
    target.tvTransfer = null;
    target.llInform = null;

    // Removing the listener breaks the link from the view to the activity that the anonymous class
    // holds, which nulling the fields alone would leave in place.
    transferView.setOnClickListener(null);
    transferView = null;

    super.unbind();
  }
}
