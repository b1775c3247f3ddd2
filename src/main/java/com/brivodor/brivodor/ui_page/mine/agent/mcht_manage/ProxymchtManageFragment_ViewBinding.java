/*
 * Connects ProxymchtManageFragment's views to its fields and click handling. The constructor looks
 * up nine display views inside the given root view and stores them on the fragment. It then
 * attaches a debounced click listener to four more views, and each listener forwards the clicked
 * view to the fragment's single onViewClicked method. References to those four clickable views are
 * kept here so unbind can detach their listeners later. unbind is called after the constructor and
 * at most once; it nulls the fragment's fields and the listeners so the fragment no longer holds
 * views that are being torn down.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class ProxymchtManageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks this binding as already cleared.
   */
  private ProxymchtManageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener, since the fragment has no field for
   * it.
   */
  private View ivBackView;

  private View reviewProcessLayoutView;

  private View devicesManageLayoutView;

  private View storeMesLayoutView;

  /**
   * If any looked-up id is missing from source, the lookup throws, and the quoted description
   * names the field or method in the error. The layout must therefore contain all thirteen ids.
   */
  @UiThread
  public ProxymchtManageFragment_ViewBinding(ProxymchtManageFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mchtStoreAvator = Utils.findRequiredViewAsType(source, R.id.mcht_store_avator, "field 'mchtStoreAvator'", ImageView.class);
    target.mchtName = Utils.findRequiredViewAsType(source, R.id.mcht_name, "field 'mchtName'", TextView.class);
    target.mchtNumber = Utils.findRequiredViewAsType(source, R.id.mcht_number, "field 'mchtNumber'", TextView.class);
    target.mchtStoreCreateTime = Utils.findRequiredViewAsType(source, R.id.mcht_store_create_time, "field 'mchtStoreCreateTime'", TextView.class);
    target.operateNum = Utils.findRequiredViewAsType(source, R.id.operate_num, "field 'operateNum'", TextView.class);
    target.reviewProcessNum = Utils.findRequiredViewAsType(source, R.id.review_process_num, "field 'reviewProcessNum'", TextView.class);
    target.devicesManageNum = Utils.findRequiredViewAsType(source, R.id.devices_manage_num, "field 'devicesManageNum'", TextView.class);
    target.storeMesNum = Utils.findRequiredViewAsType(source, R.id.store_mes_num, "field 'storeMesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding p0, so the fragment
    // gets the clicked view and must tell the four sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_process_layout, "method 'onViewClicked'");
    reviewProcessLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devices_manage_layout, "method 'onViewClicked'");
    devicesManageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_mes_layout, "method 'onViewClicked'");
    storeMesLayoutView = view;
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
    ProxymchtManageFragment target = this.target;
    // A second call finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mchtStoreAvator = null;
    target.mchtName = null;
    target.mchtNumber = null;
    target.mchtStoreCreateTime = null;
    target.operateNum = null;
    target.reviewProcessNum = null;
    target.devicesManageNum = null;
    target.storeMesNum = null;

    // Listeners are removed because the anonymous listeners capture target, and they would
    // otherwise keep the fragment reachable through the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    reviewProcessLayoutView.setOnClickListener(null);
    reviewProcessLayoutView = null;
    devicesManageLayoutView.setOnClickListener(null);
    devicesManageLayoutView = null;
    storeMesLayoutView.setOnClickListener(null);
    storeMesLayoutView = null;
  }
}
