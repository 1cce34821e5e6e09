/*
 * Generic envelope that Gson fills from each JSON reply; the type argument on each ApiService
 * method decides what data becomes.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 接口统一返回结构：code 为 0 表示成功，msg 为提示信息，data 为业务数据
 */
public class BaseModel<T> {

    /**
     * BaseViewModel compares this against CODE_TOKEN_INVALID to detect an expired login.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
