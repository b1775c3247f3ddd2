/*
 * Lets the user choose a place name and returns it to the caller. The typed keyword becomes a
 * one-item list, and tapping that item or the my-location row calls pick, which sets RESULT_OK
 * with EXTRA_POI and closes. The favourites row only shows a notice. The back button finishes
 * without a result, so the caller gets RESULT_CANCELED.
 */
package com.brivodor.brivodor.map.pickpoi;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks a place for the route screen. There is no POI search engine here: searching lists the typed
 * place itself, and "my location" gives MY_LOCATION. The chosen name goes back as the result extra
 * EXTRA_POI.
 */
public class PoiSearchActivity extends BaseActivity {
    /**
     * Extra key shared with the route screen, which reads the picked name back under it.
     */
    public static final String EXTRA_POI = "poi_name";
    /**
     * Returned as the place name for the my-location row. The route screen also shows it as its
     * default start.
     */
    public static final String MY_LOCATION = "我的位置";

    RecyclerView mRecyclerView;
    EditText mEditText;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @Override
    protected void initEvent() {
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                holder.setText(android.R.id.text1, item);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The clicked row's text is returned exactly as listed.
                pick(adapter.getData().get(position));
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    public void searchOnclick() {
        // Trimmed so that a blank or all-space entry hits the empty check and shows a prompt
        // instead of listing nothing.
        String keyword = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToastWithDIY("请输入地点");
            return;
        }
        // Replaces the list with a fresh mutable list holding only the keyword, so each new search
        // drops the previous entry.
        adapter.setNewData(new ArrayList<>(Collections.singletonList(keyword)));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.poi_search_return_btn:
                finish();
                break;
            case R.id.choose_poi_myloc_layout:
                pick(MY_LOCATION);
                break;
            case R.id.choose_poi_collect_layout:
                ToastUtils.showToastWithDIY("暂无收藏地点");
                break;
        }
    }

    private void pick(String place) {
        // The result has to be set before finish so the caller receives it.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_POI, place));
        finish();
    }
}
