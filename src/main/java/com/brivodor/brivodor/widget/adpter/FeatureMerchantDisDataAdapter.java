package com.brivodor.brivodor.widget.adpter;

/**
 * The nearby tabs' list of featured stores and products: the same store card (view type 1, root
 * id store_parent) and product card (view type 2, root id goods_parent) as the home feed.
 */
public class FeatureMerchantDisDataAdapter extends HomeHotDisDataAdapter {
}
