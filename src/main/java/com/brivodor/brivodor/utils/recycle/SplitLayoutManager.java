/*
 * Each pass lays out all items at once as a grid: the inner width less the gaps is split into
 * equal cells, each child is measured at exactly the cell width and its own height, and a row
 * starts below the tallest child of the row before. There are no scroll overrides, so RecyclerView
 * does not scroll it.
 */
package com.brivodor.brivodor.utils.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Splits the width into equal columns and lays the items out row by row, with gap pixels between
 * columns; it does not scroll (the list sits in a scrolling parent) and wraps its height.
 */
public class SplitLayoutManager extends RecyclerView.LayoutManager {
    private final int gap;
    private final int columns;

    public SplitLayoutManager(int gap, int columns) {
        this.gap = gap;
        // At least one column, so the division and modulo in layout never divide by zero.
        this.columns = Math.max(1, columns);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // e.g. inner width 330, gap 15, 3 columns gives (330 - 30) / 3 = 100 px; integer division
        // leaves any remainder at the right edge, and max(0) stops negative widths when gaps
        // exceed the width.
        int cell = Math.max(0, (width - gap * (columns - 1)) / columns);
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            int col = i % columns;
            // A row wraps when the column index returns to 0, moving down by the tallest item of
            // the previous row.
            if (col == 0 && i > 0) {
                top += rowHeight;
                rowHeight = 0;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int left = getPaddingLeft() + col * (cell + gap);
            layoutDecorated(child, left, top, left + cell, top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
