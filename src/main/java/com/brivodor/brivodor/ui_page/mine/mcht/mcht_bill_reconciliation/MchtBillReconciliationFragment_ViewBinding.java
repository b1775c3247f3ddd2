/*
 * Connects MchtBillReconciliationFragment to its inflated layout. The constructor finds each
 * required view by id, casts it to its field's type and assigns it to the fragment, and sends
 * clicks on the back, ad picture, center title and select-time views to the fragment's single
 * onViewClicked handler. The views are kept here so unbind can detach their listeners; unbind
 * clears the fragment fields and listeners and may run once per binding.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.NoScrollViewPager;

public class MchtBillReconciliationFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already released.
   */
  private MchtBillReconciliationFragment target;

  /**
   * These are held only so unbind can remove the click listeners; center_layout and go_select_time
   * have no fragment field, so these are their only references.
   */
  private View ivBackView;
  private View adPicView;
  private View centerLayoutView;
  private View goSelectTimeView;

  public MchtBillReconciliationFragment_ViewBinding(final MchtBillReconciliationFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different type fails here at bind time, with the quoted
    // description in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data1, "field 'mViewPager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bill_status1, "field 'mTabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat taps, then passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ad_pic, "field 'ad_pic' and method 'onViewClicked'");
    target.ad_pic = Utils.castView(view, R.id.ad_pic, "field 'ad_pic'", ImageView.class);
    adPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here; the fragment keeps no field for center_layout.
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_select_time, "method 'onViewClicked'");
    goSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MchtBillReconciliationFragment target = this.target;
    // A second unbind fails at once rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.ivBack = null;
    target.tvTitleCenter = null;
    target.showIcon = null;
    target.ad_pic = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are now
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    adPicView.setOnClickListener(null);
    adPicView = null;
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
    goSelectTimeView.setOnClickListener(null);
    goSelectTimeView = null;
  }
}
