// Stand-in for BottomBarLayout (com.chaychan.library), written for this project.
// A horizontal row of the BottomBarItem children declared in XML, kept in step with a ViewPager:
// tapping an item turns the pager, turning the pager selects the item, and the listener hears of
// each selection with the previous and current positions (a tap on the current item repeats it).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private boolean smoothScroll;
    private int current;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            final int position = items.size();
            items.add((BottomBarItem) child);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        notifySelected(position, position);
                    } else if (viewPager != null) {
                        viewPager.setCurrentItem(position, smoothScroll);
                    } else {
                        select(position);
                    }
                }
            });
        }
        if (!items.isEmpty()) {
            items.get(0).setStatus(true);
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) {
                    select(position);
                }
            }
        });
        if (pager.getCurrentItem() != current && pager.getCurrentItem() < items.size()) {
            int previous = current;
            current = pager.getCurrentItem();
            items.get(previous).setStatus(false);
            items.get(current).setStatus(true);
        }
    }

    public void setSmoothScroll(boolean smooth) {
        smoothScroll = smooth;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        listener = onItemSelectedListener;
    }

    private void select(int position) {
        if (position < 0 || position >= items.size() || position == current) {
            return;
        }
        int previous = current;
        items.get(previous).setStatus(false);
        items.get(position).setStatus(true);
        current = position;
        notifySelected(previous, position);
    }

    private void notifySelected(int previous, int position) {
        if (listener != null) {
            listener.onItemSelected(items.get(position), previous, position);
        }
    }
}
