package com.brivodor.brivodor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.brivodor.brivodor.ui_page.order.OrderFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import org.junit.Test;

/** What the application restores on start from the settings a login saved. */
public class CrossAppTest extends AppTest {

    @Test
    public void aRestartKeepsTheLoginAndSendsTheSavedToken() throws Exception {
        logIn("13800000001");
        // A restart: the memory of the last run is gone, its saved settings stay.
        HttpHeaders noToken = new HttpHeaders();
        noToken.put("token", "");
        OkGo.getInstance().addCommonHeaders(noToken);
        CrossApp.userBean = null;
        CrossApp.isLogin = false;
        CrossApp.get().onCreate();

        MainActivity main = start(MainActivity.class);
        assertTrue(CrossApp.isLogin);
        String orders = "";
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            orders = tab instanceof OrderFragment ? String.join("\n", StartApp.texts(tab.getView(), false)) : orders;
        }
        assertTrue(orders, orders.contains("下单时间:2024-05-20 11:00:00"));
        assertFalse(orders, orders.contains("登录后查看订单"));
        shows(main, "张三");
    }
}
