/*
 * Custom RelativeLayout that inflates an icon-and-caption layout into itself, then sets the icon,
 * its square size and the caption from the ImgTxt styleable. Both constructors fill resImg,
 * imgSize and txt first, then call initViews, which reads those fields. The public setters later
 * replace the icon (local resource or a Glide-loaded URL) or the caption.
 */
package com.brivodor.brivodor.widget.home_item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivodor.brivodor.CrossApp;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.utils.ScreenUtils;

public class ImgText extends RelativeLayout {

    private ImageView mImageView;

    private TextView mTextView;

    private String txt;

    private int resImg;

    private int imgSize;

    public ImgText(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ImgTxt);

        // Styleable indexes used here: 2 for the caption string, 0 for the icon resource, 1 for
        // the pixel size; a missing caption gives null, which setText shows as empty text.
        txt = array.getString(2);
        resImg = array.getResourceId(0,R.mipmap.inid_status);
        // Default size comes from ScreenUtils.dip2px(context, 25), and the one value is used for
        // both width and height.
        imgSize = array.getDimensionPixelSize(1, ScreenUtils.dip2px(getContext(),25));

        // recycle hands the TypedArray back to its pool, so it must not be read after this.
        array.recycle();

        initViews(context);
    }

    public ImgText(Context context) {
        super(context);

        // With no AttributeSet, initAttrs can only pick up theme-level ImgTxt values, else the
        // defaults.
        initAttrs(context);

        initViews(context);

    }

    private void initAttrs(Context context) {

        TypedArray array = context.obtainStyledAttributes(R.styleable.ImgTxt);

        txt = array.getString(2);
        resImg = array.getResourceId(0,R.mipmap.inid_status);
        imgSize = array.getDimensionPixelSize(1, ScreenUtils.dip2px(getContext(),25));

        array.recycle();

    }

    private void initViews(Context context) {
        // Passing this as root attaches the inflated children here, which is why findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_image_text,this);

        mImageView = (ImageView) findViewById(R.id.img_txt_icon);
        mTextView = (TextView) findViewById(R.id.img_txt_desc);

        mImageView.setImageResource(resImg);
        // Layout params are changed before the first layout pass, so the square size applies at
        // first measure without requestLayout.
        mImageView.getLayoutParams().width = imgSize;
        mImageView.getLayoutParams().height = imgSize;

        mTextView.setText(txt);

    }

    public void setImg(int res_img){
        mImageView.setImageResource(res_img);
    }

    public void setNetImg(String url){
        // Glide is bound to CrossApp.get() rather than this view's context.
        Glide.with(CrossApp.get()).load(url).into(mImageView);
    }

    public void setDesc(String desc){
        mTextView.setText(desc);
    }

}
