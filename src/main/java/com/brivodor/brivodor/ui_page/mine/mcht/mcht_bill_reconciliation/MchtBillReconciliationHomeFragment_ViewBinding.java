/*
 * Binds the list fragment's refresh layout and recycler view by id, failing at bind time if either
 * is missing or of another type; unbind sets both fields to null and throws if it is called a
 * second time.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MchtBillReconciliationHomeFragment_ViewBinding implements Unbinder {
  private MchtBillReconciliationHomeFragment target;

  public MchtBillReconciliationHomeFragment_ViewBinding(
      MchtBillReconciliationHomeFragment target, View source) {
    this.target = target;

    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MchtBillReconciliationHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
