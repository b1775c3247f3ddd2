/*
 * Binds ProxymchtReviewMesActivity's title, pager, tab layout and right-hand text view. It also
 * routes clicks on that text view and on the back icon to the activity's onViewClicked through
 * debounced listeners. The constructor must run before unbind, and unbind may run only once; it
 * clears the activity's fields and detaches both listeners.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class ProxymchtReviewMesActivity_ViewBinding implements Unbinder {
  private ProxymchtReviewMesActivity target;

  private View tvTextRightView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  @UiThread
  public ProxymchtReviewMesActivity_ViewBinding(ProxymchtReviewMesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProxymchtReviewMesActivity_ViewBinding(ProxymchtReviewMesActivity target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_user_index, "field 'mTabLayout'", XTabLayout.class);
    // tv_text_right is both a field and a click source, so it is looked up once, cast for the
    // field and kept as a plain View for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxymchtReviewMesActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.tvTextRight = null;

    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
