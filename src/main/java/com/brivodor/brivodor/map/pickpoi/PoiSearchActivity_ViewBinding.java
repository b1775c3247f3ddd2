/*
 * Connects a PoiSearchActivity's views and click handlers to the activity, and later undoes that.
 * The constructor finds the list and the text field by id and stores them in the activity's
 * fields. It then attaches click listeners to four views: the search button calls searchOnclick,
 * and the other three call onViewClick. The clicked views are kept in fields so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.brivodor.brivodor.map.pickpoi;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  private View view7f0802ed;

  private View view7f0802ef;

  private View view7f0800d3;

  private View view7f0800d5;

  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // The window's decor view is the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, and the quoted text names the
    // field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.poiListRv, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.poi_search_poi_edit, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.poi_search_poi_btn, "method 'searchOnclick'");
    view7f0802ed = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchOnclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.poi_search_return_btn, "method 'onViewClick'");
    view7f0802ef = view;
    // Three views share onViewClick, so the clicked view is passed on for the handler to tell them
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_poi_collect_layout, "method 'onViewClick'");
    view7f0800d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_poi_myloc_layout, "method 'onViewClick'");
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.mEditText = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0800d3.setOnClickListener(null);
    view7f0800d3 = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
  }
}
