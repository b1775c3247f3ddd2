/*
 * Connects the fragment's annotated view fields and its click handler to views found in the given
 * root view, and undoes that in unbind. The constructor looks up each required view, failing when
 * one is missing or of the wrong type, and wires three clickable views to onViewClicked through
 * debouncing listeners. Those views are kept in fields so unbind can remove their listeners and
 * null every reference.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxysmchtReviewSearchFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private ProxysmchtReviewSearchFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the next two fields serve the same
   * purpose for the other clickable views.
   */
  private View view7f0801fc;

  private View view7f0800c5;

  private View view7f080381;

  @UiThread
  public ProxysmchtReviewSearchFragment_ViewBinding(ProxysmchtReviewSearchFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", ImageView.class);
    target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    // The debouncing listener filters rapid repeated clicks and passes each accepted click to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    view7f0800c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
    view7f080381 = view;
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
    ProxysmchtReviewSearchFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no reference to the views after unbind.
    target.tvTitleCenter = null;
    target.mRecyclerView = null;
    target.mSrlLayout = null;
    target.showIcon = null;
    target.searchMes = null;

    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f080381.setOnClickListener(null);
    view7f080381 = null;
  }
}
