/*
 * Holds the one url returned for an uploaded file; null until set.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 上传文件结果
 */
public class UploadPicModel {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
