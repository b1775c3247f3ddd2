/*
 * Connects ProxysmchtManagementActivity to its layout. It looks up the title, list, refresh layout
 * and search field by id and stores them in the activity's fields. It also sends clicks on the
 * back button and the search area to onViewClicked through debounced listeners. unbind reverses
 * all of this.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxysmchtManagementActivity_ViewBinding implements Unbinder {
  private ProxysmchtManagementActivity target;

  /**
   * Both clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0801fc;

  private View view7f080381;

  /**
   * With no root view given, lookups search the activity window's decor view.
   */
  public ProxysmchtManagementActivity_ViewBinding(ProxysmchtManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProxysmchtManagementActivity_ViewBinding(final ProxysmchtManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has a different type; the quoted
    // field name is used in that error.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
    view7f080381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProxysmchtManagementActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.searchMes = null;

    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
  }
}
