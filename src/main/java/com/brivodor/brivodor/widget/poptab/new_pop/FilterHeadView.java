/*
 * Three-tab drop-down filter header. Each tab keeps its own string list and remembered selected
 * row, and one shared ListView and adapter are refilled with the tapped tab's data. A header tap
 * records the tab in current, then slides the panel in, closes it, or, when a different tab is
 * tapped while open, slides it out and back in; every tap then calls refreshView.refresh().
 * Picking a non-empty row stores it, sets that tab's title, passes the tab index, third-tab
 * selection and value to refreshView.click, and hides the panel. Showing and hiding post
 * CloseIntecept(false) and CloseIntecept(true) on the default EventBus.
 */
package com.brivodor.brivodor.widget.poptab.new_pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.ui_page.home.RefreshClickView;
import com.brivodor.brivodor.widget.poptab.CloseIntecept;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterHeadView extends LinearLayout {

    private Context mContext;
    /**
     * mFlContent is the container switched between VISIBLE and GONE; head1 to head3 are the
     * tappable header tabs.
     */
    private LinearLayout mFlContent, head1, head2, head3;
    /**
     * The part that slides; its measured height sets the start and end of every translationY
     * animation.
     */
    private RelativeLayout rlContent;
    /**
     * True from show() until a hide animation ends, not from the moment hide() is called.
     */
    private boolean isHasShow = false;
    /**
     * Measured height of rlContent; 0 until the first show() reads it after layout, then reused by
     * every later show and hide.
     */
    private int mContentHeight;
    private TextView title1, title2, title3;
    private ImageView head_img1, head_img2, head_img3;
    /**
     * current is the tab (0, 1 or 2) that a tap or row pick applies to; last is the value current
     * had at the latest show(), so hideOpenNew can tell a repeat tap on the open tab from a
     * switch.
     */
    private int current = 0, last = 0;
    private ListView listView;
    private LinearLayout mHeadView;
    private GirdDropDownAdapter cityAdapter;
    /**
     * Gets refresh() on every header tap and click() on each non-empty row pick; it must be set
     * before the first tap because neither call checks for null.
     */
    private RefreshClickView refreshView;

    /**
     * Row strings per tab; a header tap copies the matching list into the adapter.
     */
    private List<String> tab1 = new ArrayList<>();
    private List<String> tab2 = new ArrayList<>();
    private List<String> tab3 = new ArrayList<>();
    private List<String> categoryCodes = new ArrayList<>();
    /**
     * Selected row per tab, all starting at 0, passed back to the adapter when that tab is
     * reopened so its highlight persists.
     */
    private int clickPos1 = 0;
    private int clickPos2 = 0;
    private int clickPos3 = 0;

    /**
     * init() must run before initViews() because initViews hides mFlContent, which init looks up.
     */
    public FilterHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
        initViews();
    }

    public boolean isHasShow(){
       return  isHasShow;
    }

    /**
     * Copies all four lists into the view's own lists, so later changes to the caller's lists
     * don't show here; none may be null. title3 shows regionName. Only selectType 2 sets a
     * selection, on the third tab and shifted by one: selectIndex 0 gives clickPos3 1, and the
     * adapter's check row is set to 1 at once.
     */
    public void setTabsValue(List<String> leftTabs , List<String> middleTabs ,List<String> rightTabs ,String regionName,int selectType,int selectIndex , List<String> categoryCode){
        tab1.clear();
        tab1.addAll(leftTabs);
        tab2.clear();
        tab2.addAll(middleTabs);
        tab3.clear();
        tab3.addAll(rightTabs);
        categoryCodes.clear();
        categoryCodes.addAll(categoryCode);
        if (title3 != null){
            title3.setText(regionName);
        }
        if (selectType == 2){
            this.clickPos3 = selectIndex + 1 ;
            cityAdapter.setCheckItem(clickPos3);
        }
    }


    public void setRefreshView(RefreshClickView refreshView) {
        this.refreshView = refreshView;
    }

    /**
     * Chains through the two-argument constructor to the three-argument one with defStyleAttr 0.
     */
    public FilterHeadView(Context context) {
        this(context, null);
    }

    public FilterHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        mFlContent.setVisibility(View.GONE);
    }

    /**
     * Inflates layout_filter_view with this view as root, so its contents become children of this
     * LinearLayout, then looks up every child, attaches the shared adapter and wires the
     * listeners.
     */
    private void init() {
        cityAdapter = new GirdDropDownAdapter(getContext());
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_view, this);
        mHeadView = view.findViewById(R.id.llHead);
        listView = view.findViewById(R.id.list_view);
        title1 = view.findViewById(R.id.title1);
        title2 = view.findViewById(R.id.title2);
        title3 = view.findViewById(R.id.title3);
        head_img1 = view.findViewById(R.id.head1_img);
        head_img2 = view.findViewById(R.id.head2_img);
        head_img3 = view.findViewById(R.id.head3_img);
        listView.setAdapter(cityAdapter);
        head1 = view.findViewById(R.id.head1);
        head2 = view.findViewById(R.id.head2);
        head3 = view.findViewById(R.id.head3);
        mFlContent = view.findViewById(R.id.flContent);
        rlContent = view.findViewById(R.id.rlContent);
        initListener();
    }


   private void initListener(){

        // Tab 0 header: its rows and saved position go into the adapter before show() or
        // hideOpenNew() animate, so the panel opens on the right list. Tabs 1 and 2 below do the
        // same with their own list and position.
        head1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                current = 0;
                cityAdapter.setNewData(tab1,clickPos1);
                if (isHasShow) {
                    hideOpenNew();
                } else {
                    show();
                }
                // Runs on every header tap, whether the panel opens, closes or switches tabs.
                refreshView.refresh();
            }
        });
        head2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                current = 1;
                cityAdapter.setNewData(tab2,clickPos2);
                if (isHasShow) {
                    hideOpenNew();
                } else {
                    show();
                }
                refreshView.refresh();
            }
        });
        head3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                current = 2;
                cityAdapter.setNewData(tab3,clickPos3);
                if (isHasShow) {
                    hideOpenNew();
                } else {
                    show();
                }
                refreshView.refresh();
            }
        });

        // The position is stored for current's tab even when its text is empty; only a non-empty
        // value updates the title, notifies refreshView and closes the panel, so an empty row
        // leaves it open and the title unchanged. The second argument to click is clickPos3 for
        // every tab, e.g. picking row 2 on tab 0 sends (0, clickPos3, value).
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (current){
                    case 0:
                        //  查询往第一个tab加载数据
                        clickPos1 = position;
                        if (!TextUtils.isEmpty( cityAdapter.getItemValue(position))){
                            title1.setText( cityAdapter.getItemValue(position));
                            refreshView.click(0 ,clickPos3, cityAdapter.getItemValue(position));
                            hide();
                        }
                        break;
                    case 1:
                        //  查询往第二个tab加载数据
                        clickPos2 = position;
                        if (!TextUtils.isEmpty( cityAdapter.getItemValue(position))){
                            title2.setText( cityAdapter.getItemValue(position));
                            refreshView.click(1 ,clickPos3, cityAdapter.getItemValue(position));
                            hide();
                        }
                        break;
                    case 2:
                        // 查询往第三个tab加载数据
                        clickPos3 = position;
                        if (!TextUtils.isEmpty( cityAdapter.getItemValue(position))){
                            title3.setText( cityAdapter.getItemValue(position));
                            refreshView.click(2 ,clickPos3, cityAdapter.getItemValue(position));
                            hide();
                        }
                        break;
                }
                cityAdapter.getItemValue(position);
            }
        });
    }
    
    /**
     * CloseIntecept(false) is posted and last is updated before the early return, so both happen
     * even when the panel is already open.
     */
    private void show() {
        EventBus.getDefault().post(new CloseIntecept(false));
        last = current;
        if (isHasShow) return;
        isHasShow = true;
        mFlContent.setVisibility(View.VISIBLE);

        // First show: rlContent has no measured height yet, so wait for the next layout pass, read
        // it, remove the listener so this runs once, then slide from minus that height to 0 over
        // 400 ms; for example a 600 px height starts at translationY -600.
        if (mContentHeight == 0) {
            ViewTreeObserver observer = rlContent.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mContentHeight = rlContent.getMeasuredHeight();
                    rlContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(rlContent, "translationY", -mContentHeight, 0F);
                    animator.setDuration(400);
                    animator.start();
                }
            });
        } else {
            // Later shows reuse the cached height and start sliding at once.
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlContent, "translationY", -mContentHeight, 0F);
            animator.setDuration(400);
            animator.start();
        }
        
        // Header highlight is applied right away, even on the first show, whose slide waits for
        // layout.
        showImgTextColor();
    }

    /**
     * Gives the current tab the selected icon and theme color and the other two the unselected
     * icon and gray; a current outside 0 to 2 changes nothing.
     */
    private void showImgTextColor() {
        switch (current){
            case 0:
                head_img1.setImageResource(R.mipmap.selected_icon);
                head_img2.setImageResource(R.mipmap.unselected_icon);
                head_img3.setImageResource(R.mipmap.unselected_icon);
                title1.setTextColor(getContext().getResources().getColor(R.color.color_theme));
                title2.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                title3.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                break;
            case 1:
                head_img1.setImageResource(R.mipmap.unselected_icon);
                head_img2.setImageResource(R.mipmap.selected_icon);
                head_img3.setImageResource(R.mipmap.unselected_icon);
                title1.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                title2.setTextColor(getContext().getResources().getColor(R.color.color_theme));
                title3.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                break;
            case 2:
                head_img1.setImageResource(R.mipmap.unselected_icon);
                head_img2.setImageResource(R.mipmap.unselected_icon);
                head_img3.setImageResource(R.mipmap.selected_icon);
                title1.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                title2.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                title3.setTextColor(getContext().getResources().getColor(R.color.color_theme));
                break;
        }
    }

    /**
     * Called only while the panel is open. Tapping the tab that was last opened just hides.
     * Tapping another tab slides up, then on animation end marks the panel hidden and calls
     * show(), which opens with the data the tap already loaded; this path posts only show()'s
     * CloseIntecept(false), never a true one.
     */
    private void hideOpenNew() {
        if (last == current) {
            hide();
        } else {
            ObjectAnimator animator = ObjectAnimator.ofFloat(rlContent, "translationY", 0.0F, -mContentHeight);
            animator.setDuration(400);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mFlContent.setVisibility(View.GONE);
                    isHasShow = false;
                    show();
                }
            });
            animator.start();
        }
    }
    
    /**
     * Posts CloseIntecept(true) and slides rlContent up by mContentHeight over 400 ms; only when
     * the slide ends do mFlContent turn GONE and isHasShow turn false. The header icons and colors
     * reset to unselected at once, and a header tap during the slide still sees isHasShow true and
     * takes the hideOpenNew path.
     */
    public void hide() {
        EventBus.getDefault().post(new CloseIntecept(true));
        ObjectAnimator animator = ObjectAnimator.ofFloat(rlContent, "translationY", 0.0F, -mContentHeight);
        animator.setDuration(400);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFlContent.setVisibility(View.GONE);
                isHasShow = false;
            }
        });
        animator.start();
        head_img1.setImageResource(R.mipmap.unselected_icon);
        head_img2.setImageResource(R.mipmap.unselected_icon);
        head_img3.setImageResource(R.mipmap.unselected_icon);
        title1.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        title2.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        title3.setTextColor(getContext().getResources().getColor(R.color.color_999999));
    }

}
