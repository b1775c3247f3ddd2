package com.brivodor.brivodor.bean;

/**
 * The envelope of every backend answer: code 0 means success, message explains other codes, data is the payload.
 */
public class ResponseData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
