/*
 * Read-only generic envelope with no constructor or setters; T is the type of the result payload.
 */
package com.zalsavio.kukr.bean;

/**
 * The backend's answer envelope: {success, result, error}.
 */
public class ResultBean<T> {

    private boolean success;
    private T result;
    private String error;

    public boolean isSuccess() {
        return success;
    }

    public T getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
