/*
 * Binds ChangeBankCardRecordActivity to its layout. It looks up the refresh layout, the list and
 * the title by id into the activity's fields, and routes debounced back-icon clicks to
 * onViewClicked. unbind clears these and throws if called a second time.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeBankCardRecordActivity_ViewBinding implements Unbinder {
  private ChangeBankCardRecordActivity target;

  private View ivBackView;

  @UiThread
  public ChangeBankCardRecordActivity_ViewBinding(ChangeBankCardRecordActivity target) {
    // The decor view is the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBankCardRecordActivity_ViewBinding(final ChangeBankCardRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_collect_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The back view is kept only so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBankCardRecordActivity target = this.target;
    // Bindings can be cleared only once; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.billSmartRefresh = null;
    target.mRecyclerView = null;
    target.tvTitleCenter = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
