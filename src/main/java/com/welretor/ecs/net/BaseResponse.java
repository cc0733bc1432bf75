/*
 * The base of the server's answer types. data and msg are common to all, while success and status
 * are left to each subclass, so DefaultObserver can test isSuccess without knowing how the status
 * is coded.
 */
package com.welretor.ecs.net;

/**
 * What every answer of the server holds: its data and its message; the status is the subclass's.
 */
public abstract class BaseResponse<T> {

    private T data;
    private String msg;

    public abstract boolean isSuccess();

    public abstract String getStatus();

    public abstract void setStatus(String status);

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
