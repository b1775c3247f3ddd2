/*
 * Loads pages of merchant application records and deletes single applications through the Apis
 * layer, then reports each outcome to the attached ProxyMchtApplyStatusView. Both requests run on
 * the io scheduler and deliver on the Android main thread, so the view callbacks can touch widgets
 * directly. Each callback first checks getMvpView() for null, so a response that arrives after the
 * view has gone is dropped.
 */
package com.brivodor.brivodor.ui_page.mine.agent.inid_status;

import com.brivodor.brivodor.base.BasePresenter;
import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.agent.ProxyReviewApplyListBean;
import com.brivodor.brivodor.bean.agent.SuccessBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProxyMchtApplyStatusPresenter extends BasePresenter<ProxyMchtApplyStatusView> {

  /**
   * page, type and the two search strings are forwarded unchanged to Apis, and the list or error
   * arrives later through the view callbacks rather than as a return value.
   */
  public void getApplyInfoList(int page, int type, String proxyAgentNum, String proxyAgentName) {
    Apis.getApplyInfoList(page, type, proxyAgentNum, proxyAgentName)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            new RxObserver<ResponseData<ProxyReviewApplyListBean>>() {
              @Override
              public void _onNext(ResponseData<ProxyReviewApplyListBean> indexDataResponseData) {
                // A null response body triggers neither the success nor the error callback, so the
                // view hears nothing for it.
                if (indexDataResponseData != null) {
                  if (getMvpView() == null) {
                    return;
                  }
                  getMvpView().getProxyApplyStatusListSuccess(indexDataResponseData);
                }
              }

              @Override
              public void _onError(String message) {
                if (getMvpView() == null) {
                  return;
                }
                getMvpView().getProxyApplyStatusListError(message);
              }
            });
  }

  /**
   * A failed delete is reported through getProxyApplyStatusListError, the same callback a failed
   * list load uses, so the view cannot tell the two failures apart by callback alone.
   */
  public void getdeleteApplyInfo(String applyId) {
    Apis.getdeleteApplyInfo(applyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new RxObserver<ResponseData<SuccessBean>>() {
                      @Override
                      public void _onNext(ResponseData<SuccessBean> indexDataResponseData) {
                        if (indexDataResponseData != null) {
                          if (getMvpView() == null) {
                            return;
                          }
                          getMvpView().getDeleteApplySuccess(indexDataResponseData);
                        }
                      }

                      @Override
                      public void _onError(String message) {
                        if (getMvpView() == null) {
                          return;
                        }
                        getMvpView().getProxyApplyStatusListError(message);
                      }
                    });
  }
}
