/*
 * Binds the activity's annotated view fields and its click handler. The constructor finds three
 * views by id in the source view and assigns them to the target, then attaches debounced click
 * listeners to btn_search and btn_back, which both forward to onViewClicked. unbind reverses these
 * steps and can run only once.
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

public class PointBillSearchDeatilActivity_ViewBinding implements Unbinder {
  private PointBillSearchDeatilActivity target;

  private View view7f080096;

  private View view7f080091;

  public PointBillSearchDeatilActivity_ViewBinding(PointBillSearchDeatilActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PointBillSearchDeatilActivity_ViewBinding(final PointBillSearchDeatilActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and the quoted field name is used
    // in that error.
    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_status_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    // The reference is kept so that unbind can remove this listener later.
    view7f080096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f080091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PointBillSearchDeatilActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
    target.tvTitleCenter = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f080096.setOnClickListener(null);
    view7f080096 = null;
    view7f080091.setOnClickListener(null);
    view7f080091 = null;
  }
}
