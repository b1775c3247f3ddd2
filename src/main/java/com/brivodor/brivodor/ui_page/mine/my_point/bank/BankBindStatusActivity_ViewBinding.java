/*
 * Binds the bank bind status screen's views onto a BankBindStatusActivity and wires its clicks.
 * The constructor looks up each view by resource id under a source view and stores it in the
 * activity's fields. It attaches click listeners to three of those views, all routed to the
 * activity's onViewClicked, so that method tells them apart by view id. The clicked views are also
 * kept in this object's fields so unbind can detach their listeners. unbind may be called only
 * once, and afterwards every bound field of the activity is null.
 */
package com.brivodor.brivodor.ui_page.mine.my_point.bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BankBindStatusActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private BankBindStatusActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for the same view
   * is nulled separately.
   */
  private View tvTextRightView;

  private View changeBankView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be present somewhere
   * in the activity's inflated layout.
   */
  public BankBindStatusActivity_ViewBinding(BankBindStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankBindStatusActivity_ViewBinding(final BankBindStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string names the field in that error.
    target.bankNameLayout = Utils.findRequiredViewAsType(source, R.id.bank_name_layout, "field 'bankNameLayout'", LinearLayout.class);
    target.bankOpenCityLayout = Utils.findRequiredViewAsType(source, R.id.bank_open_city_layout, "field 'bankOpenCityLayout'", LinearLayout.class);
    target.bankOpenBranchLayout = Utils.findRequiredViewAsType(source, R.id.bank_open_branch_layout, "field 'bankOpenBranchLayout'", LinearLayout.class);
    target.cardHolderLayout = Utils.findRequiredViewAsType(source, R.id.card_holder_layout, "field 'cardHolderLayout'", LinearLayout.class);
    target.cardNumLayout = Utils.findRequiredViewAsType(source, R.id.card_num_layout, "field 'cardNumLayout'", LinearLayout.class);
    target.newbankNameLayout = Utils.findRequiredViewAsType(source, R.id.new_bank_name_layout, "field 'newbankNameLayout'", LinearLayout.class);
    target.newbankOpenCityLayout = Utils.findRequiredViewAsType(source, R.id.new_bank_open_city_layout, "field 'newbankOpenCityLayout'", LinearLayout.class);
    target.newbankOpenBranchLayout = Utils.findRequiredViewAsType(source, R.id.new_bank_open_branch_layout, "field 'newbankOpenBranchLayout'", LinearLayout.class);
    target.newcardHolderLayout = Utils.findRequiredViewAsType(source, R.id.new_card_holder_layout, "field 'newcardHolderLayout'", LinearLayout.class);
    target.newcardNumLayout = Utils.findRequiredViewAsType(source, R.id.new_card_num_layout, "field 'newcardNumLayout'", LinearLayout.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", RelativeLayout.class);
    target.newBankMesLayout = Utils.findRequiredViewAsType(source, R.id.new_bank_mes_layout, "field 'newBankMesLayout'", ConstraintLayout.class);
    target.curBankMesLayout = Utils.findRequiredViewAsType(source, R.id.cur_bank_mes_layout, "field 'curBankMesLayout'", ConstraintLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast into the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_text_right, "field 'tvTextRight' and method 'onViewClicked'");
    target.tvTextRight = Utils.castView(view, R.id.tv_text_right, "field 'tvTextRight'", TextView.class);
    tvTextRightView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_bank, "field 'change_bank' and method 'onViewClicked'");
    target.change_bank = Utils.castView(view, R.id.change_bank, "field 'change_bank'", TextView.class);
    changeBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.remind_mes = Utils.findRequiredViewAsType(source, R.id.remind_mes, "field 'remind_mes'", TextView.class);
    target.new_bind_status = Utils.findRequiredViewAsType(source, R.id.new_bind_status, "field 'new_bind_status'", TextView.class);
    target.cur_bind_status = Utils.findRequiredViewAsType(source, R.id.cur_bind_status, "field 'cur_bind_status'", TextView.class);
    target.new_bank_mes_title = Utils.findRequiredViewAsType(source, R.id.new_bank_mes_title, "field 'new_bank_mes_title'", TextView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The back button has no field on the activity; it is bound only for its click, so only the
    // stored view refers to it.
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
    // Copies to a local before nulling the field, so the rest of the method can still reach the
    // activity while a second call sees null and throws.
    BankBindStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankNameLayout = null;
    target.bankOpenCityLayout = null;
    target.bankOpenBranchLayout = null;
    target.cardHolderLayout = null;
    target.cardNumLayout = null;
    target.newbankNameLayout = null;
    target.newbankOpenCityLayout = null;
    target.newbankOpenBranchLayout = null;
    target.newcardHolderLayout = null;
    target.newcardNumLayout = null;
    target.head_layout = null;
    target.newBankMesLayout = null;
    target.curBankMesLayout = null;
    target.tvTitleCenter = null;
    target.tvTextRight = null;
    target.change_bank = null;
    target.remind_mes = null;
    target.new_bind_status = null;
    target.cur_bind_status = null;
    target.new_bank_mes_title = null;
    target.smart_refresh = null;

    // Listeners are removed because each anonymous listener captures the activity, and the views
    // would otherwise keep referring to it.
    tvTextRightView.setOnClickListener(null);
    tvTextRightView = null;
    changeBankView.setOnClickListener(null);
    changeBankView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
