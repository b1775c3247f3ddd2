/*
 * Connects BillSearchDeatilActivity's refresh layout, list and title fields to its layout views.
 * It sends clicks on the search button, title area and back button to the single
 * onViewClicked(View) method. unbind nulls those fields, detaches the three listeners, and may run
 * only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillSearchDeatilActivity_ViewBinding implements Unbinder {
    private BillSearchDeatilActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view2131230870;

    private View view2131230917;

    private View view2131230865;

    public BillSearchDeatilActivity_ViewBinding(BillSearchDeatilActivity target) {
        // Views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public BillSearchDeatilActivity_ViewBinding(final BillSearchDeatilActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all of these views.
        target.billSmartRefresh = Utils.findRequiredViewAsType(source, R.id.bill_smart_refresh, "field 'billSmartRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_status_recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        view2131230870 = view;
        // The clicked view is passed on so onViewClicked can tell the three buttons apart by id;
        // debouncing drops repeat clicks that arrive before the listener re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
        view2131230917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view2131230865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillSearchDeatilActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.billSmartRefresh = null;
        target.mRecyclerView = null;
        target.tvTitleCenter = null;

        // Clearing the listeners releases the anonymous classes that hold the activity.
        view2131230870.setOnClickListener(null);
        view2131230870 = null;
        view2131230917.setOnClickListener(null);
        view2131230917 = null;
        view2131230865.setOnClickListener(null);
        view2131230865 = null;
    }
}
