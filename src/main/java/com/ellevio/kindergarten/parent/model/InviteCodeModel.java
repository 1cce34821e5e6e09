/*
 * Carries the one class_id found for an invite code; ClassInviteObserver passes it on as the
 * "class_id" extra.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 按邀请码查到的班级
 */
public class InviteCodeModel {

    private int class_id;

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }
}
