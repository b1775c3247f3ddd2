/*
 * Connects MchtRefundSuccessFragment's text fields to their views and sends clicks on iv_back and
 * go_back_btn to onViewClicked. The constructor resolves each id and fails with
 * IllegalStateException when one is missing or of the wrong type. unbind clears the fields and
 * both listeners, and it may run only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MchtRefundSuccessFragment_ViewBinding implements Unbinder {
  private MchtRefundSuccessFragment target;

  /**
   * Both click views are stored because unbind must detach their listeners.
   */
  private View ivBackView;

  private View goBackBtnView;

  public MchtRefundSuccessFragment_ViewBinding(final MchtRefundSuccessFragment target,
      View source) {
    this.target = target;

    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.mchtTradeNum = Utils.findRequiredViewAsType(source, R.id.mcht_trade_num, "field 'mchtTradeNum'", TextView.class);
    target.refundTradeNum = Utils.findRequiredViewAsType(source, R.id.refund_trade_num, "field 'refundTradeNum'", TextView.class);
    target.orderAmount = Utils.findRequiredViewAsType(source, R.id.order_Amount, "field 'orderAmount'", TextView.class);
    target.refundAmount = Utils.findRequiredViewAsType(source, R.id.refund_Amount, "field 'refundAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Both buttons share one handler, and the debouncing listener lets only the first of several
    // rapid clicks through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_back_btn, "method 'onViewClicked'");
    goBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MchtRefundSuccessFragment target = this.target;
    // Clearing target here makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.mchtTradeNum = null;
    target.refundTradeNum = null;
    target.orderAmount = null;
    target.refundAmount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    goBackBtnView.setOnClickListener(null);
    goBackBtnView = null;
  }
}
