/*
 * Looks up BindBankCardActivity's views by id in the window's decor view and stores them in its
 * fields. Five of those views forward clicks to onViewClicked through debouncing listeners. unbind
 * reverses this: it clears the activity's fields, removes the listeners, and throws if it is
 * called a second time.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.widget.MindItemLayout;

/**
 * Holds the target until unbind, and keeps the clickable views so their listeners can be removed
 * later.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  private View bankNameView;
  private View bankBelongCityView;
  private View bankBranchView;
  private View submitView;
  private View ivBackView;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is missing, and its description string names the
   * field or method in that error.
   */
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_name, "field 'bankName' and method 'onViewClicked'");
    target.bankName = Utils.castView(view, R.id.bank_name, "field 'bankName'", MindItemLayout.class);
    bankNameView = view;
    // DebouncingOnClickListener ignores clicks that come too quickly after one already handled,
    // then passes the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_belong_city, "field 'bankBelongCity' and method 'onViewClicked'");
    target.bankBelongCity = Utils.castView(view, R.id.bank_belong_city, "field 'bankBelongCity'", MindItemLayout.class);
    bankBelongCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_branch, "field 'bankBranch' and method 'onViewClicked'");
    target.bankBranch = Utils.castView(view, R.id.bank_branch, "field 'bankBranch'", MindItemLayout.class);
    bankBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardholder = Utils.findRequiredViewAsType(source, R.id.cardholder, "field 'cardholder'", MindItemLayout.class);
    target.bankCardNum = Utils.findRequiredViewAsType(source, R.id.bank_card_num, "field 'bankCardNum'", MindItemLayout.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is bound only for its click and has no field in the activity.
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
    BindBankCardActivity target = this.target;
    // target is set to null below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleCenter = null;
    target.bankName = null;
    target.bankBelongCity = null;
    target.bankBranch = null;
    target.cardholder = null;
    target.bankCardNum = null;
    target.submitBtn = null;

    // Each listener is removed so the views no longer hold references back to the activity.
    bankNameView.setOnClickListener(null);
    bankNameView = null;
    bankBelongCityView.setOnClickListener(null);
    bankBelongCityView = null;
    bankBranchView.setOnClickListener(null);
    bankBranchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
