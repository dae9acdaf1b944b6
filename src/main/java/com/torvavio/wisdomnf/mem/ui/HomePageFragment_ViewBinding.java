/*
 * Binds HomePageFragment's nine view fields to an inflated root and sends taps on the store name,
 * the switch label and three summary rows to the fragment's onClick, which tells them apart by
 * view id. Clickable views are also kept in fields of this class so unbind can remove their
 * listeners. There is no single-argument constructor, so the caller must pass the fragment's root
 * view. unbind clears the fragment's fields, detaches all five listeners and then calls the base
 * class unbind; a second call throws IllegalStateException.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

public class HomePageFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private HomePageFragment target;

  private View view2131297007;

  private View view2131297008;

  private View view2131296561;

  private View view2131296544;

  private View view2131296562;

  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails when the id is missing from the layout or the view has a different type, so
    // the layout and the fragment's fields must stay in step.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The store name is both a field and a click source: it is found as a plain view, kept for
    // unbind, cast for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTodayBusinessVolume = Utils.findRequiredViewAsType(source, R.id.tv_today_business_volume, "field 'tvTodayBusinessVolume'", TextView.class);
    target.tvTodayBusinessVolumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_business_volume_title, "field 'tvTodayBusinessVolumeTitle'", TextView.class);
    target.tvOnlinePersonNumber = Utils.findRequiredViewAsType(source, R.id.tv_online_person_number, "field 'tvOnlinePersonNumber'", TextView.class);
    target.tvTodayNewMembers = Utils.findRequiredViewAsType(source, R.id.tv_today_new_members, "field 'tvTodayNewMembers'", TextView.class);
    target.tvTodayNewMembersTitle = Utils.findRequiredViewAsType(source, R.id.tv_today_new_members_title, "field 'tvTodayNewMembersTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three summary rows are click sources only; the fragment has no fields for them, so only
    // their stored views and listeners need clearing.
    view = Utils.findRequiredView(source, R.id.ll_today_business_volume, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_person_number, "method 'onClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_today_new_members, "method 'onClick'");
    view2131296562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a layout that has been torn
    // down.
    target.swipeRefreshLayout = null;
    target.tvStoreName = null;
    target.tvTodayBusinessVolume = null;
    target.tvTodayBusinessVolumeTitle = null;
    target.tvOnlinePersonNumber = null;
    target.tvTodayNewMembers = null;
    target.tvTodayNewMembersTitle = null;
    target.rvList = null;
    target.tvSwitch = null;

    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296562.setOnClickListener(null);
    view2131296562 = null;

    // Base-class bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
