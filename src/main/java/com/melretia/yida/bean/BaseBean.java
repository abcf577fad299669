/*
 * Holds the status, msg and typed data of an API response; it is Serializable, so subclasses can
 * travel as Intent extras.
 */
package com.melretia.yida.bean;

import java.io.Serializable;

/**
 * 接口返回的外层：status 为 0 表示成功，msg 说明原因，data 为内容。
 */
public class BaseBean<T> implements Serializable {
    public int status;
    public String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
