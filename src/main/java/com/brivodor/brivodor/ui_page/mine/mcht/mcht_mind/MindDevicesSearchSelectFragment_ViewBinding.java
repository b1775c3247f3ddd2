/*
 * Connects MindDevicesSearchSelectFragment to its layout. search_term_recy is looked up and stored
 * in mRecyclerView, and taps on click_area go through a debouncing listener to onViewClicked. The
 * click_area view is kept so that unbind can remove its listener. unbind clears both and throws if
 * called a second time.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MindDevicesSearchSelectFragment_ViewBinding implements Unbinder {
  private MindDevicesSearchSelectFragment target;

  private View view2131230939;

  public MindDevicesSearchSelectFragment_ViewBinding(final MindDevicesSearchSelectFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing from source or the view is not
    // a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_term_recy, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_area, "method 'onViewClicked'");
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MindDevicesSearchSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}
