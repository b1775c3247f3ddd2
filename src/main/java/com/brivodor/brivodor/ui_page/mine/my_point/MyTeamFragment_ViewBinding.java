/*
 * Copies MyTeamFragment's seven view fields from a root view the caller supplies, and routes
 * clicks on the team summary layout to onViewClicked. Each id must exist in that root, or the
 * lookup throws. unbind nulls every field, detaches the listener and may run only once. Unlike the
 * activity bindings, there is no constructor that takes only the target.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamFragment_ViewBinding implements Unbinder {
  private MyTeamFragment target;

  /**
   * Keeps the clickable team layout so unbind can remove its listener.
   */
  private View view7f080405;

  public MyTeamFragment_ViewBinding(final MyTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teamNums = Utils.findRequiredViewAsType(source, R.id.team_nums, "field 'teamNums'", TextView.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // view is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.team_show_layout, "field 'teamShowLayout' and method 'onViewClicked'");
    target.teamShowLayout = Utils.castView(view, R.id.team_show_layout, "field 'teamShowLayout'", ConstraintLayout.class);
    view7f080405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recordDatasSize = Utils.findRequiredViewAsType(source, R.id.record_datas_size, "field 'recordDatasSize'", TextView.class);
    target.error_tx = Utils.findRequiredViewAsType(source, R.id.error_tx, "field 'error_tx'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamNums = null;
    target.teamShowLayout = null;
    target.recordDatasSize = null;
    target.error_tx = null;
    target.smart_refresh = null;
    target.mRecyclerView = null;
    target.error_layout = null;

    // Detaching the listener releases the captured fragment reference.
    view7f080405.setOnClickListener(null);
    view7f080405 = null;
  }
}
