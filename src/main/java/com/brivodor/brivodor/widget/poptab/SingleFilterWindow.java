/*
 * Builds the whole popup in the constructor: a white ListView of tab names as content, full width,
 * wrapped height and focusable. The picked flag links the click handler to the dismiss listener,
 * so onDismiss reports a cancel only when the popup closed without a row click. Names are added in
 * the options' order, so a click position indexes straight into options.
 */
package com.brivodor.brivodor.widget.poptab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivodor.brivodor.widget.poptab.listen_interface.OnFilterSetListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Drop-down with one list of options (BaseFilterTabBean rows, shown by tab name). Picking a row
 * reports it to onSingleFilterSet and closes; closing without a pick reports OnFilterCanceled.
 * popType and curTabIndex are accepted for the loader's signature; every type shows the same list.
 */
public class SingleFilterWindow extends PopupWindow {
    /**
     * Set by a row click; never reset.
     */
    private boolean picked;

    public SingleFilterWindow(Context context, final List data, final OnFilterSetListener listener,
                              int popType, int curTabIndex) {
        super(new ListView(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The raw list is cast unchecked, so each element must be a BaseFilterTabBean; null data
        // gives an empty list.
        final List<BaseFilterTabBean> options = data == null ? new ArrayList<BaseFilterTabBean>() : data;
        List<String> names = new ArrayList<>();
        for (BaseFilterTabBean option : options) {
            names.add(option.getTab_name());
        }
        ListView list = (ListView) getContentView();
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                picked = true;
                if (listener != null) {
                    // The listener receives a one-item list holding the picked option.
                    listener.onSingleFilterSet(Collections.singletonList(options.get(position)));
                }
                // picked must be set before this call, because dismiss runs the dismiss listener.
                dismiss();
            }
        });
        // 0x66 alpha makes the popup background a translucent black.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!picked && listener != null) {
                    listener.OnFilterCanceled();
                }
            }
        });
    }
}
