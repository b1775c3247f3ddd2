/*
 * Binds the activity's title text and back icon fields and attaches a debounced click listener on
 * go_back_btn that calls onViewClicked. The one-argument constructor uses the window's decor view
 * as the search root. The button is kept in a field so unbind can detach its listener as well as
 * null the bound fields.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class HuimiGetCashSuccessActivity_ViewBinding implements Unbinder {
  private HuimiGetCashSuccessActivity target;

  /**
   * Holds the go_back_btn view only so unbind can remove its click listener.
   */
  private View view2131231105;

  @UiThread
  public HuimiGetCashSuccessActivity_ViewBinding(HuimiGetCashSuccessActivity target) {
    // Searching from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HuimiGetCashSuccessActivity_ViewBinding(final HuimiGetCashSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    view2131231105 = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps calls finish through
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HuimiGetCashSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.ivBack = null;

    // Detaching the listener releases the anonymous listener, which captures target, so the view
    // no longer references the activity.
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
  }
}
