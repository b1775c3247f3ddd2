/*
 * Connects the HuimiPromoteActivity fields to the views of a layout and sends clicks to its
 * onViewClicked. The constructor looks up every view by id, casts those that back a field, and
 * gives each clickable view a debouncing listener that forwards the click. Each clickable view is
 * also kept in its own private field, so that unbind can detach its listener. unbind nulls the
 * activity's view fields and is valid only once, since a second call throws.
 */
package com.brivodor.brivodor.ui_page.mine.my_point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuimiPromoteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private HuimiPromoteActivity target;

  /**
   * Each of these holds one view with a click listener, so that unbind can remove the listener and
   * drop the reference.
   */
  private View view7f08007c;

  private View view7f0800cb;

  private View view7f080184;

  private View view7f0801fc;

  private View view7f0800ad;

  private View view7f08030b;

  private View view7f08027d;

  private View view7f080273;

  public HuimiPromoteActivity_ViewBinding(HuimiPromoteActivity target) {
    // Binds against the window's decor view, so every id is looked up in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public HuimiPromoteActivity_ViewBinding(final HuimiPromoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type, so
    // the layout must contain all of these views.
    target.moneyPackageNum = Utils.findRequiredViewAsType(source, R.id.money_package_num, "field 'moneyPackageNum'", TextView.class);
    target.withdrawing = Utils.findRequiredViewAsType(source, R.id.withdrawing, "field 'withdrawing'", TextView.class);
    // bind_bank_card is both a field and a click target: it is found once, cast for the field,
    // then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bind_bank_card, "field 'bindBankCard' and method 'onViewClicked'");
    target.bindBankCard = Utils.castView(view, R.id.bind_bank_card, "field 'bindBankCard'", TextView.class);
    view7f08007c = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before
    // forwarding the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bankImg'", ImageView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_bind, "field 'changeBind' and method 'onViewClicked'");
    target.changeBind = Utils.castView(view, R.id.change_bind, "field 'changeBind'", TextView.class);
    view7f0800cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.changeBankLayout = Utils.findRequiredViewAsType(source, R.id.change_bank_layout, "field 'changeBankLayout'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.teamNums = Utils.findRequiredViewAsType(source, R.id.team_nums, "field 'teamNums'", TextView.class);
    target.pointUnit1 = Utils.findRequiredViewAsType(source, R.id.point_unit1, "field 'pointUnit1'", ImageView.class);
    target.totalPointNum = Utils.findRequiredViewAsType(source, R.id.total_point_num, "field 'totalPointNum'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // go_get_cash and the views after it are click targets only, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.go_get_cash, "method 'onViewClicked'");
    view7f080184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_customer, "method 'onViewClicked'");
    view7f0800ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.promotion_data_title, "method 'onViewClicked'");
    view7f08030b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_team_layout, "method 'onViewClicked'");
    view7f08027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_referrer, "method 'onViewClicked'");
    view7f080273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HuimiPromoteActivity target = this.target;
    // A second unbind, or an unbind after a failed clear, throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyPackageNum = null;
    target.withdrawing = null;
    target.bindBankCard = null;
    target.bankImg = null;
    target.bankName = null;
    target.changeBind = null;
    target.changeBankLayout = null;
    target.toolbar = null;
    target.appbar = null;
    target.teamNums = null;
    target.pointUnit1 = null;
    target.totalPointNum = null;
    target.recyclerview = null;
    target.nestedScrollView = null;
    target.smart_refresh = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // already null.
    view7f08007c.setOnClickListener(null);
    view7f08007c = null;
    view7f0800cb.setOnClickListener(null);
    view7f0800cb = null;
    view7f080184.setOnClickListener(null);
    view7f080184 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0800ad.setOnClickListener(null);
    view7f0800ad = null;
    view7f08030b.setOnClickListener(null);
    view7f08030b = null;
    view7f08027d.setOnClickListener(null);
    view7f08027d = null;
    view7f080273.setOnClickListener(null);
    view7f080273 = null;
  }
}
