/*
 * Connects MindDevicesSearchFragment to its layout. The constructor looks up each annotated view
 * in source and stores it in the fragment's field. It also routes taps on the add-device text,
 * back arrow, device menu and store menu to onViewClicked. Those four tapped views are kept here
 * so that unbind can detach their listeners. unbind may run only once per binding, and it clears
 * everything the constructor set.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MindDevicesSearchFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MindDevicesSearchFragment target;

  /**
   * Views that were given click listeners, kept only so that unbind can remove those listeners.
   */
  private View view2131231228;

  private View view2131231018;

  private View view2131231699;

  private View view2131231826;

  public MindDevicesSearchFragment_ViewBinding(final MindDevicesSearchFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.devices_mes_recy, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // tv_text_right is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    view2131231826 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, which helps keep one double tap from
    // running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.devicesMenu = Utils.findRequiredViewAsType(source, R.id.devices_menu, "field 'devicesMenu'", TextView.class);
    target.devicesSelectIcon = Utils.findRequiredViewAsType(source, R.id.devices_select_icon, "field 'devicesSelectIcon'", ImageView.class);
    target.storeMenu = Utils.findRequiredViewAsType(source, R.id.store_menu, "field 'storeMenu'", TextView.class);
    target.storeSelectIcon = Utils.findRequiredViewAsType(source, R.id.store_select_icon, "field 'storeSelectIcon'", ImageView.class);
    target.srlLayoutDevices = Utils.findRequiredViewAsType(source, R.id.srl_layout_devices, "field 'srlLayoutDevices'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.devices_menu_layout, "method 'onViewClicked'");
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_menu_layout, "method 'onViewClicked'");
    view2131231699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MindDevicesSearchFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleCenter = null;
    target.tvTextRight = null;
    target.devicesMenu = null;
    target.devicesSelectIcon = null;
    target.storeMenu = null;
    target.storeSelectIcon = null;
    target.srlLayoutDevices = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231699.setOnClickListener(null);
    view2131231699 = null;
  }
}
