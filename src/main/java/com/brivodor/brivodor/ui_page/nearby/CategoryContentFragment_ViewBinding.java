/*
 * Fills CategoryContentFragment's annotated view fields from a layout root and routes masked_view
 * and change_city clicks to onViewClicked through debouncing listeners. The constructor must run
 * before the fragment uses those fields; unbind nulls them, detaches both listeners and throws
 * IllegalStateException on a second call.
 */
package com.brivodor.brivodor.ui_page.nearby;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryContentFragment_ViewBinding implements Unbinder {
  private CategoryContentFragment target;

  private View view7f080236;

  /**
   * change_city has no fragment field, so this reference is how unbind reaches it to clear its
   * listener.
   */
  private View view7f0800cc;

  @UiThread
  public CategoryContentFragment_ViewBinding(final CategoryContentFragment target, View source) {
    this.target = target;

    View view;
    target.hot_recommed_re = Utils.findRequiredViewAsType(source, R.id.hot_recommed_re, "field 'hot_recommed_re'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // findRequiredView throws if the id is absent from the layout, using this description to name
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.masked_view, "field 'masked_view' and method 'onViewClicked'");
    target.masked_view = view;
    view7f080236 = view;
    // DebouncingOnClickListener drops clicks that come too close together, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", NestedScrollView.class);
    target.no_city_data = Utils.findRequiredViewAsType(source, R.id.no_city_data, "field 'no_city_data'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_city, "method 'onViewClicked'");
    view7f0800cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_recommed_re = null;
    target.smart_refresh = null;
    target.masked_view = null;
    target.scroll_layout = null;
    target.no_city_data = null;

    // Clearing the listeners stops both views from calling into the fragment after unbinding.
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f0800cc.setOnClickListener(null);
    view7f0800cc = null;
  }
}
