/*
 * Binds the fragment's five views and three click targets from the inflated layout, and clears
 * them again on unbind. Each required lookup throws an exception naming the field or method when
 * its id is missing from the layout. All three clickable views call the fragment's onViewClicked,
 * which switches on the view id.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxymchtDevicesSearchFragment_ViewBinding implements Unbinder {
  private ProxymchtDevicesSearchFragment target;

  private View ivBackView;

  private View centerLayoutView;

  private View scanClickView;

  public ProxymchtDevicesSearchFragment_ViewBinding(
      final ProxymchtDevicesSearchFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", ImageView.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_click, "method 'onViewClicked'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProxymchtDevicesSearchFragment target = this.target;
    // Unbind can run only once; a second call throws because target has already been nulled. The
    // listeners are removed and the references cleared so these views no longer point at the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.tvTitleCenter = null;
    target.showIcon = null;
    target.searchMes = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
  }
}
