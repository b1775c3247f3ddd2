/*
 * Binds OrderActivity's tab layout, pager and back button fields by view id, and attaches
 * debounced click listeners to the back button and the search field. Both listeners forward to
 * onViewClicked. unbind clears the fields and listeners, and it can run only once.
 */
package com.brivodor.brivodor.ui_page.order;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view7f0801fc;

  private View view7f080382;

  /**
   * Uses the window's decor view as the root, so every id is looked up in the activity's whole
   * layout.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, so a layout
    // change fails here immediately instead of producing a null field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_order_status, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order_data, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    view7f0801fc = view;
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onViewClicked'");
    view7f080382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than touch the already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivBack = null;

    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
  }
}
