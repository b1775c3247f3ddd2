package com.brivodor.brivodor.ui_page.web;

import android.content.Intent;
import android.os.Bundle;

import com.brivodor.brivodor.utils.web.WebAdvActivity;

/**
 * The share page (from the Mine tab). It is started with the page address in "url_key" and shows
 * it like WebAdvActivity does (same layout, the "android" JS bridge, the token handed to the
 * page), under the title "分享".
 */
public class ShareWeb extends WebAdvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // WebAdvActivity reads "url" and "fromWhich" in initEvent, which runs inside onCreate.
        Intent intent = getIntent();
        intent.putExtra("url", intent.getStringExtra("url_key"));
        intent.putExtra("fromWhich", "分享");
        super.onCreate(savedInstanceState);
    }
}
