/*
 * Lets the user pick a start and an end date, by day (year-month-day) or by month (year-month),
 * and sends both to the bill search detail page. There are two wheel pickers, one for days and one
 * for months, and both are built into the same container. Only the one that matches isDay is
 * shown. When a wheel moves, the picker's change callback writes into one of four Calendars,
 * chosen by isStart and by which picker it is, and refreshes the matching start or end TextView.
 * Submit sends those TextView strings, not the Calendars, so the text format decides what the next
 * page receives. A CloseBean posted on EventBus finishes the page.
 */
package com.brivodor.brivodor.ui_page.mine;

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
import com.brivodor.brivodor.bean.CloseBean;
import com.brivodor.brivodor.eventbus.EventBusUtil;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择时间类型的页面
 */
public class OperateBillSelectTimeActivity extends BaseActivity {

    @BindView(R.id.calendar_container)
    FrameLayout calendarContainer;
    @BindView(R.id.tx_start_time1)
    TextView txStartTime1;
    @BindView(R.id.tx_end_time1)
    TextView txEndTime1;
    @BindView(R.id.selected_start_time_layout)
    LinearLayout selectedStartTimeLayout;
    @BindView(R.id.selected_end_time_layout)
    LinearLayout selectedEndTimeLayout;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.change_select_time)
    ImageView change_select_time;

    //开始日期的时间按钮是否被选中
    private boolean isStart = true;
    /**
     * True while the day picker is shown and dates display as yyyy-MM-dd; false for the month
     * picker and yyyy-MM.
     */
    private boolean isDay = true;
    /**
     * Day picker. Its wheels are year, month and day.
     */
    private TimePickerView pvTime;
    /**
     * Month picker. Its wheels are year and month only.
     */
    private TimePickerView pvTimeMoth;
    /**
     * Taken from the incoming intent and passed unchanged to the detail page on submit.
     */
    private int type;

    //开始月份的日历
    private Calendar startMonthCalendar;
    //结束月份的日历
    private Calendar endMonthCalendar;
    /**
     * Day and month selections are kept apart for each side, so switching modes brings back each
     * side's earlier choice instead of sharing one value.
     */
    private Calendar startDayCalendar;
    //结束日期的日历
    private Calendar endDayCalendar;
    private String month;


    @Override
    protected void initData() {
        // Falls back to 1 when the caller sends no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        titleCenter.setText("选择日期");
    }

    @Override
    protected void initEvent() {
        // Registered so that a posted CloseBean finishes this page.
        EventBusUtil.register(this);
        // All four Calendars start at the current time, so both sides first show today.
        startDayCalendar = Calendar.getInstance();
        endDayCalendar = Calendar.getInstance();

        startMonthCalendar = Calendar.getInstance();
        endMonthCalendar = Calendar.getInstance();

        initDayTimePicker();

        initMonthTimePicker();

        // Each picker starts on the start side's value, because isStart begins as true.
        pvTime.setDate(startDayCalendar);

        pvTimeMoth.setDate(startMonthCalendar);

        setBgColor(isStart);
        // The end text is filled here because setSelectTimeValue below writes only the start text
        // while isStart is true.
        initEnd(endDayCalendar);

        setSelectTimeValue(startDayCalendar);
        // Only the day picker is shown at first, which matches isDay's initial true.
        pvTime.show(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_time_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Builds pvTime, which reports each wheel change into startDayCalendar or endDayCalendar,
     * depending on isStart.
     */
    private void initDayTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);

        pvTime = new TimePickerBuilder(OperateBillSelectTimeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                // Values are taken on every wheel change, not on a confirm, so the fields always
                // follow the wheels.
                if (isStart) {
                    startDayCalendar.setTime(date);
                    setSelectTimeValue(startDayCalendar);
                } else {
                    endDayCalendar.setTime(date);
                    setSelectTimeValue(endDayCalendar);
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
                .setType(new boolean[]{true, true, isDay, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(calendarContainer)
                .setOutSideColor(0x00000000).setOutSideCancelable(false)
                .build();

        pvTime.setKeyBackCancelable(false);
    }


    /**
     * Same setup as initDayTimePicker, but with only year and month wheels. Changes go into
     * startMonthCalendar or endMonthCalendar.
     */
    private void initMonthTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2019, 11, 28);


        pvTimeMoth = new TimePickerBuilder(OperateBillSelectTimeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                if (isStart) {
                    startMonthCalendar.setTime(date);
                    setSelectTimeValue(startMonthCalendar);
                } else {
                    endMonthCalendar.setTime(date);
                    setSelectTimeValue(endMonthCalendar);
                }

            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, selectedDate)
                .setDecorView(calendarContainer)
                .setOutSideColor(0x00000000).setOutSideCancelable(false)
                .build();


        pvTimeMoth.setKeyBackCancelable(false);
    }

    /**
     * Sends the calendar to the start or end text, depending on which side is active.
     */
    private void setSelectTimeValue(Calendar calendar) {
        if (isStart) {
            initStart(calendar);
        } else {
            initEnd(calendar);
        }
    }

    /**
     * Formats the start text with zero padding. It writes yyyy-MM-dd when isDay is true and
     * yyyy-MM otherwise. For example, MONTH 2 and DAY_OF_MONTH 5 give "yyyy-03-05".
     */
    private void initStart(Calendar selectedDate) {
        // Calendar.MONTH counts from zero, so 1 is added. A value below 10 after that gets a
        // leading "0".
        if (selectedDate.get(Calendar.MONTH) + 1 < 10) {
            if (isDay) {
                if (selectedDate.get(Calendar.DAY_OF_MONTH) < 10) {
                    txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-0" + selectedDate.get(Calendar.DAY_OF_MONTH));
                } else {
                    txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1));
            }

        } else {
            if (isDay) {
                if (selectedDate.get(Calendar.DAY_OF_MONTH) < 10) {
                    txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-0" + selectedDate.get(Calendar.DAY_OF_MONTH));
                } else {
                    txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                txStartTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1));
            }

        }
    }

    /**
     * Same formatting rules as initStart, written to the end text.
     */
    private void initEnd(Calendar selectedDate) {
        if (selectedDate.get(Calendar.MONTH) + 1 < 10) {
            if (isDay) {
                if (selectedDate.get(Calendar.DAY_OF_MONTH) < 10) {
                    txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-0" + selectedDate.get(Calendar.DAY_OF_MONTH));
                } else {
                    txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-0" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1));
            }


        } else {
            if (isDay) {
                if (selectedDate.get(Calendar.DAY_OF_MONTH) < 10) {
                    txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-0" + selectedDate.get(Calendar.DAY_OF_MONTH));
                } else {
                    txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DAY_OF_MONTH));
                }
            } else {
                txEndTime1.setText(selectedDate.get(Calendar.YEAR) + "-" + String.valueOf(selectedDate.get(Calendar.MONTH) + 1));
            }
        }
    }


    /**
     * Any CloseBean posted on the bus finishes this page. It is delivered on the main thread, so
     * finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(CloseBean bean) {
        finish();
    }

    @OnClick({R.id.selected_start_time_layout, R.id.selected_end_time_layout, R.id.btn_cancel, R.id.btn_submit, R.id.change_select_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The visible picker is moved to the stored start value, so the wheels show what the
            // start side last chose.
            case R.id.selected_start_time_layout:
                isStart = true;
                if (isDay) {
                    pvTime.setDate(startDayCalendar);
                } else {
                    pvTimeMoth.setDate(startMonthCalendar);
                }
                setBgColor(isStart);
                Log.e("现在isStart是 =", isStart + "");
                break;
            // Loads the stored end value into the visible picker and then makes the end side
            // active.
            case R.id.selected_end_time_layout:
                if (isDay) {
                    pvTime.setDate(endDayCalendar);
                } else {
                    pvTimeMoth.setDate(endMonthCalendar);
                }

                isStart = false;
                setBgColor(isStart);
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // Sends the displayed strings along with isDay, so the receiver can tell yyyy-MM-dd
            // from yyyy-MM. The page stays open after this; a CloseBean event is what closes it.
            case R.id.btn_submit:
                Intent intent = new Intent(OperateBillSelectTimeActivity.this, PointBillSearchDeatilActivity.class);
                intent.putExtra("start_time", txStartTime1.getText().toString());
                intent.putExtra("end_time", txEndTime1.getText().toString());
                intent.putExtra("isDay", isDay);
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            // Switches between the day and month pickers. Only one stays visible, and it is loaded
            // with the active side's stored value for its own mode.
            case R.id.change_select_time:
                if (isDay) {
                    isDay = false;
                    pvTime.dismiss();
                    if (isStart) {
                        pvTimeMoth.setDate(startMonthCalendar);
                    } else {
                        pvTimeMoth.setDate(endMonthCalendar);
                    }
                    // Both texts are rewritten because the format changes, for example from
                    // "yyyy-03-05" to "yyyy-03", and each side has its own month Calendar.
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
            default:
                break;
        }
    }

    /**
     * 设置各种按钮的显示样式
     */
    private void setBgColor(boolean status) {
        // When status is true, the start layout is selected and its text uses the theme color
        // while the end is grayed; when false, the reverse. This shows the user which side the
        // wheels are editing.
        if (status) {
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
