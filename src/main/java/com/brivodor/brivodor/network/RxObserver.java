package com.brivodor.brivodor.network;

import android.text.TextUtils;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the Apis calls: each answer goes to _onNext, a failure goes to _onError as a short message that a
 * screen can show as it is (see {@link #errorMessage(Throwable)}).
 */
public abstract class RxObserver<T> implements Observer<T> {

    public static final String MSG_NETWORK = "网络连接失败，请检查网络";
    public static final String MSG_TIMEOUT = "网络连接超时，请稍后重试";
    public static final String MSG_PARSE = "数据解析错误";
    public static final String MSG_SERVER = "服务器开小差了，请稍后重试";
    public static final String MSG_UNKNOWN = "未知错误";

    protected Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(errorMessage(e));
    }

    @Override
    public void onComplete() {
    }

    public abstract void _onNext(T t);

    public abstract void _onError(String msg);

    /**
     * No connection: MSG_NETWORK; timeout: MSG_TIMEOUT; an answer that is not the expected JSON (or empty):
     * MSG_PARSE; an HTTP 404/5xx answer: MSG_SERVER; anything else: the throwable's own message.
     */
    public static String errorMessage(Throwable e) {
        Throwable cause = e;
        while (cause != null) {
            if (cause instanceof SocketTimeoutException) {
                return MSG_TIMEOUT;
            }
            if (cause instanceof ConnectException || cause instanceof UnknownHostException
                    || cause instanceof NoRouteToHostException) {
                return MSG_NETWORK;
            }
            if (cause instanceof JsonParseException || cause instanceof JSONException) {
                return MSG_PARSE;
            }
            if (cause.getCause() == cause) {
                break;
            }
            cause = cause.getCause();
        }
        if (e instanceof InterruptedIOException) {
            return MSG_TIMEOUT;
        }
        String message = e == null ? null : e.getMessage();
        if (e instanceof IOException && message != null && message.startsWith("HTTP ")) {
            return MSG_SERVER;
        }
        if (e instanceof NullPointerException && message != null && message.contains("returned null")) {
            // Gson gives null for an empty body, which RxJava turns into a NullPointerException.
            return MSG_PARSE;
        }
        return TextUtils.isEmpty(message) ? MSG_UNKNOWN : message;
    }
}
