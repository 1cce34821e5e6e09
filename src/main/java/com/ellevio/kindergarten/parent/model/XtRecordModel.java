/*
 * Holds one exercise practice record as six private fields, each read and written only through its
 * own getter and setter with no checks, so an unset id or status reads as 0 and an unset string
 * reads as null.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 习题练习记录
 */
public class XtRecordModel {

    private int id;
    private String exercise_name;
    private int status;
    /**
     * Creation time is stored as a plain String; nothing here parses or checks its format.
     */
    private String ctime;
    private  String file_path;
    private  String file_type;

    public String getCtime() {
        return ctime;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getFile_type() {
        return file_type;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
