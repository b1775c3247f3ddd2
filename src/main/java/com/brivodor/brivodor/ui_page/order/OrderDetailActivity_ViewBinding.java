/*
 * Binds the views of an order-detail screen into fields of OrderDetailActivity and sends taps on
 * thirteen of them to the activity's single onViewClicked(View) handler. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * Views that also take clicks are kept in this binding's own fields as well. unbind() reverses all
 * of this: it clears the activity's fields and detaches every listener, and it may run only once
 * per binding.
 */
package com.brivodor.brivodor.ui_page.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets it to null, and that null is how a second
   * unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * Each *Click field holds a view whose listener this binding installed, so that unbind() can
   * detach it later. These fields are set only in the constructor and cleared only in unbind().
   */
  private View rightImgClick;

  private View getMoreClick;

  private View storeAddressClick;

  private View refundProgressClick;

  private View applyRefundClick;

  private View scanPayClick;

  private View orderOneMoreClick;

  private View closeMoreClick;

  private View storeMesLayoutClick;

  private View ivBackClick;

  private View prodsHaedLayoutClick;

  private View callLayoutClick;

  private View closeBtnClick;

  /**
   * Searches the activity's whole window from its decor view. This works only after setContentView
   * has inflated the layout; before that, the first required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view, so any view that contains all the ids below can serve as
   * source. A required lookup throws IllegalStateException naming the field when the id is
   * missing. A cast does the same when the view has the wrong class. A layout change that drops or
   * retypes one of these ids therefore fails here, not later with a null field.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for the views that take clicks. Each such view is looked up once,
    // then cast into the activity's field and also kept in its *Click field.
    View view;
    target.top_remind = Utils.findRequiredViewAsType(source, R.id.top_remind, "field 'top_remind'", TextView.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    // The description string only feeds the exception message. It names both the field and the
    // handler because this one view serves both.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
    target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
    rightImgClick = view;
    // The anonymous listener captures the final target, which is why unbind() must remove it.
    // DebouncingOnClickListener ignores a tap on any debounced view that arrives before its posted
    // re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the activity must tell the thirteen sources apart
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.prodsIcon = Utils.findRequiredViewAsType(source, R.id.prods_icon, "field 'prodsIcon'", ImageView.class);
    target.prodsTitle = Utils.findRequiredViewAsType(source, R.id.prods_title, "field 'prodsTitle'", TextView.class);
    target.prodsReproduce = Utils.findRequiredViewAsType(source, R.id.prods_reproduce, "field 'prodsReproduce'", TextView.class);
    target.salesCount = Utils.findRequiredViewAsType(source, R.id.sales_count, "field 'salesCount'", TextView.class);
    target.effectiveTimeValue = Utils.findRequiredViewAsType(source, R.id.effective_time_value, "field 'effectiveTimeValue'", TextView.class);
    target.canUsePeriodValue = Utils.findRequiredViewAsType(source, R.id.can_use_period_value, "field 'canUsePeriodValue'", TextView.class);
    target.canUseTimeValue = Utils.findRequiredViewAsType(source, R.id.can_use_time_value, "field 'canUseTimeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_more, "field 'getMore' and method 'onViewClicked'");
    // getMore and closeMore are cast to LinearLayout, not TextView. Changing that tag in the
    // layout to an unrelated class breaks binding at this line.
    target.getMore = Utils.castView(view, R.id.get_more, "field 'getMore'", LinearLayout.class);
    getMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moreRules = Utils.findRequiredViewAsType(source, R.id.more_rules, "field 'moreRules'", TextView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.store_address, "field 'store_address' and method 'onViewClicked'");
    target.store_address = Utils.castView(view, R.id.store_address, "field 'store_address'", TextView.class);
    storeAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.operate_time = Utils.findRequiredViewAsType(source, R.id.operate_time, "field 'operate_time'", TextView.class);
    target.order_detail_num_value = Utils.findRequiredViewAsType(source, R.id.order_detail_num_value, "field 'order_detail_num_value'", TextView.class);
    target.phone_num_value = Utils.findRequiredViewAsType(source, R.id.phone_num_value, "field 'phone_num_value'", TextView.class);
    target.order_time_value = Utils.findRequiredViewAsType(source, R.id.order_time_value, "field 'order_time_value'", TextView.class);
    target.buy_count_value = Utils.findRequiredViewAsType(source, R.id.buy_count_value, "field 'buy_count_value'", TextView.class);
    target.order_total_price_value = Utils.findRequiredViewAsType(source, R.id.order_total_price_value, "field 'order_total_price_value'", TextView.class);
    target.pre_pay_value = Utils.findRequiredViewAsType(source, R.id.pre_pay_value, "field 'pre_pay_value'", TextView.class);
    target.pre_pay = Utils.findRequiredViewAsType(source, R.id.pre_pay, "field 'pre_pay'", TextView.class);
    target.huimi_coupon_title = Utils.findRequiredViewAsType(source, R.id.huimi_coupon_title, "field 'huimi_coupon_title'", TextView.class);
    target.had_use_title = Utils.findRequiredViewAsType(source, R.id.had_use_title, "field 'had_use_title'", TextView.class);
    target.had_refund_title = Utils.findRequiredViewAsType(source, R.id.had_refund_title, "field 'had_refund_title'", TextView.class);
    target.can_use_title = Utils.findRequiredViewAsType(source, R.id.can_use_title, "field 'can_use_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_progress, "field 'refund_progress' and method 'onViewClicked'");
    target.refund_progress = Utils.castView(view, R.id.refund_progress, "field 'refund_progress'", TextView.class);
    refundProgressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund, "field 'apply_refund' and method 'onViewClicked'");
    target.apply_refund = Utils.castView(view, R.id.apply_refund, "field 'apply_refund'", TextView.class);
    applyRefundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prods_price = Utils.findRequiredViewAsType(source, R.id.prods_price, "field 'prods_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_pay, "field 'scan_pay' and method 'onViewClicked'");
    target.scan_pay = Utils.castView(view, R.id.scan_pay, "field 'scan_pay'", TextView.class);
    scanPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_one_more, "field 'order_one_more' and method 'onViewClicked'");
    target.order_one_more = Utils.castView(view, R.id.order_one_more, "field 'order_one_more'", TextView.class);
    orderOneMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pay_way_value = Utils.findRequiredViewAsType(source, R.id.pay_way_value, "field 'pay_way_value'", TextView.class);
    target.pay_way_order_num_value = Utils.findRequiredViewAsType(source, R.id.pay_way_order_num_value, "field 'pay_way_order_num_value'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_more, "field 'closeMore' and method 'onViewClicked'");
    target.closeMore = Utils.castView(view, R.id.close_more, "field 'closeMore'", LinearLayout.class);
    closeMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container fields from here on are typed ConstraintLayout, FrameLayout, RecyclerView or
    // SmartRefreshLayout. The layout must use those classes, or subclasses of them, for these ids.
    target.use_rules_layout = Utils.findRequiredViewAsType(source, R.id.use_rules_layout, "field 'use_rules_layout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.store_mes_layout, "field 'store_mes_layout' and method 'onViewClicked'");
    target.store_mes_layout = Utils.castView(view, R.id.store_mes_layout, "field 'store_mes_layout'", ConstraintLayout.class);
    storeMesLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", ConstraintLayout.class);
    target.delivery_order_detail_layout = Utils.findRequiredViewAsType(source, R.id.delivery_order_detail_layout, "field 'delivery_order_detail_layout'", ConstraintLayout.class);
    target.order_receiver_value = Utils.findRequiredViewAsType(source, R.id.order_receiver_value, "field 'order_receiver_value'", TextView.class);
    target.receiver_address_value = Utils.findRequiredViewAsType(source, R.id.receiver_address_value, "field 'receiver_address_value'", TextView.class);
    target.moreDetail = Utils.findRequiredViewAsType(source, R.id.more_detail, "field 'moreDetail'", LinearLayout.class);
    // These three lists are only looked up here. This binding sets no adapter or layout manager on
    // them.
    target.had_use_rec = Utils.findRequiredViewAsType(source, R.id.had_use_rec, "field 'had_use_rec'", RecyclerView.class);
    target.had_refund_rec = Utils.findRequiredViewAsType(source, R.id.had_refund_rec, "field 'had_refund_rec'", RecyclerView.class);
    target.can_use_rec = Utils.findRequiredViewAsType(source, R.id.can_use_rec, "field 'can_use_rec'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.qrcode_layout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'qrcode_layout'", FrameLayout.class);
    target.qrcode_pic = Utils.findRequiredViewAsType(source, R.id.qrcode_pic, "field 'qrcode_pic'", ImageView.class);
    target.line_qrcode_pic = Utils.findRequiredViewAsType(source, R.id.line_qrcode_pic, "field 'line_qrcode_pic'", ImageView.class);
    target.ticket_code = Utils.findRequiredViewAsType(source, R.id.ticket_code, "field 'ticket_code'", TextView.class);
    // From here on the views carry only a click handler. The activity gets no field for them, so
    // each view is held only by its *Click field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prods_haed_layout, "method 'onViewClicked'");
    prodsHaedLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_layout, "method 'onViewClicked'");
    callLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, the activity's bound fields are null and the views no longer call into it.
   * Reading those fields afterwards gives a NullPointerException.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call fails even if this call stops partway.
    this.target = null;

    // Every view field set in the constructor is reset here. A field added to the constructor
    // needs a matching line, or the activity keeps holding that view.
    target.top_remind = null;
    target.tvTitleCenter = null;
    target.rightImg = null;
    target.prodsIcon = null;
    target.prodsTitle = null;
    target.prodsReproduce = null;
    target.salesCount = null;
    target.effectiveTimeValue = null;
    target.canUsePeriodValue = null;
    target.canUseTimeValue = null;
    target.getMore = null;
    target.moreRules = null;
    target.store_name = null;
    target.store_address = null;
    target.operate_time = null;
    target.order_detail_num_value = null;
    target.phone_num_value = null;
    target.order_time_value = null;
    target.buy_count_value = null;
    target.order_total_price_value = null;
    target.pre_pay_value = null;
    target.pre_pay = null;
    target.huimi_coupon_title = null;
    target.had_use_title = null;
    target.had_refund_title = null;
    target.can_use_title = null;
    target.refund_progress = null;
    target.apply_refund = null;
    target.prods_price = null;
    target.scan_pay = null;
    target.order_one_more = null;
    target.pay_way_value = null;
    target.pay_way_order_num_value = null;
    target.closeMore = null;
    target.use_rules_layout = null;
    target.store_mes_layout = null;
    target.coupon_layout = null;
    target.delivery_order_detail_layout = null;
    target.order_receiver_value = null;
    target.receiver_address_value = null;
    target.moreDetail = null;
    target.had_use_rec = null;
    target.had_refund_rec = null;
    target.can_use_rec = null;
    target.smart_refresh = null;
    target.qrcode_layout = null;
    target.qrcode_pic = null;
    target.line_qrcode_pic = null;
    target.ticket_code = null;

    // Removing each listener drops its captured reference to the activity, and nulling the field
    // drops this binding's hold on the view. None of these fields can be null here, because the
    // constructor sets all of them before returning.
    rightImgClick.setOnClickListener(null);
    rightImgClick = null;
    getMoreClick.setOnClickListener(null);
    getMoreClick = null;
    storeAddressClick.setOnClickListener(null);
    storeAddressClick = null;
    refundProgressClick.setOnClickListener(null);
    refundProgressClick = null;
    applyRefundClick.setOnClickListener(null);
    applyRefundClick = null;
    scanPayClick.setOnClickListener(null);
    scanPayClick = null;
    orderOneMoreClick.setOnClickListener(null);
    orderOneMoreClick = null;
    closeMoreClick.setOnClickListener(null);
    closeMoreClick = null;
    storeMesLayoutClick.setOnClickListener(null);
    storeMesLayoutClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    prodsHaedLayoutClick.setOnClickListener(null);
    prodsHaedLayoutClick = null;
    callLayoutClick.setOnClickListener(null);
    callLayoutClick = null;
    closeBtnClick.setOnClickListener(null);
    closeBtnClick = null;
  }
}
