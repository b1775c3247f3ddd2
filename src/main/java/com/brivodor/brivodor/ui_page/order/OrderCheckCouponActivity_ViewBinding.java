/*
 * Binds the coupon-check activity's views to its fields with ButterKnife and sends taps on the
 * back arrow and the close button to the activity's onViewClicked. The two-argument constructor
 * looks each id up under the given root and throws if a required view is missing or of another
 * type. unbind clears every field and both listeners, and it may run only once: a second call
 * finds target null and throws IllegalStateException.
 */
package com.brivodor.brivodor.ui_page.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class OrderCheckCouponActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared.
   */
  private OrderCheckCouponActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back arrow.
   */
  private View ivBackView;

  /**
   * Kept so unbind can remove the click listener set on the close button.
   */
  private View closeBtnView;

  public OrderCheckCouponActivity_ViewBinding(OrderCheckCouponActivity target) {
    // Uses the window's decor view as root, so the content view must already be set and every id
    // is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderCheckCouponActivity_ViewBinding(final OrderCheckCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    target.headProdsTitle = Utils.findRequiredViewAsType(source, R.id.head_prods_title, "field 'headProdsTitle'", TextView.class);
    target.effectiveTime = Utils.findRequiredViewAsType(source, R.id.effective_time, "field 'effectiveTime'", TextView.class);
    target.canUseCount = Utils.findRequiredViewAsType(source, R.id.can_use_count, "field 'canUseCount'", TextView.class);
    target.canUseRec = Utils.findRequiredViewAsType(source, R.id.can_use_rec, "field 'canUseRec'", RecyclerView.class);
    target.hadUseCount = Utils.findRequiredViewAsType(source, R.id.had_use_count, "field 'hadUseCount'", TextView.class);
    target.ticket_code = Utils.findRequiredViewAsType(source, R.id.ticket_code, "field 'ticket_code'", TextView.class);
    target.hadUseRec = Utils.findRequiredViewAsType(source, R.id.had_use_rec, "field 'hadUseRec'", RecyclerView.class);
    target.hadUsedLayout = Utils.findRequiredViewAsType(source, R.id.had_used_layout, "field 'hadUsedLayout'", ConstraintLayout.class);
    target.qrcode_layout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrcode_layout'", FrameLayout.class);
    target.qrcode_pic = Utils.findRequiredViewAsType(source, R.id.qrcode_pic, "field 'qrcode_pic'", ImageView.class);
    target.line_qrcode_pic = Utils.findRequiredViewAsType(source, R.id.line_qrcode_pic, "field 'line_qrcode_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Passes the clicked view on, so onViewClicked can tell the back arrow from the close button
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    // Same handler as the back arrow; the single onViewClicked method has to branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCheckCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // touching the fields again.
    this.target = null;

    target.tvTitleCenter = null;
    target.headProdsTitle = null;
    target.effectiveTime = null;
    target.canUseCount = null;
    target.canUseRec = null;
    target.hadUseCount = null;
    target.ticket_code = null;
    target.hadUseRec = null;
    target.hadUsedLayout = null;
    target.qrcode_layout = null;
    target.qrcode_pic = null;
    target.line_qrcode_pic = null;

    // Removing the listeners drops the anonymous classes' reference to the activity along with the
    // view references.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
