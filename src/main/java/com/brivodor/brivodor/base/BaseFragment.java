/*
 * Gives fragments a shared view setup. onCreateView sets the status bar, inflates through
 * loadViewLayout, binds views, optionally joins the event bus, then runs the first-load hook
 * before initData. A lazy mode, switched on through isInitLazyView, delays initFirstData until the
 * fragment is both visible and has its view. Helper methods install back-key listeners on the
 * fragment's view that pop one entry, finish the activity, or clear the whole back stack.
 * onDestroy undoes the binding, the event bus registration and the status bar setup.
 */
package com.brivodor.brivodor.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.brivodor.brivodor.R;
import com.brivodor.brivodor.eventbus.Event;
import com.brivodor.brivodor.eventbus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {
    private Unbinder mUnbind;
    private ViewGroup mBaseView;
    private LayoutInflater mLayoutInflater;
    private ViewGroup mContainer;
    protected boolean isVisible = false;
    protected boolean isInitView = false;
    protected boolean isFirstLoad = true;
    protected boolean isInitLazyView = false;
    private boolean isPopup = false;
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.transparent)
                .flymeOSStatusBarFontColor(R.color.black)
                .init();

        // The inflater and container are stored before loadViewLayout runs, so subclasses can call
        // getLayoutById from inside it.
        mLayoutInflater = inflater;
        mContainer = container;
        mContext = getActivity();
        mBaseView = (ViewGroup) loadViewLayout(savedInstanceState);
        mUnbind = ButterKnife.bind(this, mBaseView);
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // This must be set before lazyLoadData, whose lazy branch requires a created view.
        isInitView = true;
        //判断是否有懒加载
        //是否立即加载
        lazyLoadData();
        initData();
        return mBaseView;
    }

    protected abstract View loadViewLayout(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * No-op by default. Tab fragments override it, and the main activity calls it when a
     * bottom-bar tab is double tapped.
     */
    public void ClickrefreshTab() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {

    }

    /**
     * Only valid from loadViewLayout onward, because the inflater and container are set in
     * onCreateView. The view is sized for the container but not attached.
     */
    protected View getLayoutById(int layoutId) {
        return mLayoutInflater.inflate(layoutId, mContainer, false);
    }

    protected View getLayoutFromId(int layoutId) {
        return LayoutInflater.from(getActivity()).inflate(layoutId, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Event event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * 点击返回按钮
     */
    public void back() {
        // The view has to be focusable and focused to receive key events, which is why focus is
        // requested before the listener is set.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // With more than one back-stack entry the top one is popped. With one or
                        // none the hosting activity finishes.
                        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                            getActivity().getSupportFragmentManager().popBackStack();
                        } else {
                            getActivity().finish();
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void backFragments() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // A null name with no flags pops only the top back-stack entry,
                        // asynchronously.
                        getFragmentManager().popBackStack(null, 0);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public void back2FirstFragments() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Each entry name is logged. The pop then runs immediately, and the inclusive flag
                // with a null name removes every entry.
                int number = getFragmentManager().getBackStackEntryCount();
                for (int i = 0; i < number; i++) {
                    Log.e("Fragment Two-vvv",
                            "" + getFragmentManager().getBackStackEntryAt(i).getName());
                }
                getFragmentManager().popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return true;
            }
        });
    }


    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Visibility is always recorded, but it only triggers loading in lazy mode. Otherwise the
        // hint may come before the view exists.
        if (isInitLazyView) {
            lazyLoadData();
        }
    }

    /**
     * Example in lazy mode: a visible hint before the view exists does nothing, because isInitView
     * is false. onCreateView then finds every condition true, runs initFirstData and clears
     * isFirstLoad, so later hints do nothing. In the default non-lazy mode the else branch runs
     * initFirstData on every onCreateView.
     */
    private void lazyLoadData() {
        if (isFirstLoad && isVisible && isInitView) {
            initFirstData();
            isFirstLoad = false;
        } else if (!isInitLazyView) {
            initFirstData();
            isFirstLoad = false;
        }
    }

    protected void initFirstData() {

    }

    @Override
    public void onDestroy() {
        // Assumes onCreateView ran, since mUnbind is only set there.
        mUnbind.unbind();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        ImmersionBar.with(this).destroy();
        super.onDestroy();

    }


    public View getEmptyDataView(RecyclerView recyclerView, int iconRes, String textRes) {
        View view = getLayoutInflater().inflate(R.layout.layout_empty_view, recyclerView, false);
        TextView emptyMsg = view.findViewById(R.id.remind_mes);
        ImageView iconImageView = view.findViewById(R.id.error_img);
        iconImageView.setImageResource(iconRes);
        emptyMsg.setText(textRes);
        return view;
    }
}
