/*
 * Fills the fragment's two view fields from the inflated layout by id when constructed, and sets
 * them back to null in unbind. findRequiredViewAsType requires each view to exist and have the
 * given type, and the field description string is used in its error.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxymchtReviewStatusChildFragment_ViewBinding implements Unbinder {
  private ProxymchtReviewStatusChildFragment target;

  public ProxymchtReviewStatusChildFragment_ViewBinding(
      ProxymchtReviewStatusChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProxymchtReviewStatusChildFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSrlLayout = null;
  }
}
