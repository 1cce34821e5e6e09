/*
 * Holds one exercise-list entry as four plain fields with getters and setters and no checks, so an
 * unset exercise_id or status reads as 0 and an unset name or cover_path as null.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 拓展练习列表中的一项
 */
public class ExpansionTobListModel {

    private int exercise_id;
    private String exercise_name;
    private String cover_path;
    /**
     * A raw int; nothing here gives meaning to its values.
     */
    private int status;

    public String getCover_path() {
        return cover_path;
    }

    public int getExercise_id() {
        return exercise_id;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public int getStatus() {
        return status;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public void setExercise_id(int exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
