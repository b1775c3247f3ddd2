/*
 * Each layout pass detaches every view and re-adds all adapter items, measuring each one and
 * placing it at the running x; when it would pass the right edge, y moves down by the tallest item
 * of the finished line. mScrollY and mContentHeight link the two passes: layout records the total
 * height and clamps the scroll to it, and scrollVerticallyBy shifts every child by the part of dy
 * it can consume.
 */
package com.brivodor.brivodor.utils.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new line when the next one does not fit (history chips).
 * All items are laid out; the list scrolls vertically when the lines are taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Scroll offset in px, kept between 0 and maxScroll().
     */
    private int mScrollY = 0;
    private int mContentHeight = 0;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollY = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > left test places an item wider than the line alone on its own line instead
            // of leaving an empty line; e.g. right 300, x 250, w 80 wraps to x = left.
            if (x + w > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // Positions are shifted by -mScrollY so a relayout keeps the current scroll.
            layoutDecoratedWithMargins(child, x, y - mScrollY, x + w, y + h - mScrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        int oldScrollY = mScrollY;
        // If the content shrank, the old offset may pass the new maximum; e.g. mScrollY 200 and
        // maxScroll 120 give 120, and the children move down 80 px.
        mScrollY = Math.max(0, Math.min(mScrollY, maxScroll()));
        offsetChildrenVertical(oldScrollY - mScrollY);
    }

    private int maxScroll() {
        return Math.max(0, mContentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamping means a return value smaller than dy tells RecyclerView an edge was reached;
        // e.g. mScrollY 100, max 120, dy 50 gives target 120 and consumed 20.
        int target = Math.max(0, Math.min(mScrollY + dy, maxScroll()));
        int consumed = target - mScrollY;
        mScrollY = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
