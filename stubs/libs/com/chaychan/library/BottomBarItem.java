// Stand-in for BottomBarLayout's BottomBarItem (com.chaychan.library), written for this project.
// An icon over a label, declared in layout XML with the attrs of res/values/stubs_attrs.xml
// (iconNormal, iconSelected, itemText, textColorNormal, textColorSelected, itemTextSize).
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivodor.brivodor.R;

public class BottomBarItem extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final Drawable iconNormal;
    private final Drawable iconSelected;
    private final int colorNormal;
    private final int colorSelected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormal = a.getDrawable(R.styleable.BottomBarItem_iconNormal);
        Drawable selectedIcon = a.getDrawable(R.styleable.BottomBarItem_iconSelected);
        iconSelected = selectedIcon != null ? selectedIcon : iconNormal;
        colorNormal = a.getColor(R.styleable.BottomBarItem_textColorNormal, 0xFF999999);
        colorSelected = a.getColor(R.styleable.BottomBarItem_textColorSelected, 0xFF333333);
        float textSize = a.getDimension(R.styleable.BottomBarItem_itemTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        CharSequence label = a.getText(R.styleable.BottomBarItem_itemText);
        a.recycle();

        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        text.setText(label);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(false);
    }

    void setStatus(boolean selected) {
        icon.setImageDrawable(selected ? iconSelected : iconNormal);
        text.setTextColor(selected ? colorSelected : colorNormal);
        setSelected(selected);
    }
}
