/*
 * Connects the activity's view fields to the views in a layout and sends clicks on four views to
 * the activity's onViewClicked. The constructor looks up each view, casts it and stores it; it
 * then keeps each clickable view so unbind can remove its listener and clear every reference.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class HuimiGoGetCashActivity_ViewBinding implements Unbinder {
  private HuimiGoGetCashActivity target;

  private View tvTextRightView;
  private View getCashSubmitView;
  private View ivBackView;
  private View getCashBtnView;

  public HuimiGoGetCashActivity_ViewBinding(HuimiGoGetCashActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HuimiGoGetCashActivity_ViewBinding(final HuimiGoGetCashActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws at bind time, and the message names the
    // field.
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    // Every click listener is a debouncing wrapper that passes the clicked view on, so
    // onViewClicked tells the buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountBalanceNum = Utils.findRequiredViewAsType(source, R.id.account_balance_num, "field 'accountBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_cash_submit, "field 'getCashSubmit' and method 'onViewClicked'");
    target.getCashSubmit = Utils.castView(view, R.id.get_cash_submit, "field 'getCashSubmit'", TextView.class);
    getCashSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCash = Utils.findRequiredViewAsType(source, R.id.input_cash, "field 'inputCash'", EditText.class);
    target.withdrawNum = Utils.findRequiredViewAsType(source, R.id.withdraw_num, "field 'withdrawNum'", TextView.class);
    target.lowest_withdraw_mes = Utils.findRequiredViewAsType(source, R.id.lowest_withdraw_mes, "field 'lowest_withdraw_mes'", TextView.class);
    target.lowest_withdraw_mes2 = Utils.findRequiredViewAsType(source, R.id.lowest_withdraw_mes2, "field 'lowest_withdraw_mes2'", TextView.class);
    target.withdrawLayout = Utils.findRequiredViewAsType(source, R.id.withdraw_layout, "field 'withdrawLayout'", LinearLayout.class);
    // The back and fill-all views get a click listener but no activity field, so only this class
    // holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_btn, "method 'onViewClicked'");
    getCashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuimiGoGetCashActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.tvTextRight = null;
    target.accountBalanceNum = null;
    target.getCashSubmit = null;
    target.inputCash = null;
    target.withdrawNum = null;
    target.lowest_withdraw_mes = null;
    target.lowest_withdraw_mes2 = null;
    target.withdrawLayout = null;

    // Listeners are removed before the views are released, so old clicks cannot reach the activity
    // after unbinding.
    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    getCashSubmitView.setOnClickListener(null);
    getCashSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getCashBtnView.setOnClickListener(null);
    getCashBtnView = null;
  }
}
