// Stand-in for OkGo 3's Converter (com.lzy.okgo.convert), written for this project.
package com.lzy.okgo.convert;

/** Turns the raw OkHttp answer into the request's result type; called on the thread that made the call. */
public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
