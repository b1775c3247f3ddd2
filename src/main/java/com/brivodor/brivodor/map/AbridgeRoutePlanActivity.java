/*
 * Route screen that only displays endpoints. The start is "my location" and the destination comes
 * from the launching intent. The route fields carry the destination and a fixed notice in place of
 * a computed route. Either end can be picked again through PoiSearchActivity, with the request
 * code routing the answer to the right field, and the activity's callbacks drive the map view's
 * lifecycle.
 */
package com.brivodor.brivodor.map;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.map.pickpoi.PoiSearchActivity;
import com.brivodor.brivodor.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;

/**
 * Route screen opened from a web page with the extra "address": shows the start (my location) and
 * the destination over the map view. There is no route engine here: the start and destination can
 * be swapped or picked again (PoiSearchActivity), and follow_route hands the destination to a map
 * app installed on the device (the bottom bar shows the destination).
 */
public class AbridgeRoutePlanActivity extends BaseActivity {
    /**
     * Request codes that let onActivityResult tell which end was being picked, so the two values
     * must differ.
     */
    private static final int PICK_FROM = 1;
    private static final int PICK_TO = 2;

    RelativeLayout mTopLayout;
    TabLayout mTabLayout;
    TextureMapView mMapView;
    ImageView mImageViewBtn;
    CoordinatorLayout mCoordinatorLayout;
    TextView mFromText;
    TextView mTargetText;
    RecyclerView mBusResultRview;
    TextView mPathDis;
    TextView mPathDur;
    LinearLayout bottom_remind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_plan;
    }

    @Override
    protected void initEvent() {
        // The map view needs onCreate forwarded before its map is used. null is passed because no
        // saved state is restored.
        mMapView.onCreate(null);
        // The three mode tabs are for display only; no listener is attached, so selecting one
        // changes nothing.
        for (String mode : new String[]{"驾车", "公交", "步行"}) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mode));
        }
        mFromText.setText(PoiSearchActivity.MY_LOCATION);
        mTargetText.setText(getIntent().getStringExtra("address"));
        // mPathDis repeats the destination text, and every later change to mTargetText copies it
        // again so the two stay in step.
        mPathDis.setText(mTargetText.getText());
        mPathDur.setText("暂无路线规划，可用地图应用导航");
        mBusResultRview.setVisibility(View.GONE);
        mMapView.getMap().setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A fix that is not an Inner_3dMap_location, or one with a non-zero error code,
                // triggers the no-GPS toast. A good fix does nothing.
                if (!(location instanceof Inner_3dMap_location) || ((Inner_3dMap_location) location).getErrorCode() != 0) {
                    ToastUtils.showToastWithDIY("未获取GPS定位");
                }
            }
        });
    }

    /** Locates the device again (the map centres on it). */
    public void LocaBtnOnclick() {
        // Fixes reach the listener set in initEvent only once my-location is enabled, and nothing
        // here turns it off again.
        mMapView.getMap().setMyLocationEnabled(true);
    }

    public void onViewclik(View view) {
        switch (view.getId()) {
            case R.id.route_plan_return_btn:
                finish();
                break;
            case R.id.route_plan_start_edit_layout:
                startActivityForResult(new Intent(this, PoiSearchActivity.class), PICK_FROM);
                break;
            case R.id.route_plan_to_edit_layout:
                startActivityForResult(new Intent(this, PoiSearchActivity.class), PICK_TO);
                break;
            case R.id.route_plan_exchange_btn:
                // The old start is held in a temporary before the swap, and mPathDis is refreshed
                // afterwards so it shows the new destination.
                CharSequence from = mFromText.getText();
                mFromText.setText(mTargetText.getText());
                mTargetText.setText(from);
                mPathDis.setText(mTargetText.getText());
                break;
            case R.id.follow_route:
                try {
                    // Builds a geo URI with a 0,0 centre and the percent-encoded destination as
                    // the query, so spaces or Chinese text survive and any installed map app can
                    // search it. With no such app, startActivity throws ActivityNotFoundException
                    // and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(mTargetText.getText().toString()))));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToastWithDIY("未安装地图应用");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, missing data and unrelated request codes are ignored, so a back press
        // in the picker leaves both texts unchanged.
        if (resultCode == RESULT_OK && data != null && (requestCode == PICK_FROM || requestCode == PICK_TO)) {
            String place = data.getStringExtra(PoiSearchActivity.EXTRA_POI);
            (requestCode == PICK_FROM ? mFromText : mTargetText).setText(place);
            mPathDis.setText(mTargetText.getText());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
