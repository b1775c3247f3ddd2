/*
 * Resolves every id once, in the constructor, into the activity's fields: the list, the side
 * index, the letter dialog, the search box, the map, the empty-city frame and the back button.
 * Each lookup is a required one, so a layout missing any of these ids fails when the binder is
 * built, not later on first use. unbind clears the same fields and detaches the click listener,
 * and can run only once.
 */
package com.brivodor.brivodor.ui_page.home.city;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.EditTextClear;

/**
 * Binds CitySelecterActivity's views and its back click by id, in the form of the other binders.
 */
public class CitySelecterActivity_ViewBinding implements Unbinder {
  private CitySelecterActivity target;

  private View ivBackView;

  public CitySelecterActivity_ViewBinding(CitySelecterActivity target) {
    // Takes the window's decor view as the root, which holds views only after the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  public CitySelecterActivity_ViewBinding(final CitySelecterActivity target, View source) {
    this.target = target;

    View view;
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.search_input = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'search_input'", EditTextClear.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.no_city_data = Utils.findRequiredViewAsType(source, R.id.no_city_data, "field 'no_city_data'", FrameLayout.class);
    // One lookup serves both the ivBack field and the click handler; castView then checks that the
    // found view is an ImageView before storing it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitySelecterActivity target = this.target;
    // A second unbind throws rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortListView = null;
    target.sideBar = null;
    target.dialog = null;
    target.search_input = null;
    target.map = null;
    target.no_city_data = null;
    target.ivBack = null;

    // Detaching the listener drops its captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
