/*
 * Row of four ImgText slots, each inside its own clickable LinearLayout, configured from the
 * PersonItemList styleable: icons at indexes 5 to 8, captions at 1 to 4, hide mode at 0. Either
 * constructor reads these into fields, then initViews inflates the row, pushes icons and captions
 * into the slots, and hides the container of any slot whose caption is empty. A click on a
 * container is mapped back to that slot's stored caption and handed to the registered
 * OnPersonItemClick, if one is set.
 */
package com.brivodor.brivodor.widget.home_item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.brivodor.brivodor.R;

public class PersonItemList extends LinearLayout implements View.OnClickListener {

    private ImgText imgTxt1;
    private ImgText imgTxt2;
    private ImgText imgTxt3;
    private ImgText imgTxt4;

    private LinearLayout frameLayout1;
    private LinearLayout frameLayout2;
    private LinearLayout frameLayout3;
    private LinearLayout frameLayout4;

    /**
     * Holds the raw attribute code; it is turned into a View visibility constant only inside
     * setName.
     */
    private int hideType; //0.INVISIBLE，1 .GONE
    private boolean isShowTitle;

    private int pic1;
    private int pic2;
    private int pic3;
    private int pic4;


    private String name1;
    private String name2;
    private String name3;
    private String name4;

    private String title;

    /**
     * These are the attribute's own codes, not View.GONE or View.INVISIBLE.
     */
    private final static int GONE = 0x00000001;//大家都隐藏
    private final static int INVISIBLE = 0x00000000;//空了用背景隐藏

    private OnPersonItemClick mOnPersonItemClick;

    public PersonItemList(Context context, AttributeSet attrs) {
        super(context, attrs);

        hideType = INVISIBLE;
        isShowTitle = true;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PersonItemList);

        title = array.getString(10);

        // Any value other than 0 or 1 ends up as View.INVISIBLE in setName.
        hideType = array.getInt(0,INVISIBLE);
        isShowTitle = array.getBoolean(9,true);

        // Each slot falls back to the same inid_status mipmap that ImgText uses as its default.
        pic1 = array.getResourceId(5,R.mipmap.inid_status);
        pic2 = array.getResourceId(6,R.mipmap.inid_status);
        pic3 = array.getResourceId(7,R.mipmap.inid_status);
        pic4 = array.getResourceId(8,R.mipmap.inid_status);

        name1 = array.getString(1);
        name2 = array.getString(2);
        name3 = array.getString(3);
        name4 = array.getString(4);

        array.recycle();

        initViews(context);

    }

    public PersonItemList(Context context) {
        super(context);

        // Without an AttributeSet only theme values apply, so unless the theme supplies captions
        // all four read null and every container gets hidden by setName.
        TypedArray array = context.obtainStyledAttributes(R.styleable.PersonItemList);

        title = array.getString(10);
        hideType = array.getInt(0,INVISIBLE);
        isShowTitle = array.getBoolean(9,true);

        pic1 = array.getResourceId(5,R.mipmap.inid_status);
        pic2 = array.getResourceId(6,R.mipmap.inid_status);
        pic3 = array.getResourceId(7,R.mipmap.inid_status);
        pic4 = array.getResourceId(8,R.mipmap.inid_status);

        name1 = array.getString(1);
        name2 = array.getString(2);
        name3 = array.getString(3);
        name4 = array.getString(4);

        array.recycle();

        initViews(context);

    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_person_list, this);

        imgTxt1 = (ImgText) findViewById(R.id.img_txt_1);
        imgTxt2 = (ImgText) findViewById(R.id.img_txt_2);
        imgTxt3 = (ImgText) findViewById(R.id.img_txt_3);
        imgTxt4 = (ImgText) findViewById(R.id.img_txt_4);

        frameLayout1 = (LinearLayout) findViewById(R.id.layout_item1);
        frameLayout2 = (LinearLayout) findViewById(R.id.layout_item2);
        frameLayout3 = (LinearLayout) findViewById(R.id.layout_item3);
        frameLayout4 = (LinearLayout) findViewById(R.id.layout_item4);

        // setImg replaces whatever icon each ImgText took from its own layout attributes.
        imgTxt1.setImg(pic1);
        imgTxt2.setImg(pic2);
        imgTxt3.setImg(pic3);
        imgTxt4.setImg(pic4);

        // Runs after setImg, so an empty slot keeps its icon but its container is hidden.
        setName(name1,imgTxt1,frameLayout1);
        setName(name2,imgTxt2,frameLayout2);
        setName(name3,imgTxt3,frameLayout3);
        setName(name4,imgTxt4,frameLayout4);

        // Listeners go on the containers rather than the ImgText views, so a tap anywhere in a
        // slot counts.
        frameLayout1.setOnClickListener(this);
        frameLayout2.setOnClickListener(this);
        frameLayout3.setOnClickListener(this);
        frameLayout4.setOnClickListener(this);

    }

    private void setName(String name, ImgText imgTxt, LinearLayout frameLayout) {

        // This local shadows the field and starts at View.INVISIBLE, so an unknown mode such as 2
        // still yields INVISIBLE.
        int hideType = View.INVISIBLE;

        if (this.hideType == 0) {
            hideType = View.INVISIBLE;
        } else if (this.hideType == 1) {
            hideType = View.GONE;
        }

        // A non-empty caption replaces the ImgText text and leaves the container's visibility
        // untouched; an empty or null one leaves the text as is and only hides the container. E.g.
        // name3 = "" with mode 1 sets frameLayout3 to GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(name)) {
            imgTxt.setDesc(name);
        }else {
            frameLayout.setVisibility(hideType);
        }

    }

    public void setOnPersonItemClick(OnPersonItemClick onPersonItemClick) {
        mOnPersonItemClick = onPersonItemClick;
    }

    @Override
    public void onClick(View v) {
        // Maps the container id to that slot's caption as read at construction; ids other than the
        // four are ignored.
        switch (v.getId()){
            case R.id.layout_item1:
                setClick(name1);
                break;
            case R.id.layout_item2:
                setClick(name2);
                break;
            case R.id.layout_item3:
                setClick(name3);
                break;
            case R.id.layout_item4:
                setClick(name4);
                break;

        }
    }

    /**
     * With no listener registered, clicks are dropped.
     */
    private void setClick(String name) {
        if (mOnPersonItemClick != null) {
            mOnPersonItemClick.onClick(name);
        }
    }

    /**
     * The callback is keyed by caption text alone, so two slots with the same caption look the
     * same to it.
     */
    public interface OnPersonItemClick {
        void onClick(String name);
    }

}
