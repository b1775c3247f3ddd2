/*
 * Binds MchtMainActivity's three view fields from the window's view tree and forwards clicks on
 * center_layout to the activity's onViewClicked. unbind clears those fields and the listener, and
 * may be called only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.brivodor.brivodor.R;

public class MchtMainActivity_ViewBinding implements Unbinder {
  private MchtMainActivity target;

  private View centerLayoutView;

  /**
   * An activity binds against its window's decor view, which contains the content layout.
   */
  public MchtMainActivity_ViewBinding(MchtMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MchtMainActivity_ViewBinding(final MchtMainActivity target, View source) {
    this.target = target;

    target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    target.viewpagerHome = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'viewpagerHome'", ViewPager.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MchtMainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bbl = null;
    target.viewpagerHome = null;
    target.tvTitleCenter = null;

    // Removing the listener drops its captured reference to the activity.
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
  }
}
