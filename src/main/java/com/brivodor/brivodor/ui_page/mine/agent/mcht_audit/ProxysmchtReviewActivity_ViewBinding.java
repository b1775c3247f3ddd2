/*
 * Connects ProxysmchtReviewActivity's annotated fields and click handler to views found under its
 * window's decor view, and undoes that on unbind. Each required view is looked up by id and fails
 * with a message naming the field or method if it is absent. The two clickable views are kept in
 * fields so unbind can remove their listeners.
 */
package com.brivodor.brivodor.ui_page.mine.agent.mcht_audit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProxysmchtReviewActivity_ViewBinding implements Unbinder {
    private ProxysmchtReviewActivity target;

    /**
     * Held so unbind can detach the click listener set on the back button.
     */
    private View view7f0801fc;
    /**
     * Held so unbind can detach the click listener set on the search area.
     */
    private View view7f080381;

    /**
     * Uses the activity's decor view as the root for all lookups.
     */
    public ProxysmchtReviewActivity_ViewBinding(ProxysmchtReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProxysmchtReviewActivity_ViewBinding(final ProxysmchtReviewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSrlLayout'", SmartRefreshLayout.class);
        target.searchMes = Utils.findRequiredViewAsType(source, R.id.search_mes, "field 'searchMes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0801fc = view;
        // DebouncingOnClickListener drops clicks that arrive right after another, so rapid taps
        // reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_include, "method 'onViewClicked'");
        view7f080381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ProxysmchtReviewActivity target = this.target;
        // unbind works once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleCenter = null;
        target.mRecyclerView = null;
        target.mSrlLayout = null;
        target.searchMes = null;

        // Listeners are removed so the views no longer hold the activity through these anonymous
        // classes.
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f080381.setOnClickListener(null);
        view7f080381 = null;
    }
}
