/*
 * Connects the detail activity's views and back button. The one-argument constructor binds against
 * the window's decor view. The back button gets a debounced click listener that calls
 * onViewClicked, and unbind clears every field and that listener.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MchtBillDataDetailActivity_ViewBinding implements Unbinder {
  private MchtBillDataDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View ivBackView;

  public MchtBillDataDetailActivity_ViewBinding(MchtBillDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MchtBillDataDetailActivity_ViewBinding(final MchtBillDataDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookup throws when the id is missing, so the layout must contain iv_back.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps do not call
    // finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_bill_status_detail_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MchtBillDataDetailActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;

    // Removing the listener drops the reference it holds to the activity through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
