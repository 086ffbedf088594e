/*
 * Generic wrapper around every API response: `getCode` and `getMsg` carry status, and `getResult`
 * returns the payload typed as `T`, which each caller chooses.
 */
package com.valtario.xhs.base.bean;

/**
 * 接口返回的外层实体：code为0表示成功，2表示token失效；msg为提示信息，result为数据
 */
public class BaseResultBean<T> {

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
