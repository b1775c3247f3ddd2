/*
 * Connects MindDevicesChangeFragment's six view fields and its click handler to views under the
 * fragment's root. Taps on the save button, back arrow and store row reach onViewClicked through
 * debouncing listeners, and unbind clears the fields and those listeners.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MindDevicesChangeFragment_ViewBinding implements Unbinder {
  private MindDevicesChangeFragment target;

  private View tvTextRightBtnView;

  private View ivBackView;

  private View bindStoreLayoutView;

  /**
   * Only a root-view constructor exists, so binding needs the fragment's inflated view.
   */
  public MindDevicesChangeFragment_ViewBinding(final MindDevicesChangeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view's type differs.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // The save view is both a field and a click source; its view is kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_text_right_btn, "field 'tvTextRightBtn' and method 'onViewClicked'");
    target.tvTextRightBtn = Utils.castView(view, R.id.tv_text_right_btn, "field 'tvTextRightBtn'", TextView.class);
    tvTextRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.snValue = Utils.findRequiredViewAsType(source, R.id.sn_value, "field 'snValue'", TextView.class);
    target.bindStoreValue = Utils.findRequiredViewAsType(source, R.id.bind_store_value, "field 'bindStoreValue'", TextView.class);
    target.deviceTypeValue = Utils.findRequiredViewAsType(source, R.id.device_type_value, "field 'deviceTypeValue'", TextView.class);
    target.activeTimeValue = Utils.findRequiredViewAsType(source, R.id.active_time_value, "field 'activeTimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_store_layout, "method 'onViewClicked'");
    bindStoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MindDevicesChangeFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the fragment stops holding its views after unbinding.
    target.tv_title_center = null;
    target.tvTextRightBtn = null;
    target.snValue = null;
    target.bindStoreValue = null;
    target.deviceTypeValue = null;
    target.activeTimeValue = null;

    // Listeners are removed before the views are dropped.
    tvTextRightBtnView.setOnClickListener(null);
    tvTextRightBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bindStoreLayoutView.setOnClickListener(null);
    bindStoreLayoutView = null;
  }
}
