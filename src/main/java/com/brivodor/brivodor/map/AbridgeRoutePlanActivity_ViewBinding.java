/*
 * Binds the route planning activity's views and click handlers, and tears them down again. The
 * constructor looks up each required view under a root view, stores it in the activity's fields,
 * and attaches debouncing click listeners; the six clickable views are also kept in this object's
 * fields. unbind later nulls those activity fields and detaches every listener, so the activity
 * and its views can be released; it may run only once per binding.
 */
package com.brivodor.brivodor.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.tabs.TabLayout;
import com.brivodor.brivodor.R;

public class AbridgeRoutePlanActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind, which is how a second unbind is detected.
     */
    private AbridgeRoutePlanActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view7f080355;
    private View view7f08035b;
    private View view7f08035c;
    private View view7f08035f;
    private View view7f080352;
    private View view7f080171;

    /**
     * Searches from the window's decor view, so the activity's content must already be set or the
     * required lookups fail.
     */
    public AbridgeRoutePlanActivity_ViewBinding(AbridgeRoutePlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: ButterKnife throws if the id is absent or the view has the wrong
     * type, and the quoted text names the field or method in that message.
     */
    public AbridgeRoutePlanActivity_ViewBinding(final AbridgeRoutePlanActivity target, View source) {
        this.target = target;

        View view;
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.route_plan_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.route_plan_map, "field 'mMapView'", TextureMapView.class);
        // This view is both a field and a click source, so it is found once and then cast, instead
        // of using the one-step typed lookup.
        view = Utils.findRequiredView(source, R.id.route_plan_loca_btn, "field 'mImageViewBtn' and method 'LocaBtnOnclick'");
        target.mImageViewBtn = Utils.castView(view, R.id.route_plan_loca_btn, "field 'mImageViewBtn'", ImageView.class);
        view7f080355 = view;
        // Debouncing drops a click arriving too soon after another, so a quick double tap runs
        // LocaBtnOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.LocaBtnOnclick();
            }
        });
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mFromText = Utils.findRequiredViewAsType(source, R.id.route_plan_from_edit, "field 'mFromText'", TextView.class);
        target.mTargetText = Utils.findRequiredViewAsType(source, R.id.route_plan_to_edit, "field 'mTargetText'", TextView.class);
        target.mBusResultRview = Utils.findRequiredViewAsType(source, R.id.bus_result_recyclerView, "field 'mBusResultRview'", RecyclerView.class);
        target.mPathDis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'mPathDis'", TextView.class);
        target.mPathDur = Utils.findRequiredViewAsType(source, R.id.dur, "field 'mPathDur'", TextView.class);
        target.bottom_remind = Utils.findRequiredViewAsType(source, R.id.bottom_remind, "field 'bottom_remind'", LinearLayout.class);
        // The next five views all route to onViewclik with the clicked view, so that one handler
        // must tell them apart, for example by id.
        view = Utils.findRequiredView(source, R.id.route_plan_return_btn, "method 'onViewclik'");
        view7f08035b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclik(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_plan_start_edit_layout, "method 'onViewclik'");
        view7f08035c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclik(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_plan_to_edit_layout, "method 'onViewclik'");
        view7f08035f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclik(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.route_plan_exchange_btn, "method 'onViewclik'");
        view7f080352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclik(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.follow_route, "method 'onViewclik'");
        view7f080171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewclik(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared before the activity's fields are
        // nulled.
        AbridgeRoutePlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second unbind fails at the check above instead of nulling again.
        this.target = null;

        target.mTopLayout = null;
        target.mTabLayout = null;
        target.mMapView = null;
        target.mImageViewBtn = null;
        target.mCoordinatorLayout = null;
        target.mFromText = null;
        target.mTargetText = null;
        target.mBusResultRview = null;
        target.mPathDis = null;
        target.mPathDur = null;
        target.bottom_remind = null;

        // The anonymous listeners hold the final target, so they are removed or the views would
        // keep the activity reachable.
        view7f080355.setOnClickListener(null);
        view7f080355 = null;
        view7f08035b.setOnClickListener(null);
        view7f08035b = null;
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
        view7f08035f.setOnClickListener(null);
        view7f08035f = null;
        view7f080352.setOnClickListener(null);
        view7f080352 = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
    }
}
