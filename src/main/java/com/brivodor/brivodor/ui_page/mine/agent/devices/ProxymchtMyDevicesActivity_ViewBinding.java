/*
 * Connects ProxymchtMyDevicesActivity to its views. The constructor finds the title, pager, tab
 * layout and search icon under the given root, stores them in the activity's fields, and sends
 * clicks on the search icon and the back button to onViewClicked. unbind() undoes this once.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class ProxymchtMyDevicesActivity_ViewBinding implements Unbinder {
  private ProxymchtMyDevicesActivity target;

  private View rightImgView;

  private View ivBackView;

  public ProxymchtMyDevicesActivity_ViewBinding(ProxymchtMyDevicesActivity target) {
    // The window's decor view is used as the root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProxymchtMyDevicesActivity_ViewBinding(final ProxymchtMyDevicesActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_user_index, "field 'mTabLayout'", XTabLayout.class);
    // The search icon is both a field and a click target, so one lookup serves both; the view is
    // also kept in rightImgView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only for its click, so the activity has no field for it; ivBackView
    // keeps it for unbind.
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
    ProxymchtMyDevicesActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because target is cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.rightImg = null;

    rightImgView.setOnClickListener(null);
    rightImgView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
