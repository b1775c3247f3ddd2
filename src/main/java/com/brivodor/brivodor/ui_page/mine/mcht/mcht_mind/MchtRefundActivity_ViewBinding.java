/*
 * Connects MchtRefundActivity's title, submit text and order input fields to its views. Clicks on
 * the submit text, back arrow and scan button are routed to onViewClicked through debouncing
 * listeners. unbind clears those fields and listeners and throws if called a second time.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MchtRefundActivity_ViewBinding implements Unbinder {
  private MchtRefundActivity target;

  private View tvTextRightView;

  private View ivBackView;

  private View scanClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public MchtRefundActivity_ViewBinding(MchtRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MchtRefundActivity_ViewBinding(final MchtRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if its id is missing from the hierarchy, naming the field
    // or method in the message.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_order_no = Utils.findRequiredViewAsType(source, R.id.input_order_no, "field 'input_order_no'", EditText.class);
    // Back and scan have no activity fields; only the listener references are kept here so unbind
    // can clear them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_click, "method 'onViewClicked'");
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MchtRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTextRight = null;
    target.input_order_no = null;

    // Each listener is removed before its reference is dropped so no view still calls into the
    // finished activity.
    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
  }
}
