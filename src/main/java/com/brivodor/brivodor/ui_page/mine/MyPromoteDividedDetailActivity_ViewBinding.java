/*
 * Connects MyPromoteDividedDetailActivity to its layout. It looks up each required view by id and
 * assigns it to the matching field, and it sends clicks on the back button to onViewClicked
 * through a debouncing listener. unbind reverses this by clearing the fields and the listener, and
 * it works only once.
 */
package com.brivodor.brivodor.ui_page.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromoteDividedDetailActivity_ViewBinding implements Unbinder {
  private MyPromoteDividedDetailActivity target;

  private View ivBackView;

  public MyPromoteDividedDetailActivity_ViewBinding(MyPromoteDividedDetailActivity target) {
    // With no root view given, the activity's window decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyPromoteDividedDetailActivity_ViewBinding(final MyPromoteDividedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.time_value, "field 'timeValue'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its click listener later.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyPromoteDividedDetailActivity target = this.target;
    // A second unbind call throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.titleName = null;
    target.timeValue = null;
    target.recyclerview = null;
    target.smart_refresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
