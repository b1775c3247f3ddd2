/*
 * Lets the user pick a start and an end time for a merchant bill search, either by day or by
 * month, and sends the pair as text to BillSearchDeatilActivity. Two wheel pickers share one
 * container, and only one is visible at a time. Four Calendar fields hold the start and end values
 * for each mode. Picker scroll callbacks write into the calendar that isStart and the picker's
 * mode point at, then refresh that side's label. onViewClicked flips isStart and isDay and
 * re-seeds whichever picker is showing.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_bill_reconciliation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseActivity;

import java.util.Calendar;
import java.util.Date;

public class MchtBillSelectTimeActivity extends BaseActivity {

    @BindView(R.id.calendar_container)
    FrameLayout calendarContainer;
    @BindView(R.id.selected_start_time_layout)
    LinearLayout selectedStartTimeLayout;
    @BindView(R.id.selected_end_time_layout)
    LinearLayout selectedEndTimeLayout;
    @BindView(R.id.tx_start_time1)
    TextView txStartTime1;
    @BindView(R.id.tx_end_time1)
    TextView txEndTime1;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.change_select_time)
    ImageView change_select_time;
    private String from_where;

    /**
     * pvTime shows year, month and day wheels, and pvTimeMoth shows only year and month. Both are
     * embedded in calendarContainer rather than shown as dialogs.
     */
    private TimePickerView pvTime, pvTimeMoth;
    private Calendar startDayCalendar, startMonthCalendar;// 开始按天的时间，开始按月的时间
    private Calendar endDayCalendar, endMonthCalendar;// 结束按天的时间，结束按月的时间
    /**
     * Chooses which side the picker edits. When true, picker changes go into the start calendars
     * and the start label; when false, they go into the end ones.
     */
    private boolean isStart = true;
    /**
     * initStart and initEnd also read this flag to choose between a year-month-day label and a
     * year-month label.
     */
    private boolean isDay = true;// 当前是否是按天选择时间,默认按照天
    private String month;

    @Override
    protected void initData() {
        from_where = getIntent().getStringExtra("from_where");//来自哪个页面跳转过来的
        titleCenter.setText("选择日期");
    }

    @Override
    protected void initEvent() {
        // All four calendars must exist before the pickers are seeded below, because setDate and
        // the change listeners read them. Each one starts at the current moment.
        startDayCalendar = Calendar.getInstance();
        endDayCalendar = Calendar.getInstance();

        startMonthCalendar = Calendar.getInstance();
        endMonthCalendar = Calendar.getInstance();

        initDayTimePicker();
        initMonthTimePicker();

        pvTime.setDate(startDayCalendar);
        pvTimeMoth.setDate(startMonthCalendar);

        // The start side is highlighted first. initEnd is called explicitly because
        // setSelectTimeValue only fills the start label while isStart is true, so on entry both
        // labels show today.
        setBgColor(isStart);
        initEnd(endDayCalendar);
        setSelectTimeValue(startDayCalendar);

        // Only the day picker is shown at launch, which matches isDay's default of true.
        pvTime.show(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler through
        // MchtBillSelectTimeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    //按天的选择
    private void initDayTimePicker() { //时间选择器初始化，自定义布局

        Calendar today = Calendar.getInstance();//当前时间，以此展示"今天"
        // 可以选择的时间范围
        Calendar startDate = Calendar.getInstance();
        // This is the lower bound of the range. The upper bound passed to setRangDate below is
        // today, so the wheels cannot scroll to a future date.
        startDate.set(2013, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        // The selection callback does nothing. The change listener below is what keeps the
        // calendars and labels current, and submit reads the labels.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel movement overwrites the day calendar of the side being edited
                        // and rewrites only that side's label.
                        if (isStart) {
                            startDayCalendar.setTime(date);
                            setSelectTimeValue(startDayCalendar);
                        } else {
                            endDayCalendar.setTime(date);
                            setSelectTimeValue(endDayCalendar);
                        }
                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                    }
                })
                .setType(new boolean[]{true, true, isDay, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(today)
                .setRangDate(startDate, today)
                .setDecorView(calendarContainer)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build();

        pvTime.setKeyBackCancelable(false);
    }

    //按月的选择
    private void initMonthTimePicker() { //初始化按月选择

        Calendar today = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The month picker uses the same range as the day picker, from this date up to today.
        startDate.set(2013, 0, 23);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);
        pvTimeMoth = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // This writes to the month calendars, which are separate from the day
                        // ones, so each mode keeps its own last picks.
                        if (isStart) {
                            startMonthCalendar.setTime(date);
                            setSelectTimeValue(startMonthCalendar);
                        } else {
                            endMonthCalendar.setTime(date);
                            setSelectTimeValue(endMonthCalendar);
                        }

                    }
                })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(today)
                .setRangDate(startDate, today)
                .setDecorView(calendarContainer)
                .setOutSideColor(Color.TRANSPARENT)
                .setOutSideCancelable(false)
                .build();

        pvTimeMoth.setKeyBackCancelable(false);
    }

    /**
     * Sends a changed calendar to the label of the side currently being edited.
     */
    private void setSelectTimeValue(Calendar calendar) {
        if (isStart) {
            initStart(calendar);
        } else {
            initEnd(calendar);
        }
    }

    /**
     * Builds the start label by hand. Calendar.MONTH is zero-based, so 1 is added, and
     * single-digit months and days get a leading 0. For example, MONTH 2 and DATE 5 give year +
     * "-03-05" in day mode and year + "-03" in month mode, while MONTH 10 and DATE 12 give year +
     * "-11-12".
     */
    private void initStart(Calendar calendar) {
        if (calendar.get(Calendar.MONTH) + 1 < 10) {
            if (isDay) {
                if (calendar.get(Calendar.DATE) < 10) {
                    txStartTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE));
                } else {
                    txStartTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
                }
            } else {
                txStartTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1));
            }
        } else {
            if (isDay) {
                if (calendar.get(Calendar.DATE) < 10) {
                    txStartTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE));
                } else {
                    txStartTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
                }
            } else {
                txStartTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1));
            }
        }
    }

    /**
     * Uses the same padding rules as initStart but writes to the end label.
     */
    private void initEnd(Calendar calendar) {
        if (calendar.get(Calendar.MONTH) + 1 < 10) {
            if (isDay) {
                if (calendar.get(Calendar.DATE) < 10) {
                    txEndTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE));
                } else {
                    txEndTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
                }
            } else {
                txEndTime1.setText(calendar.get(Calendar.YEAR) + "-0" + String.valueOf(calendar.get(Calendar.MONTH) + 1));
            }
        } else {
            if (isDay) {
                if (calendar.get(Calendar.DATE) < 10) {
                    txEndTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-0" + calendar.get(Calendar.DATE));
                } else {
                    txEndTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
                }
            } else {
                txEndTime1.setText(calendar.get(Calendar.YEAR) + "-" + String.valueOf(calendar.get(Calendar.MONTH) + 1));
            }
        }
    }

    /**
     * One handler serves all five clickable views.
     */
    @OnClick({R.id.selected_start_time_layout, R.id.selected_end_time_layout, R.id.btn_cancel, R.id.btn_submit, R.id.change_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selected_start_time_layout://选择开始日期
                isStart = true;
                // Only the picker for the current mode is re-seeded, from that mode's start
                // calendar.
                if (isDay) {
                    pvTime.setDate(startDayCalendar);
                } else {
                    pvTimeMoth.setDate(startMonthCalendar);

                }
                setBgColor(isStart);
                Log.e("现在isStart是 =", "" + isStart);
                break;
            case R.id.selected_end_time_layout://选择结束日期
                // Re-seeds the visible picker with the end value before isStart switches, so
                // scrolling then edits the end calendar.
                if (isDay) {
                    pvTime.setDate(endDayCalendar);
                } else {
                    pvTimeMoth.setDate(endMonthCalendar);

                }
                isStart = false;
                setBgColor(isStart);
                break;
            case R.id.btn_cancel:
                // Cancel closes the screen without returning any value.
                finish();
                break;
            case R.id.btn_submit:

                // Start and end are sent as the displayed label text, so their format
                // (year-month-day or year-month) depends on isDay, which is passed along as well.
                // This screen is not finished, so going back returns here.
                Intent intent = new Intent(this, BillSearchDeatilActivity.class);
                //传递选择时间
                intent.putExtra("start_time", txStartTime1.getText().toString());
                intent.putExtra("end_time", txEndTime1.getText().toString());
                intent.putExtra("isDay", isDay);

                startActivity(intent);


                break;

            case R.id.change_select_time: //切换按月按天


                // Switching mode hides one picker and shows the other, seeded from the new mode's
                // calendar for the active side. Both labels are rewritten from that mode's
                // calendars, so earlier picks made in that mode reappear.
                if (isDay) {
                    isDay = false;
                    pvTime.dismiss();
                    if (isStart) {
                        pvTimeMoth.setDate(startMonthCalendar);
                    } else {
                        pvTimeMoth.setDate(endMonthCalendar);
                    }
                    initStart(startMonthCalendar);
                    initEnd(endMonthCalendar);
                    pvTimeMoth.show(false);
                    change_select_time.setImageResource(R.mipmap.go_select_month);
                } else {
                    isDay = true;
                    pvTimeMoth.dismiss();
                    if (isStart) {
                        pvTime.setDate(startDayCalendar);
                    } else {
                        pvTime.setDate(endDayCalendar);
                    }
                    initStart(startDayCalendar);
                    initEnd(endDayCalendar);
                    pvTime.show(false);
                    change_select_time.setImageResource(R.mipmap.go_select_day);
                }

                break;

        }
    }

    /**
     * Marks the side being edited. The layout's selected state drives its background, and that
     * side's text turns the theme colour while the other turns grey. The parameter shadows the
     * field of the same name.
     */
    private void setBgColor(boolean isStart) {
        if (isStart) {
            selectedStartTimeLayout.setSelected(true);
            selectedEndTimeLayout.setSelected(false);
            txStartTime1.setTextColor(getResources().getColor(R.color.color_theme));
            txEndTime1.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            selectedStartTimeLayout.setSelected(false);
            selectedEndTimeLayout.setSelected(true);
            txStartTime1.setTextColor(getResources().getColor(R.color.color_999999));
            txEndTime1.setTextColor(getResources().getColor(R.color.color_theme));
        }
    }

}
