// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
// Wheels for the year, month, day, hour, minute and second that the builder's type switches
// on, kept inside the builder's date range; each turn reports the date to the change listener,
// and submit reports it to the select listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] lows = new int[6];
    private final Calendar current = Calendar.getInstance();
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : Calendar.getInstance();
        end = options.endDate != null ? (Calendar) options.endDate.clone() : Calendar.getInstance();
        if (options.startDate == null) {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate == null) {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    turned(column, newVal);
                }
            });
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    /** Turns the wheels to this date (kept inside the range); the listeners are not called. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        bind();
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), submit);
        }
    }

    private void turned(int column, int index) {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = current.get(FIELDS[i]);
        }
        values[column] = lows[column] + index;
        Calendar next = (Calendar) current.clone();
        next.set(values[0], values[1], 1, values[3], values[4], values[5]);
        next.set(Calendar.DAY_OF_MONTH, Math.min(values[2], next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        current.setTimeInMillis(next.getTimeInMillis());
        bind();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    private void bind() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int field = FIELDS[i];
            int low = atStart ? start.get(field) : current.getActualMinimum(field);
            int high = atEnd ? end.get(field) : current.getActualMaximum(field);
            String[] texts = new String[high - low + 1];
            for (int v = low; v <= high; v++) {
                int shown = field == Calendar.MONTH ? v + 1 : v;
                texts[v - low] = (i >= 3 ? String.format("%02d", shown) : String.valueOf(shown)) + options.labels[i];
            }
            lows[i] = low;
            showValues(wheels[i], texts, current.get(field) - low);
            atStart = atStart && current.get(field) == start.get(field);
            atEnd = atEnd && current.get(field) == end.get(field);
        }
    }
}
