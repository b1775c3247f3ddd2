/*
 * Checks the favourites screen for a logged-in user, whose favourites can be stores or goods. The
 * tests cover the texts shown for each kind, the page each kind opens, deleting selected rows in
 * edit mode and the empty view of a user with none. tapRow clicks the row bound at an adapter
 * position and settles. The deletion is also checked against the backend's favorites table.
 */
package com.brivodor.brivodor.ui_page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.brivodor.AppTest;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.web.JsAgentWebActivity;

import org.junit.Test;

import brivodor.server.StandInServer;

/** List favourites and open one, delete favourites. */
public class CollectStoreActivityTest extends AppTest {

    private static void tapRow(CollectStoreActivity screen, int position) throws InterruptedException {
        RecyclerView rows = screen.findViewById(R.id.hot_recommed_re);
        // findViewHolderForAdapterPosition finds only rows that are bound, so the positions used
        // here are the first rows on screen.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(screen);
    }

    @Test
    public void listsStoresAndGoodsAndOpensThem() throws Exception {
        logIn("13800000001");
        CollectStoreActivity favourites = start(CollectStoreActivity.class);
        String shown = shows(favourites, "老码头火锅(人民广场店)");
        assertTrue(shown, shown.contains("老码头火锅(人民广场店)"));
        // A store shows its price per person, and a goods item shows a plain price.
        assertTrue(shown, shown.contains("¥ 128/人"));
        assertTrue(shown, shown.contains("工作日午餐自助"));
        assertTrue(shown, shown.contains("¥ 238"));
        assertTrue(shown, shown.contains("上海迪士尼乐园"));

        tapRow(favourites, 0);
        Intent store = nextStarted(favourites);
        assertEquals(JsAgentWebActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("S101", store.getStringExtra("storeId"));
        assertEquals("http://mapp.shop.example/huimiAppH5/", store.getStringExtra("url_key"));
        // Row 1 is the goods item, so it sends the goods Id and the set page instead of a storeId.
        tapRow(favourites, 1);
        Intent goods = nextStarted(favourites);
        assertEquals("P205", goods.getStringExtra("Id"));
        assertEquals("http://mapp.shop.example/huimiAppH5/#/pages/a-set/index", goods.getStringExtra("url_key"));
    }

    @Test
    public void deletesTheSelectedFavourites() throws Exception {
        logIn("13800000001");
        CollectStoreActivity favourites = start(CollectStoreActivity.class);
        // The right-hand title button turns on edit mode and shows the delete bar; in this mode a
        // tapped row is selected instead of opened.
        click(favourites, R.id.tv_text_right);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.delete_layout).getVisibility());
        tapRow(favourites, 0);
        // Rows 0 and 2 are the two stores, the hotpot place and Disney, so only the lunch goods
        // should be left.
        tapRow(favourites, 2);
        click(favourites, R.id.delete_btn);

        assertEquals("删除成功!", lastToast());
        String shown = texts(favourites);
        assertFalse(shown, shown.contains("老码头火锅(人民广场店)"));
        assertFalse(shown, shown.contains("上海迪士尼乐园"));
        assertTrue(shown, shown.contains("工作日午餐自助"));
        // One favourite is left for this user in the backend, so the delete reached the server and
        // did not only change the list.
        assertEquals(1, StandInServer.backend().t("favorites").stream()
                .filter(f -> f.get("user").getAsString().equals("13800000001")).count());
        // The delete bar closes once the delete succeeds.
        assertEquals(View.GONE, favourites.findViewById(R.id.delete_layout).getVisibility());
    }

    @Test
    public void noFavouritesShowsTheEmptyView() throws Exception {
        // This user has no favourites, so the empty view shows from the start.
        logIn("13800000004");
        CollectStoreActivity favourites = start(CollectStoreActivity.class);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty_layout).getVisibility());
        click(favourites, R.id.tv_text_right);
        // With nothing to edit, the edit button shows a toast and leaves the delete bar hidden.
        assertEquals("还没有收藏哦！", lastToast());
        assertEquals(View.GONE, favourites.findViewById(R.id.delete_layout).getVisibility());
    }
}
