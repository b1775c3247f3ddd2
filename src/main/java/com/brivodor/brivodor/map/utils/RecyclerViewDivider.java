/*
 * Draws separator lines between the children of a RecyclerView laid out in a single row or column.
 * A constructor picks the look: the theme's listDivider drawable, a given drawable resource, or a
 * solid colour painted with mPaint. getItemOffsets reserves mDividerHeight pixels after each item,
 * below it in a vertical list and to its right in a horizontal one. onDraw then paints into
 * exactly that gap, so both must use the same height and orientation. Orientation is fixed at
 * construction and checked against the LinearLayoutManager constants.
 */
package com.brivodor.brivodor.map.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Stays 2 for the theme-drawable constructor, even if that drawable is thicker; the other two
     * constructors overwrite it.
     */
    private int mDividerHeight = 2;//分割线高度，默认为2px
    private int mOrientation;//列表的方向：LinearLayoutManager.VERTICAL或LinearLayoutManager.HORIZONTAL
    /**
     * Every constructor leaves the theme's drawable here unless a resource replaces it, including
     * the colour constructor; it is null only when the theme has no listDivider.
     */
    private Drawable mDivider;
    /**
     * Created only by the colour constructor; when both this and mDivider are set, each strip is
     * painted twice, drawable first and then the colour on top.
     */
    private Paint mPaint;

    /**
     * Single-entry attribute list, so index 0 of the TypedArray read below is listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};



    /**
     * 默认分割线：使用系统的 listDivider
     * @param orientation 列表方向
     */
    public RecyclerViewDivider(Context context, int orientation) {
        // Any value other than the two LinearLayoutManager constants throws, so later code only
        // has to branch on VERTICAL versus the other one.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled once read; the drawable already fetched from it stays
        // usable.
        a.recycle();
    }


    /**
     * 自定义分割线
     * @param orientation  列表方向
     * @param drawableId   分割线图片
     */
    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        this(context,orientation);
        // Replaces the theme drawable, and the gap becomes the resource's intrinsic height, e.g. a
        // 1px-tall shape gives 1px gaps.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mDividerHeight = mDivider.getIntrinsicHeight();
    }


    /**
     * 自定义分割线
     * @param orientation  列表方向
     * @param dividerHeight 分割线高度
     * @param dividerColor 分割线颜色
     */
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context,orientation);
        // Taken as raw pixels, with no dp conversion.
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super zeroes outRect; the set calls below then overwrite all four sides.
        super.getItemOffsets(outRect, view, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the inset, including the last, so the list ends with one
            // divider-sized space.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }



    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A vertical list stacks items top to bottom, so its dividers are horizontal lines; the
        // helper names describe the line, not the list.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }



    //绘制横向 item 分割线
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        // The line spans the parent's content width between its left and right padding, not the
        // child's own width.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // Only currently attached children are visited, so only visible dividers are drawn.
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts just past the child's bottom margin, where the inset from getItemOffsets
            // begins; e.g. child bottom 300, bottomMargin 8 and height 2 give a strip from 308 to
            // 310.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }



    //绘制纵向 item 分割线
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Mirrors drawHorizontal: the strip starts after the child's right margin and spans
            // the parent's padded height; e.g. child right 200, rightMargin 0 and height 2 give x
            // from 200 to 202.
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


}
