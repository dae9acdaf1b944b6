/*
 * Connects the market research list screen's views to the activity's fields and clicks through
 * ButterKnife. Each view is looked up under the source view and stored on the activity. The month
 * view and the two tab views also get a click listener that calls timeViewClick, tab1Click or
 * tab2Click. The views that carry a listener are kept here as well, so unbind can detach them.
 * Once unbind runs, the activity's bound fields are null and must not be used.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class MarketResearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketResearchActivity target;

  private View timeClickView;
  private View text1ClickView;
  private View text2ClickView;

  public MarketResearchActivity_ViewBinding(MarketResearchActivity target) {
    // The window's decor view is the lookup root, so every id below must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MarketResearchActivity_ViewBinding(final MarketResearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text only names the field and
    // method in that error. The same view serves as timeView and as the month click target.
    view = Utils.findRequiredView(source, R.id.view_time, "field 'timeView' and method 'timeViewClick'");
    target.timeView = view;
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeViewClick();
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text1, "field 'tab1Tv' and method 'tab1Click'");
    target.tab1Tv = Utils.castView(view, R.id.text1, "field 'tab1Tv'", TextView.class);
    text1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.text2, "field 'tab2Tv' and method 'tab2Click'");
    target.tab2Tv = Utils.castView(view, R.id.text2, "field 'tab2Tv'", TextView.class);
    text2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tab2Click();
      }
    });
    target.storView = Utils.findRequiredView(source, R.id.view_stor, "field 'storView'");
    target.areaView = Utils.findRequiredView(source, R.id.view_area, "field 'areaView'");
  }

  @Override
  public void unbind() {
    MarketResearchActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here rather than on a
    // view that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.timeTv = null;
    target.tab1Tv = null;
    target.tab2Tv = null;
    target.storView = null;
    target.areaView = null;

    timeClickView.setOnClickListener(null);
    timeClickView = null;
    text1ClickView.setOnClickListener(null);
    text1ClickView = null;
    text2ClickView.setOnClickListener(null);
    text2ClickView = null;

    super.unbind();
  }
}
