/*
 * Robolectric tests for the filter header on the category screen reached from the home tab. Three
 * headers, head1 to head3, share one ListView inside flContent. Clicking a header fills that list
 * with the header's options and shows both the content and the masked view; clicking the same
 * header again hides them. Picking an item writes its text into the header's title view, closes
 * the drop-down and narrows the store list, which the test reads as text through shows.
 */
package com.brivodor.brivodor.widget.poptab.new_pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.MainActivity;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.home.HomeFragment;
import com.brivodor.brivodor.ui_page.market.CategoryActivity;

import org.junit.Test;

/** The category screen's filter header: three tabs sharing one drop-down list. */
public class FilterHeadViewTest extends AppTest {

    @Test
    public void choosingASubCategoryTitlesTheTabAndNarrowsTheStores() throws Exception {
        CategoryActivity category = openFoodCategory();
        ListView list = category.findViewById(R.id.list_view);

        click(category, R.id.head3);
        assertEquals(View.VISIBLE, category.findViewById(R.id.flContent).getVisibility());
        assertEquals(View.VISIBLE, category.findViewById(R.id.masked_view).getVisibility());
        // The third header lists six sub-categories; position 5 is the last of them, 饮品.
        assertEquals(6, list.getCount());
        assertEquals("饮品", ((TextView) list.getAdapter().getView(5, null, list).findViewById(R.id.text)).getText().toString());

        // performItemClick with a null view still fires the list's item listener for position 5.
        list.performItemClick(null, 5, 5);
        settle(category);
        assertEquals("饮品", ((TextView) category.findViewById(R.id.title3)).getText().toString());
        assertEquals(View.GONE, category.findViewById(R.id.flContent).getVisibility());
        assertEquals(View.GONE, category.findViewById(R.id.masked_view).getVisibility());
        // The filtered stores are read as text: the tea shop must be in it and the hotpot shop
        // gone.
        String shown = shows(category, "喜茶(来福士店)");
        assertTrue(shown, shown.contains("喜茶(来福士店)"));
        assertFalse(shown, shown.contains("老码头火锅(人民广场店)"));
    }

    @Test
    public void headersSwitchTheListAndTheSameHeaderClosesIt() throws Exception {
        CategoryActivity category = openFoodCategory();
        ListView list = category.findViewById(R.id.list_view);

        click(category, R.id.head1);
        // head1 brings up four options. head2 then replaces them with three in the same ListView
        // without closing the drop-down.
        assertEquals(4, list.getCount());
        click(category, R.id.head2);
        assertEquals(View.VISIBLE, category.findViewById(R.id.flContent).getVisibility());
        assertEquals(3, list.getCount());
        assertEquals("智能排序", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.text)).getText().toString());

        // Clicking the open header again closes the drop-down; title2 still reads 智能排序, the first
        // of its options.
        click(category, R.id.head2);
        assertEquals(View.GONE, category.findViewById(R.id.flContent).getVisibility());
        assertEquals("智能排序", ((TextView) category.findViewById(R.id.title2)).getText().toString());
    }

    /** Opens 美食 from the home tab's first category cell, as a person does. */
    private static CategoryActivity openFoodCategory() throws Exception {
        MainActivity main = start(MainActivity.class);
        View home = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // The view of the HomeFragment among the manager's fragments is kept, and the ternary
            // leaves home unchanged for the other tabs.
            home = tab instanceof HomeFragment ? tab.getView() : home;
        }
        // Clicking category_parent in row 0 of Hot_item fires the intent that is then taken from
        // main and used to start CategoryActivity.
        rowAt(main, home.findViewById(R.id.Hot_item), 0).findViewById(R.id.category_parent).performClick();
        Intent intent = nextStarted(main);
        return start(CategoryActivity.class, intent);
    }
}
