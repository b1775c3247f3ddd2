// Stand-in for OkGo 3's GetRequest (com.lzy.okgo.request), written for this project on the served OkHttp 3.
package com.lzy.okgo.request;

import okhttp3.Request;

/** A GET to one URL with the common headers, sent and reported as a PostRequest is. */
public class GetRequest<T> extends PostRequest<T> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}
