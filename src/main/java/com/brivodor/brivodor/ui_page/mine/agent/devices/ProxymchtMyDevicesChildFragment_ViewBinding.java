/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout under the given root view and stores
 * them in its fields; unbind() clears both once and throws if called again.
 */
package com.brivodor.brivodor.ui_page.mine.agent.devices;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxymchtMyDevicesChildFragment_ViewBinding implements Unbinder {
  private ProxymchtMyDevicesChildFragment target;

  public ProxymchtMyDevicesChildFragment_ViewBinding(ProxymchtMyDevicesChildFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or is of another class, so the fragment
    // layout must contain both ids with these types.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxymchtMyDevicesChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrlLayout = null;
  }
}
