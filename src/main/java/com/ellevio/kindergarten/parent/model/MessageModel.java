/*
 * Holds one message as plain fields with getters and setters: id, title, content, creation time
 * and read flag, plus an exercise id and name.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 消息
 */
public class MessageModel {

    private int id;
    private String title;
    private String content;
    /**
     * Kept as the text received; nothing here parses or formats it.
     */
    private String ctime;
    /**
     * An int flag, not a boolean; this class does not say which values mean read.
     */
    private int is_read;
    /**
     * Reads as 0 when never set, since int fields default to 0.
     */
    private int exercise_id;
    private String exercise_name;

    public String getContent() {
        return content;
    }

    public String getCtime() {
        return ctime;
    }

    public int getExercise_id() {
        return exercise_id;
    }

    public String getExercise_name() {
        return exercise_name;
    }

    public int getId() {
        return id;
    }

    public int getIs_read() {
        return is_read;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setExercise_id(int exercise_id) {
        this.exercise_id = exercise_id;
    }

    public void setExercise_name(String exercise_name) {
        this.exercise_name = exercise_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
