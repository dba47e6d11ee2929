/*
 * Envelope of one answer; BaseObserver compares code with SUCCESS and hands data, of type T,
 * onward.
 */
package com.lorbetro.mzqk.net;

/**
 * Every answer of the app server: code 200 with data on success, else a code and a message.
 */
public class BaseEntity<T> {
    public static final int SUCCESS = 200;

    int code;
    String message;
    T data;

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
