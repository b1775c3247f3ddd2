/*
 * Connects SearchActivity's view fields to views found by id under a root view, and routes clicks
 * on the cancle and delete_history views to onViewClicked. The two clickable views are kept in
 * fields so unbind can detach their listeners. unbind also nulls every bound field and may run
 * only once.
 */
package com.brivodor.brivodor.ui_page.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.EditTextClear;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view7f0800bc;

  private View view7f08010f;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the views must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; the quoted description names the field or method in the error
    // raised if the id is missing or the view has the wrong type.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditTextClear.class);
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    view7f0800bc = view;
    // The debouncing listener does not pass on every one of several rapid clicks, so a quick
    // double tap does not run the handler repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remind_tips = Utils.findRequiredViewAsType(source, R.id.remind_tips, "field 'remind_tips'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", ConstraintLayout.class);
    target.historyTab = Utils.findRequiredViewAsType(source, R.id.history_tab, "field 'historyTab'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", ConstraintLayout.class);
    target.searchValue = Utils.findRequiredViewAsType(source, R.id.search_value, "field 'searchValue'", RecyclerView.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", ConstraintLayout.class);
    target.search_container = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", ConstraintLayout.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_history, "method 'onViewClicked'");
    view7f08010f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.cancle = null;
    target.remind_tips = null;
    target.searchLayout = null;
    target.historyTab = null;
    target.historyLayout = null;
    target.searchValue = null;
    target.searchResultLayout = null;
    target.search_container = null;
    target.smart_refresh = null;

    // Detaching the listeners removes the click callbacks' references to the activity from the
    // views.
    view7f0800bc.setOnClickListener(null);
    view7f0800bc = null;
    view7f08010f.setOnClickListener(null);
    view7f08010f = null;
  }
}
