/*
 * Connects MchtBillSelectTimeActivity's annotated fields to views found by id under a source view.
 * It also routes clicks on the start layout, end layout, mode toggle, cancel button and submit
 * button to the activity's onViewClicked. Each clicked view is kept in a field so that unbind can
 * later remove its listener. unbind also nulls the activity's view fields and drops the target,
 * and it may be called only once.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;

public class MchtBillSelectTimeActivity_ViewBinding implements Unbinder {
    private MchtBillSelectTimeActivity target;

    private View view7f08039b;
    private View view7f080399;
    private View view7f0800cf;
    private View view7f080092;

    public MchtBillSelectTimeActivity_ViewBinding(MchtBillSelectTimeActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MchtBillSelectTimeActivity_ViewBinding(final MchtBillSelectTimeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent or the view has a
        // different type.
        target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.calendar_container, "field 'calendarContainer'", FrameLayout.class);
        target.txStartTime1 = Utils.findRequiredViewAsType(source, R.id.tx_start_time1, "field 'txStartTime1'", TextView.class);
        target.txEndTime1 = Utils.findRequiredViewAsType(source, R.id.tx_end_time1, "field 'txEndTime1'", TextView.class);
        
        View view;
        // For a view that is both a field and a click target, the view is looked up once, cast for
        // the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.selected_start_time_layout, "field 'selectedStartTimeLayout' and method 'onViewClicked'");
        target.selectedStartTimeLayout = Utils.castView(view, R.id.selected_start_time_layout, "field 'selectedStartTimeLayout'", LinearLayout.class);
        view7f08039b = view;
        // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
        // double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.selected_end_time_layout, "field 'selectedEndTimeLayout' and method 'onViewClicked'");
        target.selectedEndTimeLayout = Utils.castView(view, R.id.selected_end_time_layout, "field 'selectedEndTimeLayout'", LinearLayout.class);
        view7f080399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.change_select_time, "field 'change_select_time' and method 'onViewClicked'");
        target.change_select_time = Utils.castView(view, R.id.change_select_time, "field 'change_select_time'", ImageView.class);
        view7f0800cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        
        // Cancel and submit have click handlers only, with no matching fields on the activity.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        view7f080092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        // view7f080097 is declared at the end of the class but is used like the other four kept
        // views.
        view7f080097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MchtBillSelectTimeActivity target = this.target;
        // A second unbind finds the target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.calendarContainer = null;
        target.txStartTime1 = null;
        target.txEndTime1 = null;
        target.selectedStartTimeLayout = null;
        target.selectedEndTimeLayout = null;
        target.titleCenter = null;
        target.change_select_time = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // activity through the anonymous listeners, which capture target.
        view7f08039b.setOnClickListener(null);
        view7f08039b = null;
        view7f080399.setOnClickListener(null);
        view7f080399 = null;
        view7f0800cf.setOnClickListener(null);
        view7f0800cf = null;
        view7f080092.setOnClickListener(null);
        view7f080092 = null;
        view7f080097.setOnClickListener(null);
        view7f080097 = null;
    }

    private View view7f080097;
}
