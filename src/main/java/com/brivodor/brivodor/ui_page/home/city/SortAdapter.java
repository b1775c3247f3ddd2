package com.brivodor.brivodor.ui_page.home.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivodor.brivodor.R;

import java.util.List;

/**
 * City rows sorted by letter; the first row of each letter shows that letter as a header.
 */
public class SortAdapter extends MyBaseAdapter<City, android.widget.ListView> {

    public SortAdapter(Context context, List<City> list) {
        super(context, list);
    }

    /** Replaces the rows (e.g. with the filtered list) and redraws. */
    public void updateListView(List<City> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_sort, parent, false);
        }
        TextView letter = convertView.findViewById(R.id.catalog);
        TextView name = convertView.findViewById(R.id.title);
        City city = mList.get(position);
        if (position == getPositionForSection(getSectionForPosition(position))) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(city.getSortLetters());
        } else {
            letter.setVisibility(View.GONE);
        }
        name.setText(city.getCity());
        return convertView;
    }

    /** First character of the row's sort letter. */
    public int getSectionForPosition(int position) {
        String letters = mList.get(position).getSortLetters();
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /** First row whose sort letter starts with section, or -1. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }
}
