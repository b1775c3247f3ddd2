/*
 * Butter Knife binding for MchtBillDataFragment. The constructor looks up each annotated view,
 * stores it in the matching field of the target and routes clicks on center_layout and iv_back to
 * onViewClicked. unbind undoes all of this, and the views holding listeners are kept in fields so
 * their listeners can be removed there.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class MchtBillDataFragment_ViewBinding implements Unbinder {
  private MchtBillDataFragment target;

  private View view7f0800c5;

  private View view7f0801fc;

  public MchtBillDataFragment_ViewBinding(final MchtBillDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source or has
    // the wrong type. The string names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bill_status, "field 'mTabLayout'", XTabLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", ImageView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    view7f0800c5 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a double tap
    // cannot open the store fetch twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MchtBillDataFragment target = this.target;
    // Unbinding is allowed once. target is cleared at the start, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvTitleCenter = null;
    target.showIcon = null;
    target.viewLine = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    view7f0800c5.setOnClickListener(null);
    view7f0800c5 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
