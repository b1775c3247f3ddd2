/*
 * Connects MindDevicesAddActivity's view fields and its click handler to views in the activity's
 * window. The constructor looks up each id under a root view, stores the found views in the
 * activity's fields, and routes taps on five views to onViewClicked through debouncing listeners.
 * The views that get listeners are also kept here, so unbind can detach them and clear every
 * reference.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MindDevicesAddActivity_ViewBinding implements Unbinder {
  private MindDevicesAddActivity target;

  /**
   * Kept only so unbind can remove its listener; the other four click views are held for the same
   * reason.
   */
  private View tvTextRightBtnView;

  private View ivBackView;

  private View deviceSnLayoutView;

  private View bindStoreLayoutView;

  private View scanCodeView;

  /**
   * Uses the window's decor view as root, so the activity's layout must already be set when this
   * runs.
   */
  public MindDevicesAddActivity_ViewBinding(MindDevicesAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MindDevicesAddActivity_ViewBinding(final MindDevicesAddActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.tv_title_center = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tv_title_center'", TextView.class);
    // The submit view is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRightBtn' and method 'onViewClicked'");
    target.tvTextRightBtn = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRightBtn'", TextView.class);
    tvTextRightBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one is handled,
    // so a quick double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeNameSelect = Utils.findRequiredViewAsType(source, R.id.store_name_select, "field 'storeNameSelect'", TextView.class);
    target.inputSn = Utils.findRequiredViewAsType(source, R.id.input_sn, "field 'inputSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // device_sn_layout gets a listener even though the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.device_sn_layout, "method 'onViewClicked'");
    deviceSnLayoutView = view;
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
    view = Utils.findRequiredView(source, R.id.scan_code, "method 'onViewClicked'");
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MindDevicesAddActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer hold the views after unbinding.
    target.tv_title_center = null;
    target.tvTextRightBtn = null;
    target.storeNameSelect = null;
    target.inputSn = null;

    // Removes each listener before dropping the view, so the view no longer calls back into the
    // activity.
    tvTextRightBtnView.setOnClickListener(null);
    tvTextRightBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    deviceSnLayoutView.setOnClickListener(null);
    deviceSnLayoutView = null;
    bindStoreLayoutView.setOnClickListener(null);
    bindStoreLayoutView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
