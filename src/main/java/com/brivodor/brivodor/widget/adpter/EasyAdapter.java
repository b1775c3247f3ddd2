package com.brivodor.brivodor.widget.adpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * RecyclerView adapter with a click mode and a multi-select mode. A tap on a row reports the
 * position in click mode, and toggles the row's selection in multi-select mode. The row's
 * itemView (and so its children) is marked selected before whenBindViewHolder runs, so the
 * binder can draw the selection state.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements View.OnClickListener {

    public enum SelectMode {
        CLICK, MULTI_SELECT
    }

    public enum Operation {
        ORDINARY
    }

    private SelectMode mSelectMode = SelectMode.CLICK;
    private final Set<Integer> mSelected = new TreeSet<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemMultiSelectListener mOnItemMultiSelectListener;

    public abstract void whenBindViewHolder(VH holder, int position);

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setSelected(mSelectMode == SelectMode.MULTI_SELECT && mSelected.contains(position));
        whenBindViewHolder(holder, position);
    }

    @Override
    public void onClick(View v) {
        if (!(v.getTag() instanceof Integer)) {
            return;
        }
        int position = (Integer) v.getTag();
        if (mSelectMode == SelectMode.CLICK) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClicked(position);
            }
        } else {
            if (!mSelected.remove(position)) {
                mSelected.add(position);
            }
            notifyItemChanged(position);
            if (mOnItemMultiSelectListener != null) {
                mOnItemMultiSelectListener.onSelected(Operation.ORDINARY, position,
                        mSelected.size() == getItemCount());
            }
        }
    }

    /**
     * Changing the mode clears the selection and redraws the rows.
     */
    public void setSelectMode(SelectMode selectMode) {
        mSelected.clear();
        mSelectMode = selectMode;
        notifyDataSetChanged();
    }

    /**
     * The selected positions in ascending order (a copy).
     */
    public List<Integer> getMultiSelected() {
        return new ArrayList<>(mSelected);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener listener) {
        mOnItemMultiSelectListener = listener;
    }

    public interface OnItemClickListener {
        void onClicked(int position);
    }

    public interface OnItemMultiSelectListener {
        void onSelected(Operation operation, int itemPosition, boolean isAll);
    }
}
