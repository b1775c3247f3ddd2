/*
 * Wires ProxymchtReviewStatusActivity to its layout. It finds the title, pager, tab and search
 * image views by id and stores them in the activity's fields. Clicks on the search image and the
 * back button go to onViewClicked. The two clicked views are also held here so unbind can detach
 * their listeners.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.brivodor.brivodor.R;

public class ProxymchtReviewStatusActivity_ViewBinding implements Unbinder {
  private ProxymchtReviewStatusActivity target;

  private View view2131231558;

  private View view2131231228;

  public ProxymchtReviewStatusActivity_ViewBinding(ProxymchtReviewStatusActivity target) {
    // With no explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProxymchtReviewStatusActivity_ViewBinding(
      final ProxymchtReviewStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // it names the field in the message.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center,
        "field 'tvTitleCenter'", TextView.class);
    target.mViewPager = Utils
        .findRequiredViewAsType(source, R.id.vp_time_data, "field 'mViewPager'",
            ViewPager.class);
    target.mTabLayout = Utils
        .findRequiredViewAsType(source, R.id.tab_user_index, "field 'mTabLayout'",
            XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils
        .castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    view2131231558 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted,
    // so a rapid double tap opens only one search fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProxymchtReviewStatusActivity target = this.target;
    // A second unbind throws instead of quietly running again, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.rightImg = null;

    view2131231558.setOnClickListener(null);
    view2131231558 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
