// Stand-in for OkGo 3's PostRequest (com.lzy.okgo.request), written for this project on the served OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST to one URL with the common headers, this request's own headers and a body (empty when none is given).
 * A 404 or 5xx answer is an error; any other answer goes to the converter.
 * adapt(adapter) hands over the blocking call; execute(callback) runs it in the background and reports on the
 * main thread.
 */
public class PostRequest<T> implements Callable<T> {
    private final String url;
    private final HttpHeaders headers = new HttpHeaders();
    private RequestBody body;
    private Converter<T> converter;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public PostRequest<T> converter(Converter<T> converter) {
        this.converter = converter;
        return this;
    }

    public <R> R adapt(CallAdapter<T, R> adapter) {
        return adapter.adapt(this);
    }

    /** The blocking call: sends the request and returns the converted answer. */
    @Override
    public T call() throws Exception {
        okhttp3.Response response = newCall().execute();
        try {
            return convert(response, converter);
        } finally {
            response.close();
        }
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        newCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                report(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final T result = convert(response, callback);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<T>(result, null));
                        }
                    });
                } catch (Exception e) {
                    report(e);
                } finally {
                    response.close();
                }
            }

            private void report(final Exception e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new Response<T>(null, e));
                    }
                });
            }
        });
    }

    private Call newCall() {
        Request.Builder builder = method(new Request.Builder().url(url));
        HttpHeaders all = OkGo.getInstance().getCommonHeaders();
        all.put(headers);
        for (Map.Entry<String, String> e : all.toMap().entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return OkGo.getInstance().getOkHttpClient().newCall(builder.build());
    }

    /** A POST with the body given, or an empty one. */
    Request.Builder method(Request.Builder builder) {
        return builder.post(body != null ? body : RequestBody.create(null, new byte[0]));
    }

    private static <T> T convert(okhttp3.Response response, Converter<T> converter) throws Exception {
        int code = response.code();
        if (code == 404 || code >= 500) {
            throw new IOException("HTTP " + code + " for " + response.request().url());
        }
        try {
            return converter.convertResponse(response);
        } catch (Exception | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }
}
