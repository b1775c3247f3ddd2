/*
 * Wraps a list of store entries that starts as an empty ArrayList; setStoresBeans swaps in the
 * caller's own list object.
 */
package com.brivodor.brivodor.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchStoreListBean {

    private List<SearchStoreBeans.StoresBean> storesBeans = new ArrayList<>();

    public List<SearchStoreBeans.StoresBean> getStoresBeans() {
        return storesBeans;
    }

    public void setStoresBeans(List<SearchStoreBeans.StoresBean> storesBeans) {
        this.storesBeans = storesBeans;
    }
}
