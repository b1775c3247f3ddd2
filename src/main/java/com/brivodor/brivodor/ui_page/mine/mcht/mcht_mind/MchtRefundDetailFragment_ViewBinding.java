/*
 * Connects MchtRefundDetailFragment's annotated fields and click handler to views in the inflated
 * layout. The constructor looks up each id in source, assigns the typed view to the fragment's
 * field, and routes clicks on tv_text_right and iv_back to onViewClicked. unbind reverses every
 * step. Each lookup throws IllegalStateException naming the field when the id is missing or has
 * the wrong type, so the layout and the fields must match.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.MindItemLayout;

public class MchtRefundDetailFragment_ViewBinding implements Unbinder {
  private MchtRefundDetailFragment target;

  /**
   * The views that carry listeners are kept so that unbind can clear those listeners.
   */
  private View tvTextRightView;

  private View ivBackView;

  public MchtRefundDetailFragment_ViewBinding(final MchtRefundDetailFragment target, View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    View view;
    // tv_text_right is both a field and a click source, so it is found once, cast for the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    // DebouncingOnClickListener ignores further clicks on this or any other debounced view until
    // the main thread runs its re-enable post, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputRefund = Utils.findRequiredViewAsType(source, R.id.input_refund, "field 'inputRefund'", MindItemLayout.class);
    target.canRefundNum = Utils.findRequiredViewAsType(source, R.id.can_refund_num, "field 'canRefundNum'", MindItemLayout.class);
    target.mchtOrderNum = Utils.findRequiredViewAsType(source, R.id.mcht_order_num, "field 'mchtOrderNum'", MindItemLayout.class);
    target.busTime = Utils.findRequiredViewAsType(source, R.id.bus_time, "field 'busTime'", MindItemLayout.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_Amount, "field 'orderAmount'", MindItemLayout.class);
    target.refundOrderNum = Utils.findRequiredViewAsType(source, R.id.refund_order_num, "field 'refundOrderNum'", MindItemLayout.class);
    target.refundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refundTime'", MindItemLayout.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_Amount, "field 'refundAmount'", MindItemLayout.class);
    target.had_refund_layout = Utils.findRequiredViewAsType(source, R.id.had_refund_layout, "field 'had_refund_layout'", ConstraintLayout.class);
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
    MchtRefundDetailFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTextRight = null;
    target.inputRefund = null;
    target.canRefundNum = null;
    target.mchtOrderNum = null;
    target.busTime = null;
    target.orderAmount = null;
    target.refundOrderNum = null;
    target.refundTime = null;
    target.refundAmount = null;
    target.had_refund_layout = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // back into the fragment.
    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
