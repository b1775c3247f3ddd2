/*
 * Wires MoneyPackageRecordActivity's view pager, tab strip and title to views found by id, and
 * connects the back icon's click to onViewClicked. unbind undoes all of it once.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class MoneyPackageRecordActivity_ViewBinding implements Unbinder {
  private MoneyPackageRecordActivity target;

  /**
   * Keeps the back icon view so unbind can detach its click listener.
   */
  private View view7f0801fc;

  public MoneyPackageRecordActivity_ViewBinding(MoneyPackageRecordActivity target) {
    // With no root given, the lookup runs over the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyPackageRecordActivity_ViewBinding(final MoneyPackageRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bill_status, "field 'mTabLayout'", XTabLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // findRequiredView throws if the back icon id is absent, so a layout without it fails here
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    // The debouncing listener drops a second click that arrives while one is still being handled,
    // so finish is not triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoneyPackageRecordActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvTitleCenter = null;

    // The listener is removed as well as the reference, so the view no longer calls into the
    // activity after unbind.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
