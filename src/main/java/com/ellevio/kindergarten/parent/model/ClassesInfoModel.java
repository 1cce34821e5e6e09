/*
 * Reply data of getClassInfo, filled by Gson from JSON keys that match the field names.
 */
package com.ellevio.kindergarten.parent.model;

import java.util.List;

/**
 * 班级详情
 */
public class ClassesInfoModel {

    private String class_name;
    private String cover;
    /**
     * coverArr holds several strings alongside the single cover string; it is null if the key is
     * missing.
     */
    private List<String> coverArr;
    private String tarStr;
    /**
     * ctime stays a raw string, with no date parsing here.
     */
    private String ctime;

    public String getClass_name() {
        return class_name;
    }

    public String getCover() {
        return cover;
    }

    public List<String> getCoverArr() {
        return coverArr;
    }

    public String getCtime() {
        return ctime;
    }

    public String getTarStr() {
        return tarStr;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverArr(List<String> coverArr) {
        this.coverArr = coverArr;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setTarStr(String tarStr) {
        this.tarStr = tarStr;
    }
}
