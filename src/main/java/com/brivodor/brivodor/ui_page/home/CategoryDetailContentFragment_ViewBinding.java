/*
 * Connects CategoryDetailContentFragment to its layout: the constructor looks up four views by id,
 * assigns them to the fragment's fields and routes taps on the mask to onViewClicked through a
 * debouncing listener. unbind reverses this once, clearing the fields and detaching the listener,
 * and throws IllegalStateException if called again.
 */
package com.brivodor.brivodor.ui_page.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.poptab.new_pop.FilterHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryDetailContentFragment_ViewBinding implements Unbinder {
  private CategoryDetailContentFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field is cleared.
   */
  private View maskedViewView;

  public CategoryDetailContentFragment_ViewBinding(final CategoryDetailContentFragment target,
      View source) {
    this.target = target;

    View view;
    target.hot_recommed_re = Utils.findRequiredViewAsType(source, R.id.hot_recommed_re, "field 'hot_recommed_re'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", FilterHeadView.class);
    view = Utils.findRequiredView(source, R.id.masked_view, "field 'masked_view' and method 'onViewClicked'");
    target.masked_view = view;
      this.maskedViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryDetailContentFragment target = this.target;
    // target is nulled on the first unbind, which is how a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hot_recommed_re = null;
    target.smart_refresh = null;
    target.layoutFilter = null;
    target.masked_view = null;

      maskedViewView.setOnClickListener(null);
      maskedViewView = null;
    }
}
