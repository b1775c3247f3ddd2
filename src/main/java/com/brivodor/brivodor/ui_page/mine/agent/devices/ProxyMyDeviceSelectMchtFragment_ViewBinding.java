/*
 * Binds the views of ProxyMyDeviceSelectMchtFragment from its inflated layout and sends clicks on
 * the back button and the search area to its onViewClicked. The constructor looks up each required
 * view and fails if an id is absent or of the wrong type. It keeps both clickable views so that
 * unbind can detach their listeners later. unbind is meant to run once after the constructor: it
 * clears the fragment's view fields and listeners, and a second call throws.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxyMyDeviceSelectMchtFragment_ViewBinding implements Unbinder {
  private ProxyMyDeviceSelectMchtFragment target;

  /**
   * Held only so unbind can remove the back button's click listener; the next field does the same
   * for the search area.
   */
  private View view2131231228;

  private View view2131231617;

  public ProxyMyDeviceSelectMchtFragment_ViewBinding(final ProxyMyDeviceSelectMchtFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231228 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
    view2131231617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProxyMyDeviceSelectMchtFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of writing to a fragment whose
    // views are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.searchMes = null;

    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
  }
}
