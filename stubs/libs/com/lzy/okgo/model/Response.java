// Stand-in for OkGo 3's Response (com.lzy.okgo.model), written for this project.
package com.lzy.okgo.model;

/** The outcome handed to a callback: the converted body on success, the exception on error. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }
}
