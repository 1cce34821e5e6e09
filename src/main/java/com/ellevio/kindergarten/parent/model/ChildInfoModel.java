/*
 * Reply data of getChildInfo: the child's profile, parent details, class and membership end time,
 * as flat fields that Gson maps from matching JSON keys.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 学员详情
 */
public class ChildInfoModel {

    private String name;
    private String picture;
    private String birthday;
    /**
     * sex and parent_relation are int codes whose meanings are not defined in this class.
     */
    private int sex;
    private String parent_name;
    private int parent_relation;
    private String remark;
    /**
     * branch_id is numeric, while branch_name and class_name are display strings.
     */
    private int branch_id;
    private String branch_name;
    private String class_name;
    /**
     * teacherStr is camelCase, unlike the snake_case fields, so its JSON key must be spelled
     * exactly teacherStr.
     */
    private String teacherStr;
    /**
     * Kept as the string the server sends; nothing here parses it as a date.
     */
    private String vip_end_time;

    public String getBirthday() {
        return birthday;
    }

    public int getBranch_id() {
        return branch_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getName() {
        return name;
    }

    public String getParent_name() {
        return parent_name;
    }

    public int getParent_relation() {
        return parent_relation;
    }

    public String getPicture() {
        return picture;
    }

    public String getRemark() {
        return remark;
    }

    public int getSex() {
        return sex;
    }

    public String getTeacherStr() {
        return teacherStr;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBranch_id(int branch_id) {
        this.branch_id = branch_id;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public void setParent_relation(int parent_relation) {
        this.parent_relation = parent_relation;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTeacherStr(String teacherStr) {
        this.teacherStr = teacherStr;
    }

    public void setVip_end_time(String vip_end_time) {
        this.vip_end_time = vip_end_time;
    }
}
