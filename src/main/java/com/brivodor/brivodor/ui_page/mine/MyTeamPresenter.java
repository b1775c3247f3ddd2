/*
 * Holds static, fire-and-forget requests for team, reward and bank-card data. Each runs on the io
 * scheduler, delivers on the main thread and posts its result on the default EventBus, so callers
 * get results only through subscribers to those event types. Errors are ignored in every request
 * and no event is posted, so a subscriber may simply never hear back.
 */
package com.brivodor.brivodor.ui_page.mine;

import com.brivodor.brivodor.bean.ResponseData;
import com.brivodor.brivodor.bean.bank.BankBindStatusBean;
import com.brivodor.brivodor.bean.bank.BankStatusEvent;
import com.brivodor.brivodor.bean.my_team.MyHuimiPointsEvent;
import com.brivodor.brivodor.bean.my_team.MyTeamNumBean;
import com.brivodor.brivodor.network.Apis;
import com.brivodor.brivodor.network.RxObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyTeamPresenter {
    /**
     * Wraps the team count data in a MyHuimiPointsEvent created with true, which sets it apart
     * from events posted by getBonusStatistic.
     */
    public static void getTeamStatistic() {
        Apis.getTeamStatistic().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new RxObserver<ResponseData<MyTeamNumBean>>() {
                            @Override
                            public void _onNext(ResponseData<MyTeamNumBean> data) {
                                // The team event is posted whenever a response object arrives; the
                                // response code is not checked.
                                if (data != null) {
                                    MyHuimiPointsEvent huimiPointsEvent = new MyHuimiPointsEvent(true);
                                    huimiPointsEvent.setMyTeamNumBean(data.getData());
                                    EventBus.getDefault().post(huimiPointsEvent);
                                }
                            }

                            // A failure posts nothing, so listeners keep whatever team data they
                            // had.
                            @Override
                            public void _onError(String errorMsg) {

                            }
                        });
    }

    /**
     * 获取奖励统计并通过 EventBus 发送
     */
    public static void getBonusStatistic() {
        Apis.getBonusStatistic().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<MyHuimiPointsEvent>>() {
                    @Override
                    public void _onNext(ResponseData<MyHuimiPointsEvent> data) {
                        if (data != null) {
                            // The payload itself is posted as the event, without a code check.
                            // Subscribers get whatever non-null payload getData() returned.
                            MyHuimiPointsEvent huimiPointsEvent = data.getData();
                            if (huimiPointsEvent != null) {
                                EventBus.getDefault().post(huimiPointsEvent);
                            }
                        }
                    }

                    @Override
                    public void _onError(String msg) {

                    }
                });
    }

    /**
     * 获取银行卡状态
     */

    public static void getBankBindStatusRecord() {
        // Asks for the bank card binding status and forwards it wrapped in a BankStatusEvent.
        Apis.getBankBindStatusRecord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<ResponseData<BankBindStatusBean>>() {
                    @Override
                    public void _onNext(ResponseData<BankBindStatusBean> data) {
                        // Unlike the other two requests, this one posts only when the code is 0;
                        // the payload is attached as returned.
                        if (data != null && data.getCode() == 0) {
                            BankStatusEvent bankStatusEvent = new BankStatusEvent();
                            bankStatusEvent.setBankBindStatusBean(data.getData());
                            EventBus.getDefault().post(bankStatusEvent);

                        }
                    }

                    // A failed bank status request is dropped silently, with no event and no
                    // retry.
                    @Override
                    public void _onError(String errorMsg) {

                    }
                });
    }
}
