/*
 * One element of the getClassesBookList reply, with the same fields as
 * ChildIndexModel.MateListBean, filled by Gson from matching JSON keys.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 班级教材
 */
public class ClassesBookModel {

    /**
     * Named material_id rather than id as in BookModel.ListBean, so the JSON key differs between
     * the two calls.
     */
    private int material_id;
    private String name;
    private String cover_path;
    private String grade;
    private String semester;

    public String getCover_path() {
        return cover_path;
    }

    public String getGrade() {
        return grade;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public String getName() {
        return name;
    }

    public String getSemester() {
        return semester;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
