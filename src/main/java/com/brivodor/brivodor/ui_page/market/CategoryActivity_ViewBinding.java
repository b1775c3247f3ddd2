/*
 * Binds CategoryActivity's views by resource id into its fields and routes clicks on iv_back and
 * search_layout to onViewClicked. The constructor does all lookups and wiring at once. unbind
 * reverses this, nulling every field and detaching both click listeners, and can run only once per
 * binding.
 */
package com.brivodor.brivodor.ui_page.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  /**
   * Keeps the two clickable views so that unbind can remove their listeners.
   */
  private View view7f0801fc;

  private View view7f080383;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type.
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", TextView.class);
    target.search_title = Utils.findRequiredViewAsType(source, R.id.search_title, "field 'search_title'", TextView.class);
    target.group_disc_layout = Utils.findRequiredViewAsType(source, R.id.group_disc_layout, "field 'group_disc_layout'", ConstraintLayout.class);
    target.group_discount_re = Utils.findRequiredViewAsType(source, R.id.group_buy_recommed, "field 'group_discount_re'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back is both a bound field and a click source, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0801fc = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'mViewPager'", ViewPager.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view7f080383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.search_title = null;
    target.group_disc_layout = null;
    target.group_discount_re = null;
    target.appbar = null;
    target.toolbar = null;
    target.iv_back = null;
    target.smartRefresh = null;
    target.mViewPager = null;
    target.banner1 = null;

    // Removing the listeners stops later clicks from reaching the released activity.
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f080383.setOnClickListener(null);
    view7f080383 = null;
  }
}
