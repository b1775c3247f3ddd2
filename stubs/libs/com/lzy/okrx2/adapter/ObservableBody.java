// Stand-in for OkRx2's ObservableBody (com.lzy.okrx2.adapter), written for this project on RxJava 2.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;

import java.util.concurrent.Callable;

import io.reactivex.Observable;

/** An Observable that makes the call when subscribed (on the subscribing thread) and emits the converted body. */
public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {
    @Override
    public Observable<T> adapt(Callable<T> call) {
        return Observable.fromCallable(call);
    }
}
