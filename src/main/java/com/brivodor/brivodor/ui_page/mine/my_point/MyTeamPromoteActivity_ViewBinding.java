/*
 * Copies the title, tab layout and pager views into MyTeamPromoteActivity's fields and makes the
 * back button call onViewClicked. With only the activity given, it searches the window's decor
 * view. unbind reverses both and may run only once.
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

public class MyTeamPromoteActivity_ViewBinding implements Unbinder {
  private MyTeamPromoteActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view7f0801fc;

  public MyTeamPromoteActivity_ViewBinding(MyTeamPromoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamPromoteActivity_ViewBinding(final MyTeamPromoteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_bill_status, "field 'mTabLayout'", XTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamPromoteActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener releases the activity the click callback captured.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
  }
}
