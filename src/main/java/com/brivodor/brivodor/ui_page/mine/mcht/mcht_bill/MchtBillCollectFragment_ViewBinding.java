/*
 * Binds the fragment's refresh layout and recycler view by id from its inflated view, and clears
 * both fields again on unbind.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MchtBillCollectFragment_ViewBinding implements Unbinder {
  private MchtBillCollectFragment target;

  public MchtBillCollectFragment_ViewBinding(MchtBillCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain both views.
    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MchtBillCollectFragment target = this.target;
    // Unbinding works once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
