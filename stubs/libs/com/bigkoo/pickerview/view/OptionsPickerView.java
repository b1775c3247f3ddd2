// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), written for this project.
// One or two wheels of options; with setPicker(List, List) the second wheel lists the entries
// that belong to the first wheel's current entry. Submit reports the picked positions.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<T> items1;
    private List<List<T>> items2;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel2.setVisibility(View.GONE);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option1 = newVal;
                bind();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                option2 = newVal;
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        items1 = options1Items;
        items2 = options2Items;
        bind();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        bind();
    }

    @Override
    protected void onShow() {
        // The lists are read again here, as the callers may change them after setPicker.
        bind();
    }

    @Override
    protected void onSubmit(View submit) {
        if (items1 == null || items1.isEmpty() || options.optionsSelectListener == null) {
            return;
        }
        options.optionsSelectListener.onOptionsSelect(option1, option2, 0, submit);
    }

    private void bind() {
        option1 = showValues(wheel1, texts(items1), option1);
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        List<T> second = items2 != null && option1 < items2.size() ? items2.get(option1) : null;
        if (items2 != null) {
            option2 = showValues(wheel2, texts(second), option2);
        }
    }

    private static String[] texts(List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[size];
        for (int i = 0; i < size; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }
}
