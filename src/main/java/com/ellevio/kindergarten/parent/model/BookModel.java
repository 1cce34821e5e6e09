/*
 * Reply type of getBookList: each BookModel wraps one grade's textbooks in list, and each ListBean
 * is Parcelable so it can travel inside an Intent. Gson fills both from JSON keys that match the
 * field names.
 */
package com.ellevio.kindergarten.parent.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 一个年级的教材（接口按小班、中班、大班的顺序返回各年级）
 */
public class BookModel {

    /**
     * Stays null if the reply has no list key, because Gson leaves missing fields unset.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一本教材；经 Intent 传给 BookMoreActivity，故实现 Parcelable
     */
    public static class ListBean implements Parcelable {

        private int id;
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

        public int getId() {
            return id;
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

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSemester(String semester) {
            this.semester = semester;
        }

        /**
         * The no-argument constructor lets Gson, and other code, create an empty bean and then
         * fill it.
         */
        public ListBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes: id, name, cover_path, grade, semester.
         * Changing the order on one side only would shift every later value into the wrong field.
         */
        protected ListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            cover_path = in.readString();
            grade = in.readString();
            semester = in.readString();
        }

        /**
         * Parcelable requires this public static field; Android finds it by name to rebuild
         * ListBean objects and arrays.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(cover_path);
            dest.writeString(grade);
            dest.writeString(semester);
        }
    }
}
