/*
 * Connects BillReconciliationDeatilActivity's annotated fields to views in its layout and routes
 * the back arrow's clicks to onViewClicked. The constructor looks up each view and stores it in
 * the activity. unbind reverses this by nulling those fields and removing the click listener, and
 * it may be called only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class BillReconciliationDeatilActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which also marks the bindings as
     * cleared.
     */
    private BillReconciliationDeatilActivity target;

    /**
     * Back-arrow view, kept so unbind can remove the listener it was given.
     */
    private View view2131231228;

    public BillReconciliationDeatilActivity_ViewBinding(BillReconciliationDeatilActivity target) {
        // Looks the views up under the activity window's decor view, which contains the whole
        // screen.
        this(target, target.getWindow().getDecorView());
    }

    public BillReconciliationDeatilActivity_ViewBinding(final BillReconciliationDeatilActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the source or the view is not
        // a TextView; the quoted text names the field in that error.
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.reconciliationCurrentTime = Utils.findRequiredViewAsType(source, R.id.reconciliation_current_time, "field 'reconciliationCurrentTime'", TextView.class);
        target.collectMoney = Utils.findRequiredViewAsType(source, R.id.collect_money, "field 'collectMoney'", TextView.class);
        target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
        target.refundTotalMoney = Utils.findRequiredViewAsType(source, R.id.refund_total_money, "field 'refundTotalMoney'", TextView.class);
        target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
        // The divider is bound as a plain View, so no type check is made.
        target.itemViewLine2 = Utils.findRequiredView(source, R.id.item_view_line2, "field 'itemViewLine2'");
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
        target.amountReceivable = Utils.findRequiredViewAsType(source, R.id.amount_receivable, "field 'amountReceivable'", TextView.class);
        target.settled_amount_status = Utils.findRequiredViewAsType(source, R.id.settled_amount_status, "field 'settled_amount_status'", TextView.class);
        target.handlingFee = Utils.findRequiredViewAsType(source, R.id.handling_fee, "field 'handlingFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131231228 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BillReconciliationDeatilActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCenter = null;
        target.reconciliationCurrentTime = null;
        target.collectMoney = null;
        target.collectNum = null;
        target.refundTotalMoney = null;
        target.refundNum = null;
        target.itemViewLine2 = null;
        target.totalMoney = null;
        target.totalNum = null;
        target.amountReceivable = null;
        target.settled_amount_status = null;
        target.handlingFee = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer reaches it.
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
    }
}
