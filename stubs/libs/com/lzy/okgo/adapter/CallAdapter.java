// Stand-in for OkGo 3's CallAdapter (com.lzy.okgo.adapter), written for this project.
package com.lzy.okgo.adapter;

import java.util.concurrent.Callable;

/** Wraps a request's blocking call (network + converter) into another shape, e.g. an Rx Observable. */
public interface CallAdapter<T, R> {
    R adapt(Callable<T> call);
}
