// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written for this project.
// A ViewGroup around its content (the first child): pulling down when the content's list is at
// its top, or autoRefresh(), shows a header and calls the refresh listener; pulling up at the
// end, or scrolling the list to its end, shows a footer and calls the load-more listener. finishRefresh()/finishLoadMore()
// end those states; setNoMoreData(true) stops further load-more calls until reset.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int barHeight;
    private final int touchSlop;
    private final TextView header;
    private final TextView footer;
    private View content;
    private View watched;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean footerTranslationContent = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private boolean dragging;
    private boolean pullingDown;
    private float startY;
    private int drag;

    private final Runnable autoLoadCheck = new Runnable() {
        @Override
        public void run() {
            View target = scrollTarget();
            if (enableAutoLoadMore && enableLoadMore && !noMoreData && !refreshing && !loading
                    && target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener treeScrollWatcher =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    post(autoLoadCheck);
                }
            };
    private final RecyclerView.OnScrollListener recyclerScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                post(autoLoadCheck);
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = Math.round(50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = newBar(context);
        footer = newBar(context);
    }

    private static TextView newBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(0xFF666666);
        bar.setTextSize(14);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        addView(header);
        addView(footer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT < 23) {
            getViewTreeObserver().addOnScrollChangedListener(treeScrollWatcher);
        }
    }

    /**
     * The list the gestures look at: the outermost shown, vertically scrolling view in the
     * content (the content itself when there is none).
     */
    private View scrollTarget() {
        if (content == null) {
            return null;
        }
        Rect visible = new Rect();
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (!view.isShown()) {
                continue;
            }
            boolean scrolls = view instanceof RecyclerView
                    ? ((RecyclerView) view).getLayoutManager() != null
                    && ((RecyclerView) view).getLayoutManager().canScrollVertically()
                    : view instanceof ScrollingView || view instanceof ScrollView || view instanceof AbsListView;
            if (scrolls && view.getGlobalVisibleRect(visible)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return content;
    }

    private void watch(View target) {
        if (target == watched || target == null) {
            return;
        }
        watched = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(recyclerScrollWatcher);
        } else if (Build.VERSION.SDK_INT >= 23) {
            target.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    if (y > oldY) {
                        post(autoLoadCheck);
                    }
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(treeScrollWatcher);
        removeCallbacks(autoLoadCheck);
        super.onDetachedFromWindow();
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        footerTranslationContent = enabled;
        requestLayout();
        return this;
    }

    /** Starts a refresh (header shown, refresh listener called) once the view's queue runs. */
    @Override
    public SmartRefreshLayout autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (enableRefresh && !refreshing && !loading) {
                    startRefresh();
                }
            }
        });
        return this;
    }

    /** Ends a running refresh; a new first page may have more data again. */
    @Override
    public SmartRefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            noMoreData = false;
            changed();
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            changed();
        }
        return this;
    }

    /** true ends a running load-more and stops further ones until set back to false. */
    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        if (noMore) {
            loading = false;
        }
        changed();
        return this;
    }

    private void startRefresh() {
        refreshing = true;
        changed();
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        loading = true;
        changed();
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    /**
     * The bars are plain text lines, with no arrow, progress icon, last-update time or "done"
     * state, unlike the library's classic header and footer.
     */
    private void changed() {
        header.setVisibility(refreshing || drag > 0 ? VISIBLE : GONE);
        header.setText(!enableRefresh ? "" : refreshing ? "正在刷新..."
                : drag >= barHeight ? "释放立即刷新" : "下拉可以刷新");
        footer.setVisibility(loading || drag < 0 ? VISIBLE : GONE);
        footer.setText(!enableLoadMore ? "" : loading ? "正在加载..." : noMoreData ? "没有更多数据了"
                : drag <= -barHeight ? "释放立即加载" : "上拉加载更多");
        requestLayout();
    }

    private boolean canPull(boolean down) {
        View target = scrollTarget();
        if (target == null || refreshing || loading) {
            return false;
        }
        if (down) {
            return (enableRefresh || enableOverScrollDrag) && !target.canScrollVertically(-1);
        }
        return (enableLoadMore || enableOverScrollDrag) && !target.canScrollVertically(1);
    }

    private void tryStartDrag(float y) {
        float dy = y - startY;
        if (dy > touchSlop && canPull(true) || dy < -touchSlop && canPull(false)) {
            dragging = true;
            pullingDown = dy > 0;
            startY = y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev.getY());
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev.getY());
                } else {
                    int d = (int) ((ev.getY() - startY) / 2);
                    drag = pullingDown ? Math.max(0, d) : Math.min(0, d);
                    changed();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    int released = drag;
                    drag = 0;
                    dragging = false;
                    changed();
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (released >= barHeight && enableRefresh) {
                            startRefresh();
                        } else if (released <= -barHeight && enableLoadMore && !noMoreData) {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        width = Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth());
        height = Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
        int barWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int barH = MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY);
        header.measure(barWidth, barH);
        footer.measure(barWidth, barH);
    }

    /**
     * Content and bars jump straight to their new places on each layout, where the library
     * animates them into place and back.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int offset = drag + (refreshing ? barHeight : 0)
                - (loading && footerTranslationContent ? barHeight : 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin + offset;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        header.layout(0, offset - barHeight, width, offset);
        int footerTop = loading && !footerTranslationContent ? height - barHeight : height + offset;
        footer.layout(0, footerTop, width, footerTop + barHeight);
        watch(scrollTarget());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
