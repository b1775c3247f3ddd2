/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout by id from its root view, failing if
 * either view is missing, and sets both fields back to null in unbind.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxymchtReviewMesChildFragment_ViewBinding implements Unbinder {
  private ProxymchtReviewMesChildFragment target;

  public ProxymchtReviewMesChildFragment_ViewBinding(ProxymchtReviewMesChildFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProxymchtReviewMesChildFragment target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrlLayout = null;
  }
}
