/*
 * Loads the category tree from assets once in initEvent and flattens it into a single list of
 * {name, code, level} arrays. That one list is shared by the adapter, the click listener and the
 * span lookup, so a position means the same entry in all three. The grid has four columns: a
 * level-1 entry is shown in bold and spans all four, so each heading starts its own row, while
 * each level-2 entry takes one column.
 */
package com.brivodor.brivodor.ui_page.home.sort;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;
import com.brivodor.brivodor.ui_page.home.sort.sort_recycler.bean.SortBean;
import com.brivodor.brivodor.ui_page.market.CategoryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * All categories from assets/categorySort.json: each first-level category as a full-width heading
 * followed by its sub-categories, four to a row. A tap opens CategoryActivity with tabName, tabCode
 * and tabType (1 for a first-level category, 2 for a sub-category).
 */
public class SortCategoryActivity extends BaseActivity {
    private static final int COLUMNS = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_category;
    }

    @Override
    protected void initEvent() {
        ((TextView) findViewById(R.id.tv_title_center)).setText("全部分类");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final List<String[]> entries = new ArrayList<>();
        SortBean sortBean = null;
        // try-with-resources closes the reader; if the asset cannot be read, the stack trace is
        // printed and sortBean stays null, which leaves the grid empty.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("categorySort.json"), "UTF-8")) {
            sortBean = new Gson().fromJson(reader, SortBean.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The top list and each sub-list may be absent from the JSON; a missing level is skipped
        // rather than dereferenced.
        if (sortBean != null && sortBean.getCategoryOneArray() != null) {
            for (SortBean.CategoryOneArrayBean one : sortBean.getCategoryOneArray()) {
                // Each entry is {name, cacode, level}. For example, a category with three
                // sub-categories adds four entries in a row: the heading first, then its three
                // subs.
                entries.add(new String[]{one.getName(), one.getCacode(), "1"});
                if (one.getCategoryTwoArray() != null) {
                    for (SortBean.CategoryOneArrayBean.CategoryTwoArrayBean two : one.getCategoryTwoArray()) {
                        entries.add(new String[]{two.getName(), two.getCacode(), "2"});
                    }
                }
            }
        }
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_sort_category, entries) {
            @Override
            protected void convert(BaseViewHolder holder, String[] item) {
                TextView name = holder.getView(R.id.sort_name);
                name.setText(item[0]);
                name.setTypeface(null, "1".equals(item[2]) ? Typeface.BOLD : Typeface.NORMAL);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String[] item = entries.get(position);
                Intent intent = new Intent(SortCategoryActivity.this, CategoryActivity.class);
                intent.putExtra("tabName", item[0]);
                intent.putExtra("tabCode", item[1]);
                // parseInt turns the stored "1" or "2" into an int, so the extra is read as an
                // int, not as a string.
                intent.putExtra("tabType", Integer.parseInt(item[2]));
                startActivity(intent);
            }
        });
        RecyclerView recycler = findViewById(R.id.sort_recycle);
        GridLayoutManager manager = new GridLayoutManager(this, COLUMNS);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // Example: the entries heading, five subs, heading give spans 4, 1, 1, 1, 1, 1, 4. The
        // fifth sub wraps onto a row of its own, and the next heading cannot share that row, so it
        // starts a new one.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The bounds check gives any position outside the list a span of 1 instead of
                // failing.
                return position < entries.size() && "1".equals(entries.get(position)[2]) ? COLUMNS : 1;
            }
        });
    }
}
