/*
 * Holds the logged-in user's profile and access_token as plain fields with getters and setters;
 * since nothing is checked, absent ints read as 0 and absent strings as null.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 登录用户信息；登录接口另带 access_token
 */
public class LoginModel {

    private int id;
    private String name;
    private String phone;
    private String head_portrait;
    private int status;
    /**
     * class_id and child_id are plain ints, so 0 cannot be told apart from never set here.
     */
    private int class_id;
    private int child_id;
    /**
     * Kept as a plain String next to the profile; this class has no expiry or refresh logic for
     * it.
     */
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public int getChild_id() {
        return child_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
