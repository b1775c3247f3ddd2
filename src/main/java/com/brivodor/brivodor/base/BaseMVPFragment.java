/*
 * Fragment base that creates a presenter in onCreate, attaches this fragment as its view, and
 * detaches it in onDestroy. Both onAttach overloads record the host as mContext for subclasses to
 * use.
 */
package com.brivodor.brivodor.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.brivodor.brivodor.listener.BaseMvpView;

public abstract  class BaseMVPFragment<P extends BasePresenter<V>, V extends BaseMvpView> extends BaseFragment implements BaseMvpView{
        protected P mPresenter;
        private ProgressDialog ProgressDialog;
        protected Context mContext;


        protected abstract P createPresenter();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null result from createPresenter skips attaching, and onDestroy checks for null as
        // well.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {

        // Unlike the activity base, the presenter is detached before super.onDestroy runs.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }
}
