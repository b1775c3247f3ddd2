/*
 * Binds the order-list fragment's list, refresh layout and login prompt to its fields by id, and
 * sends taps on the login button to onViewClicked. Each lookup throws if the view is missing.
 * unbind clears the fields and the listener, and it throws if called a second time.
 */
package com.brivodor.brivodor.ui_page.order;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderChildFragment_ViewBinding implements Unbinder {
  private OrderChildFragment target;

  private View goLoginBtnView;

  /**
   * There is no one-argument form here; the caller passes the fragment's root view to search.
   */
  public OrderChildFragment_ViewBinding(final OrderChildFragment target, View source) {
    this.target = target;

    View view;
    target.hot_recommed_re = Utils.findRequiredViewAsType(source, R.id.hot_recommed_re, "field 'hot_recommed_re'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.no_login_layout = Utils.findRequiredViewAsType(source, R.id.no_login_layout, "field 'no_login_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.go_login_btn, "method 'onViewClicked'");
    goLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_recommed_re = null;
    target.smart_refresh = null;
    target.no_login_layout = null;

    // Removing the listener releases the anonymous class's hold on the fragment.
    goLoginBtnView.setOnClickListener(null);
    goLoginBtnView = null;
  }
}
