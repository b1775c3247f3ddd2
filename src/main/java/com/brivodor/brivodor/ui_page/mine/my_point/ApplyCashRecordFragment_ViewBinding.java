/*
 * Connects the fragment's refresh layout and RecyclerView fields to views found by id under the
 * given root, and clears them again. The constructor looks each view up as required and typed.
 * unbind nulls the fields and refuses a second call.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyCashRecordFragment_ViewBinding implements Unbinder {
  private ApplyCashRecordFragment target;

  @UiThread
  public ApplyCashRecordFragment_ViewBinding(ApplyCashRecordFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view of the wrong type fails here with the quoted field
    // name in the message.
    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApplyCashRecordFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
