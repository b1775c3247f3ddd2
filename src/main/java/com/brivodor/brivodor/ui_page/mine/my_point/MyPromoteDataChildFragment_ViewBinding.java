/*
 * Connects MyPromoteDataChildFragment's refresh layout and list fields to views found under the
 * given root view, and clears them again on unbind. Each lookup is required and typed, so a
 * missing view, or a view of another type, makes the constructor throw. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromoteDataChildFragment_ViewBinding implements Unbinder {
  private MyPromoteDataChildFragment target;

  @UiThread
  public MyPromoteDataChildFragment_ViewBinding(MyPromoteDataChildFragment target, View source) {
    this.target = target;

    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromoteDataChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
  }
}
