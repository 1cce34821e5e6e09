/*
 * One choice in a selectable list: an id, its shown value and a select flag toggled with
 * setSelect; nothing here keeps only one item selected.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 可选项（排序方式等）
 */
public class SelectModel {

    private int id;
    private String value;
    private boolean select;

    public int getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public String getValue() {
        return value;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
