/*
 * Checks that SortCategoryActivity lists every top-level category and that a tapped row opens
 * CategoryActivity with the row's name, code and type. A sub-category row is sent with tabType 2
 * and a top-level row with 1.
 */
package com.brivodor.brivodor.ui_page.home.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.market.CategoryActivity;

import org.junit.Test;

public class SortCategoryActivityTest extends AppTest {

    @Test
    public void everyCategoryOpensItsCategoryScreen() throws Exception {
        Activity a = start(SortCategoryActivity.class); // the home tab's "更多" cell opens it without extras
        String all = shows(a, "美食", "饮品", "周边游", "乐园");
        assertTrue(all, all.contains("美食") && all.contains("饮品") && all.contains("周边游") && all.contains("乐园"));

        RecyclerView list = a.findViewById(R.id.sort_recycle);
        rowAt(a, list, 1).performClick(); // 火锅, the first sub-category of 美食
        Intent category = nextStarted(a);
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("火锅", category.getStringExtra("tabName"));
        assertEquals("A0101", category.getStringExtra("tabCode"));
        // A sub-category is sent with type 2, which the category screen opens with its
        // sub-category filter already chosen.
        assertEquals(2, category.getIntExtra("tabType", 0));
        // Row 0 is 美食 itself, a top-level category, so its type is 1.
        rowAt(a, list, 0).performClick();
        assertEquals(1, nextStarted(a).getIntExtra("tabType", 0));
    }
}
