/*
 * Holds the Android update entry as three plain fields: a number, a description and a path.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 版本更新信息
 */
public class UpDateModel {

    /**
     * An int that reads as 0 when never set.
     */
    private int android_num;
    private String android_content;
    /**
     * Stored as received; its form is not checked.
     */
    private String android_path;

    public String getAndroid_content() {
        return android_content;
    }

    public int getAndroid_num() {
        return android_num;
    }

    public String getAndroid_path() {
        return android_path;
    }

    public void setAndroid_content(String android_content) {
        this.android_content = android_content;
    }

    public void setAndroid_num(int android_num) {
        this.android_num = android_num;
    }

    public void setAndroid_path(String android_path) {
        this.android_path = android_path;
    }
}
