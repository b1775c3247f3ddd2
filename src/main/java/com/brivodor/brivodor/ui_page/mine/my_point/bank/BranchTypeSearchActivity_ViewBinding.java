/*
 * Connects BranchTypeSearchActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's bound fields, and attaches debounced click listeners to the title
 * button, back icon and search area. All three listeners call onViewClicked with the clicked view,
 * which switches on its id. unbind reverses all of this, and calling it twice throws
 * IllegalStateException.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchTypeSearchActivity_ViewBinding implements Unbinder {
  private BranchTypeSearchActivity target;

  private View tvTextRightView;
  private View ivBackView;
  private View searchIncludeView;

  @UiThread
  public BranchTypeSearchActivity_ViewBinding(BranchTypeSearchActivity target) {
    // With no root given, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BranchTypeSearchActivity_ViewBinding(final BranchTypeSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    // This view is both stored in a field and given a listener, so it is looked up as a plain View
    // first and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back icon and search area only get listeners; their views are kept so that unbind can
    // detach those listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
    searchIncludeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchTypeSearchActivity target = this.target;
    // target is cleared before anything else, so a second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.searchMes = null;
    target.tvTextRight = null;

    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchIncludeView.setOnClickListener(null);
    searchIncludeView = null;
  }
}
