/*
 * Connects MchtMindFragment's fields and click handler to views in the given layout hierarchy. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * fragment. For clickable views it also keeps a private reference and installs a debouncing
 * listener that forwards to onViewClicked. The back button is wired but not stored on the
 * fragment, and the username text is stored but not wired. unbind undoes all of this and may run
 * only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.MindItemLayout;

public class MchtMindFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to reject a second call.
   */
  private MchtMindFragment target;

  private View mchtUserDataView;

  private View storeSettingView;

  private View devicesManageView;

  private View refundOrderView;

  private View advertisingContainerView;

  private View ivBackView;

  /**
   * Must run after the fragment's layout is inflated: findRequiredView throws if an id is absent,
   * using the description string in its message.
   */
  public MchtMindFragment_ViewBinding(final MchtMindFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mcht_user_data, "field 'mchtUserData' and method 'onViewClicked'");
    target.mchtUserData = Utils.castView(view, R.id.mcht_user_data, "field 'mchtUserData'", MindItemLayout.class);
    mchtUserDataView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // handling the first, so a fast double tap reaches onViewClicked once and starts one screen,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_setting, "field 'storeSetting' and method 'onViewClicked'");
    target.storeSetting = Utils.castView(view, R.id.store_setting, "field 'storeSetting'", MindItemLayout.class);
    storeSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devices_manage, "field 'devicesManage' and method 'onViewClicked'");
    target.devicesManage = Utils.castView(view, R.id.devices_manage, "field 'devicesManage'", MindItemLayout.class);
    devicesManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_order, "field 'refund_order' and method 'onViewClicked'");
    target.refund_order = Utils.castView(view, R.id.refund_order, "field 'refund_order'", MindItemLayout.class);
    refundOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising_container, "field 'advertising_container' and method 'onViewClicked'");
    target.advertising_container = Utils.castView(view, R.id.advertising_container, "field 'advertising_container'", ImageView.class);
    advertisingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mchtUsernameTx = Utils.findRequiredViewAsType(source, R.id.mcht_username_tx, "field 'mchtUsernameTx'", TextView.class);
    // The back arrow has no fragment field, so only its listener reference is kept.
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
    // Reading and clearing target first makes a repeated unbind fail fast instead of nulling
    // fields twice.
    MchtMindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mchtUserData = null;
    target.storeSetting = null;
    target.devicesManage = null;
    target.refund_order = null;
    target.advertising_container = null;
    target.mchtUsernameTx = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment and cannot keep it reachable.
    mchtUserDataView.setOnClickListener(null);
    mchtUserDataView = null;
    storeSettingView.setOnClickListener(null);
    storeSettingView = null;
    devicesManageView.setOnClickListener(null);
    devicesManageView = null;
    refundOrderView.setOnClickListener(null);
    refundOrderView = null;
    advertisingContainerView.setOnClickListener(null);
    advertisingContainerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
