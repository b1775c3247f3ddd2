/*
 * Connects MchtHomeFragment to its layout: the constructor finds each required view in the source
 * view, casts it and stores it in the fragment's fields, and attaches click listeners that forward
 * to onViewClicked. The two clickable views are kept in view7f0801fc and view7f0800c5 so unbind
 * can detach their listeners. unbind clears every field it set and may run only once per binding.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivodor.brivodor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MchtHomeFragment_ViewBinding implements Unbinder {
    private MchtHomeFragment target;

    private View view7f0801fc;
    private View view7f0800c5;

    /**
     * Utils.findRequiredView fails with the quoted field or method name when a view is missing,
     * and the cast fails when a view has the wrong type, so the layout must contain all six ids.
     */
    public MchtHomeFragment_ViewBinding(final MchtHomeFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mcht_income_status_recycle, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801fc = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'tvTitleCenter'", TextView.class);
        target.showIcon = Utils.findRequiredViewAsType(source, R.id.show_icon, "field 'showIcon'", ImageView.class);
        target.mSrlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'mSrlLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.center_layout, "method 'onViewClicked'");
        view7f0800c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MchtHomeFragment target = this.target;
        // A second call throws, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.ivBack = null;
        target.tvTitleCenter = null;
        target.showIcon = null;
        target.mSrlLayout = null;

        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f0800c5.setOnClickListener(null);
        view7f0800c5 = null;
    }
}
