/*
 * A settings-style row that inflates a fixed item layout into itself and configures a title, left
 * icon, center edit field, right text, right arrow, divider line and a remind dot. Both
 * constructors read the same styled attribute indices into fields, recycle the array, and then
 * call initViews, which looks up each child view and sets its content and visibility from those
 * fields. After construction, the setters write text straight into the child views, and the
 * getters expose the views for further changes. A flag lets the row take touch events before its
 * children see them.
 */
package com.brivodor.brivodor.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivodor.brivodor.R;

//个人中心item样式
public class MindItemLayout extends LinearLayout {


    private String itemTitleRes;
    private String itemCenterMes;
    private String right_tx;
    private int itemPicRes;
    private int itemRightPic;
    /**
     * The constructors overwrite these initial values, so the real defaults are the ones passed to
     * each TypedArray read.
     */
    private boolean isShowLine = true;
    private boolean isShowCenterMes = false;
    private boolean isCanClickCenterMes = false; //当前的CenterMes是否可以被点击
    private boolean isShowRightArrow = true;
    /**
     * Only used when isShowRightArrow is false. True hides the arrow as INVISIBLE and keeps its
     * space; false makes it GONE.
     */
    private boolean setArrowInVisiable = false;
    private boolean isShowRightTx = true;
    private boolean isShowLeftIcon = true;
    private boolean isShow_remind_circle = false;
    private EditText itemCenterTX;
    private ImageView itemImage;
    private TextView itemTitle;
    private View item_remind_circle;
    private View itemLine;
    private ImageView itemRightArrow;
    private TextView itemRightTx;
    private LinearLayout itemLayout;

    /**
     * When true, onInterceptTouchEvent returns true for every event, so the row handles touches
     * itself instead of its children. Defaults to false.
     */
    private boolean intercept; //是否拦截子控件的触摸事件


    // 属性下标对应 R.styleable.MindItemLayout 中的顺序
    public MindItemLayout(Context context) {
        super(context);
        // With no AttributeSet, values come only from the context's theme, so any attribute the
        // theme doesn't set falls back to the default in its read call.
        TypedArray typedArray = context.obtainStyledAttributes(R.styleable.MindItemLayout);
        itemTitleRes = typedArray.getString(11);
        itemCenterMes = typedArray.getString(0);
        right_tx = typedArray.getString(12);
        isShowLine = typedArray.getBoolean(7,true);
        isShowCenterMes = typedArray.getBoolean(5,false);
        isCanClickCenterMes = typedArray.getBoolean(1,false);

        isShowRightArrow = typedArray.getBoolean(9,true);
        setArrowInVisiable = typedArray.getBoolean(4,false);
        // The read default is false, unlike the field initializer, so the right text stays hidden
        // unless the attribute is set.
        isShowRightTx = typedArray.getBoolean(10,false);
        isShowLeftIcon = typedArray.getBoolean(6, true);
        isShow_remind_circle = typedArray.getBoolean(8, false);

        // getResourceId returns the given mipmap when the attribute is absent, so itemPicRes and
        // itemRightPic are nonzero in that case.
        itemPicRes = typedArray.getResourceId(2,R.mipmap.mes_center);
        itemRightPic = typedArray.getResourceId(3,R.mipmap.arrow_right_black);
        // All values are already copied into fields, so recycling here is safe. The array must not
        // be read after this.
        typedArray.recycle();
        initViews(context);
    }
    public MindItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // These reads mirror the context-only constructor, index for index. Any change to one list
        // must be made in the other.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MindItemLayout);
        itemTitleRes = typedArray.getString(11);
        itemCenterMes = typedArray.getString(0);
        right_tx = typedArray.getString(12);
        isShowLine = typedArray.getBoolean(7,true);
        isShowCenterMes = typedArray.getBoolean(5,false);
        isCanClickCenterMes = typedArray.getBoolean(1,false);

        isShowRightArrow = typedArray.getBoolean(9,true);
        setArrowInVisiable = typedArray.getBoolean(4,false);
        isShowRightTx = typedArray.getBoolean(10,false);
        isShowLeftIcon = typedArray.getBoolean(6, true);
        isShow_remind_circle = typedArray.getBoolean(8, false);

        itemPicRes = typedArray.getResourceId(2,R.mipmap.mes_center);
        itemRightPic = typedArray.getResourceId(3,R.mipmap.arrow_right_black);
        typedArray.recycle();
        initViews(context);

    }

    public EditText getItemCenterTX() {
        return itemCenterTX;
    }
    /**
     * findViewById returns null only if the inflated layout lacks that id. Otherwise the field is
     * set during construction.
     */
    public void setItemCenterTX(String value) {
        if(itemCenterTX != null){
            itemCenterTX.setText(value);
        }
    }


    public String getItemTitleRes() {
        return itemTitleRes;
    }
    /**
     * Only the title view's text changes. itemTitleRes keeps the value read from the attributes.
     */
    public void setItemTitleRes(String value) {
        if(itemTitle != null){
            itemTitle.setText(value);
        }
    }

    public String getRight_tx() {
        return right_tx;
    }

    /**
     * This sets the text but not the visibility. If isShowRightTx was false, the text stays hidden
     * until getItemRightTx() is made visible.
     */
    public void setRight_tx(String value) {
        if(itemRightTx != null){
            itemRightTx.setText(value);
        }

    }

    public ImageView getItemImage() {
        return itemImage;
    }

    public ImageView getItemRightArrow() {
        return itemRightArrow;
    }

    public TextView getItemTitle() {
        return itemTitle;
    }

    public TextView getItemRightTx() {
        return itemRightTx;
    }

    public LinearLayout getItemLayout() {
        return itemLayout;
    }

    public View getItemLine() {
        return itemLine;
    }

    public View getItem_remind_circle() {
        return item_remind_circle;
    }

    public boolean isIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Returning true on ACTION_DOWN sends the whole gesture to this layout's onTouchEvent, so
        // children such as the editable center field never get it.
        if(intercept){
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }



    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children directly under this row. The
        // findViewById calls below depend on that.
        inflater.inflate(R.layout.layout_item_mind, this);



        itemCenterTX = (EditText) findViewById(R.id.center_mes);
        if(isShowCenterMes){
            // In editable mode the attribute text is a grey hint and the field takes focus and
            // shows a cursor. In read-only mode the same text becomes real grey text that cannot
            // be focused.
            if(isCanClickCenterMes){
                itemCenterTX.setHintTextColor(getContext().getResources().getColor(R.color.color_DDDDDD));
                itemCenterTX.setHint(itemCenterMes);
                itemCenterTX.setClickable(true);
                itemCenterTX.setFocusable(true);
                itemCenterTX.setCursorVisible(true);
            } else {
                itemCenterTX.setTextColor(getContext().getResources().getColor(R.color.color_DDDDDD));
                itemCenterTX.setText(itemCenterMes);
                itemCenterTX.setClickable(false);
                itemCenterTX.setFocusable(false);
                itemCenterTX.setCursorVisible(false);
            }

            itemCenterTX.setVisibility(VISIBLE);
        } else {
            itemCenterTX.setClickable(false);
            itemCenterTX.setVisibility(GONE);
        }

        itemTitle = (TextView) findViewById(R.id.item_title);
        itemTitle.setText(itemTitleRes);

        itemLine = (View) findViewById(R.id.item_view_line);

        if(isShowLine){
            itemLine.setVisibility(VISIBLE);
        } else {
            itemLine.setVisibility(GONE);
        }

        item_remind_circle = (View) findViewById(R.id.remind_circle);

        if(isShow_remind_circle){
            item_remind_circle.setVisibility(VISIBLE);
        } else {
            item_remind_circle.setVisibility(GONE);
        }

        itemRightArrow = (ImageView) findViewById(R.id.right_arrow);

        if(isShowRightArrow){
            itemRightArrow.setVisibility(VISIBLE);
            // With the default drawable this value is nonzero, so the block runs. The cast
            // requires the arrow's parent in layout_item_mind to be a ConstraintLayout.
            // Wrap-content lets the drawable's own size set the arrow's size.
            if(itemRightPic != 0){
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) itemRightArrow.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                itemRightArrow.setLayoutParams(layoutParams);
                itemRightArrow.setImageResource(itemRightPic);
            }
        } else {
            if(setArrowInVisiable){
                itemRightArrow.setVisibility(INVISIBLE);
            } else {
                itemRightArrow.setVisibility(GONE);
            }
        }

        itemRightTx = findViewById(R.id.right_value);
        if(isShowRightTx){
            itemRightTx.setText(right_tx);
            itemRightTx.setVisibility(VISIBLE);
        } else {
            itemRightTx.setVisibility(GONE);
        }

        itemImage = (ImageView) findViewById(R.id.pic_one);

        if(isShowLeftIcon){
            itemImage.setVisibility(VISIBLE);
        } else {
            itemImage.setVisibility(GONE);
        }

        // The drawable is set even when the icon is GONE, so showing it later through getItemImage
        // shows the configured picture.
        itemImage.setImageResource(itemPicRes);


    }
}
