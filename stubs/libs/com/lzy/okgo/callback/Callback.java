// Stand-in for OkGo 3's Callback (com.lzy.okgo.callback), written for this project.
package com.lzy.okgo.callback;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

/** For PostRequest.execute: converts on a background thread, then reports on the main thread. */
public interface Callback<T> extends Converter<T> {
    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
