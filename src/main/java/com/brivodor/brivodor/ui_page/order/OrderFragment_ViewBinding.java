/*
 * Connects an OrderFragment to its layout. The constructor stores the tab layout and view pager in
 * the fragment's fields and sends clicks on the search input to onViewClicked. unbind later clears
 * those fields and the click listener.
 */
package com.brivodor.brivodor.ui_page.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Holds the search input so that unbind can remove the click listener set on it.
   */
  private View view7f080382;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_status, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_data, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onViewClicked'");
    view7f080382 = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    view7f080382.setOnClickListener(null);
    view7f080382 = null;
  }
}
