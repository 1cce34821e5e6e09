/*
 * Reply data of getChildIndex: two lists the server sends under the keys mateList and
 * exerciseList, with each element a nested bean. The nested classes are plain holders that Gson
 * fills, so every field name must match its JSON key.
 */
package com.ellevio.kindergarten.parent.model;

import java.util.List;

/**
 * 学员首页：班级教材与拓展练习
 */
public class ChildIndexModel {

    /**
     * Either list is null if its key is missing from the reply, because Gson leaves absent fields
     * unset.
     */
    private List<MateListBean> mateList;
    private List<ExerciseListBean> exerciseList;

    public List<ExerciseListBean> getExerciseList() {
        return exerciseList;
    }

    public List<MateListBean> getMateList() {
        return mateList;
    }

    public void setExerciseList(List<ExerciseListBean> exerciseList) {
        this.exerciseList = exerciseList;
    }

    public void setMateList(List<MateListBean> mateList) {
        this.mateList = mateList;
    }

    /**
     * 班级教材
     */
    public static class MateListBean {

        /**
         * material_id appears under the same name in ClassesBookModel, which has the same five
         * fields as this bean.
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

    /**
     * 拓展练习
     */
    public static class ExerciseListBean {

        private int exercise_id;
        private String exercise_name;
        private String cover_path;
        /**
         * status is an int code whose values are not defined in this class.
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

    /**
     * 班级课件
     */
    public static class WareListBean {

        /**
         * Holds a courseware title and file extension, the same fields as
         * CoursewareListModel.ListBean except path.
         */
        private String title;
        private String extension;

        public String getExtension() {
            return extension;
        }

        public String getTitle() {
            return title;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
