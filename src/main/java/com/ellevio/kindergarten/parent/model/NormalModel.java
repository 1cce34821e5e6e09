/*
 * Two int flags in one holder with plain getters and setters; each reads as 0 until set.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 通用状态：is_read 未读消息标记，status 支付状态
 */
public class NormalModel {

    private int is_read;
    private int status;

    public int getIs_read() {
        return is_read;
    }

    public int getStatus() {
        return status;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
