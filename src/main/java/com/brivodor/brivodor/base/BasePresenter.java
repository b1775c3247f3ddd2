package com.brivodor.brivodor.base;

import com.brivodor.brivodor.listener.BaseMvpView;

import java.lang.ref.WeakReference;

/**
 * Holds its screen weakly between attachView and detachView. The MVP base classes attach the screen itself,
 * which implements V; getMvpView() is null once the screen is detached (callbacks then do nothing).
 */
public class BasePresenter<V extends BaseMvpView> {

    private WeakReference<V> mViewRef;

    @SuppressWarnings("unchecked")
    public void attachView(BaseMvpView view) {
        mViewRef = new WeakReference<>((V) view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getMvpView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
