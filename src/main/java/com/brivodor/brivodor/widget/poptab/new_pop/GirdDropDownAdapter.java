/*
 * ListView adapter over its own copy of strings with one highlighted row, checkItemPosition.
 * setNewData swaps the list and highlight together, setCheckItem moves only the highlight, and
 * both trigger a redraw. getView reuses row views through a ViewHolder kept in each view's tag,
 * and fillValue writes each row's text and color.
 */
package com.brivodor.brivodor.widget.poptab.new_pop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivodor.brivodor.R;

import java.util.ArrayList;
import java.util.List;

public class GirdDropDownAdapter extends BaseAdapter {
    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Highlighted row; it is not checked against the list size, so a position past the end
     * highlights no row.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Copies the elements of data, so later changes to the caller's list don't reach the adapter;
     * data must not be null.
     */
    public void setNewData(List<String> data ,int pos) {
        list.clear();
        list.addAll(data);
        checkItemPosition= pos;
        notifyDataSetChanged();
    }

    /**
     * Returns the row's string; a position outside the current list throws
     * IndexOutOfBoundsException.
     */
    public String getItemValue(int pos){
        if (list != null){
            return list.get(pos);
        }else {
            return "";
        }
    }

    /**
     * Returns null for every row; row text is read through getItemValue instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view already carries its holder in its tag; a new one is inflated and given a
     * fresh holder before fillValue runs.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position));
        // A value of -1 draws every row gray. Any other value colors the matching row
        // with the theme color and every other row gray.
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_theme));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_999999));
                // Only unhighlighted rows have their compound drawables cleared; the highlighted
                // row and the -1 case leave them as they are.
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }
}
