/*
 * Wires HomeFragment's fields to views in its layout and its onViewClicked(View) to six clickable
 * views. The constructor looks up each view by id, and findRequiredView and findRequiredViewAsType
 * throw if an id is missing or has the wrong type, with a message naming the field or method. Each
 * listener passes the tapped view, so onViewClicked must tell the six apart by the view it
 * receives. unbind may run only once: it clears every field, detaches each listener and drops the
 * held views.
 */
package com.brivodor.brivodor.ui_page.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.LockableNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views held only so unbind can detach their listeners after the fragment's fields are cleared.
   */
  private View searchInputView;

  private View scanBtnView;

  private View locationLayoutView;

  private View changeLocateView;

  private View changeCityView;

  private View closeRemindView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the same view can take a listener, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.search_input, "field 'searchInput' and method 'onViewClicked'");
    target.searchInput = Utils.castView(view, R.id.search_input, "field 'searchInput'", TextView.class);
      this.searchInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city_name = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'city_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'onViewClicked'");
    target.scanBtn = Utils.castView(view, R.id.scan_btn, "field 'scanBtn'", ImageView.class);
      this.scanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.select_arrow = Utils.findRequiredViewAsType(source, R.id.select_arrow, "field 'select_arrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.location_layout, "field 'locationLayout' and method 'onViewClicked'");
    target.locationLayout = Utils.castView(view, R.id.location_layout, "field 'locationLayout'", LinearLayout.class);
      this.locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hot_recommed_re = Utils.findRequiredViewAsType(source, R.id.hot_recommed_re, "field 'hot_recommed_re'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.no_city_data = Utils.findRequiredViewAsType(source, R.id.no_city_data, "field 'no_city_data'", RelativeLayout.class);
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", LockableNestedScrollView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.promote1_layout = Utils.findRequiredViewAsType(source, R.id.promote1_layout, "field 'promote1_layout'", FrameLayout.class);
    target.promote2_layout = Utils.findRequiredViewAsType(source, R.id.promote2_layout, "field 'promote2_layout'", FrameLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", ConstraintLayout.class);
    target.your_location_layout = Utils.findRequiredViewAsType(source, R.id.your_location_layout, "field 'your_location_layout'", ConstraintLayout.class);
    target.your_location = Utils.findRequiredViewAsType(source, R.id.your_location, "field 'your_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_locate, "field 'change_locate' and method 'onViewClicked'");
    target.change_locate = Utils.castView(view, R.id.change_locate, "field 'change_locate'", TextView.class);
      this.changeLocateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names differ from ids here: first_recycle is bound to Hot_item and second_recycle to
    // original_item.
    target.first_recycle = Utils.findRequiredViewAsType(source, R.id.Hot_item, "field 'first_recycle'", RecyclerView.class);
    target.second_recycle = Utils.findRequiredViewAsType(source, R.id.original_item, "field 'second_recycle'", RecyclerView.class);
    // change_city and close_remind only get a listener; no field of HomeFragment is set for them.
    view = Utils.findRequiredView(source, R.id.change_city, "method 'onViewClicked'");
      this.changeCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_remind, "method 'onViewClicked'");
      this.closeRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target null and throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.city_name = null;
    target.scanBtn = null;
    target.select_arrow = null;
    target.locationLayout = null;
    target.hot_recommed_re = null;
    target.toolbar = null;
    target.smart_refresh = null;
    target.map = null;
    target.no_city_data = null;
    target.scroll_layout = null;
    target.banner1 = null;
    target.banner2 = null;
    target.promote1_layout = null;
    target.promote2_layout = null;
    target.headLayout = null;
    target.your_location_layout = null;
    target.your_location = null;
    target.change_locate = null;
    target.first_recycle = null;
    target.second_recycle = null;

      // Listeners are removed through the held views because the fragment's fields are already
      // null by this point.
      searchInputView.setOnClickListener(null);
      searchInputView = null;

      scanBtnView.setOnClickListener(null);
      scanBtnView = null;

      locationLayoutView.setOnClickListener(null);
      locationLayoutView = null;

      changeLocateView.setOnClickListener(null);
      changeLocateView = null;

      changeCityView.setOnClickListener(null);
      changeCityView = null;

      closeRemindView.setOnClickListener(null);
      closeRemindView = null;
    }
}
