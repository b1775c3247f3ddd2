/*
 * Shows a list of names as a dropdown and reports back the one that was tapped. The names and a
 * type flag arrive in the arguments bundle. A tap marks the row, hides and pops this fragment, and
 * then calls getName with the type, the tapped name and its position. The callback is either given
 * to the constructor or, after a recreation through the no-arg constructor, found among the
 * fragment manager's fragments. The back key and taps on click_area close the dropdown the same
 * way but report nothing.
 */
package com.brivodor.brivodor.ui_page.mine.mcht.mcht_mind;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.base.BaseFragment;

import java.util.ArrayList;

public class MindDevicesSearchSelectFragment extends BaseFragment {

    @BindView(R.id.search_term_recy)
    RecyclerView mRecyclerView;

    private MindDevicesItemAdapter mindDevicesItemAdapter;

    /**
     * Names shown. initData replaces this with the arguments list, and getNameValue reads the last
     * tapped entry from it.
     */
    private ArrayList<String> mList = new ArrayList<>();

    /**
     * Self reference used inside the listeners, where this would mean the listener.
     */
    private MindDevicesSearchSelectFragment context;

    /**
     * Index of the last tapped row, which is 0 before any tap.
     */
    private int pos;
    private int type;
    private MindDevicesSearchSelectFragment.OnClickRetrunValue onClickRetrunValue;

    /**
     * Used when the system recreates this fragment; the callback is then looked up on first use.
     */
    public MindDevicesSearchSelectFragment(){
    }

    /**
     * Sets the callback directly.
     */
    public MindDevicesSearchSelectFragment(MindDevicesSearchFragment onClickRetrunValue){
        this.onClickRetrunValue = onClickRetrunValue;
    }

    @Override
    protected void initData() {
        // Requires an arguments bundle carrying "type" and "list". Without a bundle, the getInt
        // call throws.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        mList =  bundle.getStringArrayList("list");
        context = this;
        mindDevicesItemAdapter = new MindDevicesItemAdapter();
        mindDevicesItemAdapter.setNewData(mList);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mindDevicesItemAdapter);

        mindDevicesItemAdapter.addChildClickViewIds(R.id.item_parent_layout);
        mindDevicesItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // pos is set before getNameValue is called below, so the reported name matches
                // position.
                pos = position;
                mindDevicesItemAdapter.singleChoose(position);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.anim_sild_down_out, R.anim.anim_sild_down_out)
                        .hide(context)
                        .commitAllowingStateLoss();
                // popBackStack is asynchronous, so the pop runs after this handler returns.
                getFragmentManager().popBackStack();
                // If no callback is found, the pick is dropped after the dropdown closes.
                OnClickRetrunValue callback = findCallback();
                if (callback != null) {
                    callback.getName(type, getNameValue(), position);
                }
            }
        });

    }

    @Override
    public void onResume() {
        // The root view must be focusable and focused to receive key events. The back key then
        // closes the dropdown on its down press, and returning true keeps the activity from also
        // handling it.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.anim_sild_down_out, R.anim.anim_sild_down_out)
                            .hide(context)
                            .commitAllowingStateLoss();
                    getFragmentManager().popBackStack();
                    return true;
                } else {
                    return false;
                }
            }
        });
        super.onResume();
    }

    public  interface OnClickRetrunValue {
        void getName(int type ,String name, int position);
    }

    /**
     * Returns the cached callback. On first use without one, it scans the fragment manager for the
     * first fragment other than this one that implements OnClickRetrunValue and caches it. It
     * returns null when none is found or no fragment manager is available.
     */
    private OnClickRetrunValue findCallback() {
        if (onClickRetrunValue == null && getFragmentManager() != null) {
            for (Object f : getFragmentManager().getFragments()) {
                if (f != this && f instanceof OnClickRetrunValue) {
                    onClickRetrunValue = (OnClickRetrunValue) f;
                    break;
                }
            }
        }
        return onClickRetrunValue;
    }



    @Override
    protected View loadViewLayout(Bundle savedInstanceState) {
        return getLayoutFromId(R.layout.fragment_devices_manage);
    }



    /**
     * A tap outside the list closes the dropdown without reporting a pick.
     */
    @OnClick(R.id.click_area)
    public void onViewClicked() {
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_sild_down_out, R.anim.anim_sild_down_out)
                .hide(context)
                .commitAllowingStateLoss();
        getFragmentManager().popBackStack();
    }

    /**
     * Reads the entry at pos, the row tapped last.
     */
    public String getNameValue() {
        return mList.get(pos);
    }
}
