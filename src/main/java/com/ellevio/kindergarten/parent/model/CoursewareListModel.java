/*
 * One element of the getCoursewareList reply: a date and the coursewares listed under it, filled
 * by Gson from matching keys.
 */
package com.ellevio.kindergarten.parent.model;

import java.util.List;

/**
 * 班级课件：按日期分组
 */
public class CoursewareListModel {

    private String date;
    /**
     * Null when the reply has no list key, because Gson leaves missing fields unset.
     */
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个课件
     */
    public static class ListBean {

        private String title;
        private String extension;
        /**
         * extension is kept apart from path, so the file type can be read without splitting path.
         */
        private String path;

        public String getExtension() {
            return extension;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
