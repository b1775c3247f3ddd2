/*
 * Binds the activity's RecyclerView, SmartRefreshLayout and title TextView by id, and routes taps
 * on the back button to onViewClicked. Each required view must be present, or binding fails.
 * unbind clears the fields and removes the click listener.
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

public class ProxymchtStoreMesActivity_ViewBinding implements Unbinder {
  private ProxymchtStoreMesActivity target;

  private View viewIvBack;

  public ProxymchtStoreMesActivity_ViewBinding(ProxymchtStoreMesActivity target) {
    // The one-argument form looks views up in the window's decor view, so it has to run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ProxymchtStoreMesActivity_ViewBinding(final ProxymchtStoreMesActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProxymchtStoreMesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.tvTitleCenter = null;

    // The back-button view is kept so unbind can remove its listener, which leaves the view with
    // no reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
