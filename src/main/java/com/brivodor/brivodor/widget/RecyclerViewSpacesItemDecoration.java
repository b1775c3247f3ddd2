/*
 * Gives each item the same four offsets, read from the stored map on every getItemOffsets call, so
 * later changes to the caller's map apply on the next layout.
 */
package com.brivodor.brivodor.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Space (px) around every item, from the map keys top_decoration, bottom_decoration, left_decoration and
 * right_decoration; a missing key means 0.
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public static final String TOP_DECORATION = "top_decoration";
    public static final String BOTTOM_DECORATION = "bottom_decoration";
    public static final String LEFT_DECORATION = "left_decoration";
    public static final String RIGHT_DECORATION = "right_decoration";

    private final HashMap<String, Integer> mSpaceValueMap;

    public RecyclerViewSpacesItemDecoration(HashMap<String, Integer> spaceValueMap) {
        mSpaceValueMap = spaceValueMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets of neighbouring items add up: top 10 and bottom 10 give 20 px between rows.
        outRect.top = value(TOP_DECORATION);
        outRect.bottom = value(BOTTOM_DECORATION);
        outRect.left = value(LEFT_DECORATION);
        outRect.right = value(RIGHT_DECORATION);
    }

    private int value(String key) {
        Integer v = mSpaceValueMap == null ? null : mSpaceValueMap.get(key);
        // The null check comes before unboxing, so a null map or an absent key gives 0 rather than
        // an exception.
        return v == null ? 0 : v;
    }
}
