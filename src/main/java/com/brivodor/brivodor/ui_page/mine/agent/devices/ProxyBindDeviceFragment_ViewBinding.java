/*
 * Binds the views of ProxyBindDeviceFragment's layout into its fields and routes clicks on the
 * bind button, the merchant row and the back icon to onViewClicked. Each lookup uses ButterKnife's
 * required-view helpers, which throw if an id is missing or has the wrong type. The three
 * clickable views are kept in fields so that unbind can detach their listeners. Unbind also nulls
 * every bound field and may run only once.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class ProxyBindDeviceFragment_ViewBinding implements Unbinder {
  private ProxyBindDeviceFragment target;

  private View bindClickView;
  private View selectMchtView;
  private View ivBackView;

  /**
   * Runs after the layout is inflated; source is the root view in which the ids are looked up.
   */
  public ProxyBindDeviceFragment_ViewBinding(final ProxyBindDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.deviceSn = Utils.findRequiredViewAsType(source, R.id.device_sn, "field 'deviceSn'", TextView.class);
    target.deviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'deviceType'", TextView.class);
    target.bindMchtName = Utils.findRequiredViewAsType(source, R.id.bind_mcht_name, "field 'bindMchtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_click, "field 'bind_click' and method 'onViewClicked'");
    target.bind_click = Utils.castView(view, R.id.bind_click, "field 'bind_click'", TextView.class);
    bindClickView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled, which keeps a double tap from starting two binds or opening two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bind_time = Utils.findRequiredViewAsType(source, R.id.bind_time, "field 'bind_time'", TextView.class);
    target.bind_time_layout = Utils.findRequiredViewAsType(source, R.id.bind_time_layout, "field 'bind_time_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.select_mcht, "field 'select_mcht' and method 'onViewClicked'");
    target.select_mcht = Utils.castView(view, R.id.select_mcht, "field 'select_mcht'", ConstraintLayout.class);
    selectMchtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.right_arrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'right_arrow'", ImageView.class);
    // The back icon has no field; it is looked up only to attach the click handler.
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
  public void unbind() {
    ProxyBindDeviceFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.deviceSn = null;
    target.deviceType = null;
    target.bindMchtName = null;
    target.bind_click = null;
    target.bind_time = null;
    target.bind_time_layout = null;
    target.select_mcht = null;
    target.right_arrow = null;

    bindClickView.setOnClickListener(null);
    bindClickView = null;
    selectMchtView.setOnClickListener(null);
    selectMchtView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
