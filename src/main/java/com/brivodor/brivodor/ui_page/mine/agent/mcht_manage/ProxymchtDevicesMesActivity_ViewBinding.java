/*
 * Binds ProxymchtDevicesMesActivity's recycler view, refresh layout and title views into its
 * fields. Taps on tv_text_right and iv_back go to onViewClicked(View) with the tapped view, which
 * the activity switches on by id. Lookups use the activity's decor view when no source view is
 * given, and unbind clears every field and listener set here.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxymchtDevicesMesActivity_ViewBinding implements Unbinder {
  private ProxymchtDevicesMesActivity target;

  private View view2131231228;

  private View view2131231826;

  public ProxymchtDevicesMesActivity_ViewBinding(ProxymchtDevicesMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxymchtDevicesMesActivity_ViewBinding(final ProxymchtDevicesMesActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of the wrong type, so the layout must
    // contain these four views and iv_back.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // tv_text_right is both a bound field and a click source. It is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ProxymchtDevicesMesActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; afterwards the activity must not touch
    // these views.
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.tvTitleCenter = null;
    target.tvTextRight = null;

    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
