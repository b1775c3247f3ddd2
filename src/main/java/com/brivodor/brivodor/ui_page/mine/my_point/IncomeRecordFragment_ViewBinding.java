/*
 * Fills IncomeRecordFragment's two view fields from views looked up by id under the given root,
 * and clears them again on unbind.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeRecordFragment_ViewBinding implements Unbinder {
  private IncomeRecordFragment target;

  public IncomeRecordFragment_ViewBinding(IncomeRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain both ids.
    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IncomeRecordFragment target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
