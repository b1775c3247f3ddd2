/*
 * Base activity that ties a presenter to the screen and shows a blocking progress dialog.
 * Subclasses supply the presenter through createPresenter; initData attaches it with this activity
 * as its view, and onDestroy detaches and drops it. showProgress and hideProgress share one dialog
 * field, which onDestroy also dismisses.
 */
package com.brivodor.brivodor.base;

import android.app.ProgressDialog;

import com.brivodor.brivodor.R;
import com.brivodor.brivodor.listener.BaseMvpView;

public abstract class BaseMVPActivity<P extends BasePresenter<V>,V extends BaseMvpView> extends BaseActivity implements BaseMvpView {

    protected P mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void initData() {
        super.initData();
        // Runs after the base class setup; a null presenter is allowed and simply skips attaching.
        mPresenter=createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    protected abstract P createPresenter();
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field is cleared after detaching, so the null checks in this class then see no
        // presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mProgressDialog!=null)
            mProgressDialog.dismiss();
    }

    @Override
    public void showProgress(String pleaseWait) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Any dialog still showing is dismissed first, and a new one is built on every call, so
        // only the latest message stays on screen.
        mProgressDialog = new ProgressDialog(this);
        //换掉圆形的那个指示器
        mProgressDialog.setProgressDrawable(getResources()
                .getDrawable(R.drawable.progress_bar_bg));
        //设置是否可以取消
        mProgressDialog.setCancelable(false);//不能取消
        //设置点击ProgressDialog外部是否可以取消
        mProgressDialog.setCanceledOnTouchOutside(false);
        //设置要显示的信息
        mProgressDialog.setMessage(pleaseWait);
        //显示
        if (!mProgressDialog.isShowing()){
            mProgressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }


}
