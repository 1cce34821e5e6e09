/*
 * One entry of the getBookDetail reply. Gson fills it from JSON keys that match the snake_case
 * field names, so renaming a field stops it from being filled.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 教材详情中的一项
 */
public class BookDetailModel {

    private String name;
    private String cover_path;
    /**
     * Has the same three fields as ClassesBookDetailModel, which the class textbook detail call
     * returns instead.
     */
    private String file_path;

    public String getCover_path() {
        return cover_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public String getName() {
        return name;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
