// Stand-in for OkGo 3 (com.lzy.okgo), written for this project on the served OkHttp 3: only what the app calls.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@code OkGo.getInstance().init(app)} at start-up, {@code addCommonHeaders(h)} to send headers on
 * every later request, {@code OkGo.<T>post(url)} or {@code OkGo.<T>get(url)} to build a request. The client is a plain OkHttpClient, so it
 * goes through the JVM's default proxy selector (http.proxyHost / http.proxyPort).
 */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final HttpHeaders commonHeaders = new HttpHeaders();

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** OkGo 3 keeps its cookie and cache stores on the Application; this stand-in has none, so nothing to set up. */
    public OkGo init(Application app) {
        return this;
    }

    /** Adds (or replaces, by name) headers sent on every request made after this call. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.put(headers);
        }
        return this;
    }

    /** A copy of the common headers as they are now. */
    public HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        synchronized (commonHeaders) {
            copy.put(commonHeaders);
        }
        return copy;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
