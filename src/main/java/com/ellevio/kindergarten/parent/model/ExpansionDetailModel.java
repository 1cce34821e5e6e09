/*
 * Reply data of getExpansionDetail, flattened into one object. Gson maps each field from the JSON
 * key with the same name, so the prefixes must match the server's keys exactly.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 拓展练习详情：教材(tb_)、指导视频、拓展练习(h_)
 */
public class ExpansionDetailModel {

    /**
     * The tb_ trio has the same name, cover and file shape as BookDetailModel.
     */
    private String tb_name;
    private String tb_cover_path;
    private String tb_file_path;
    /**
     * description and video_path have no prefix and belong to the guidance video.
     */
    private String description;
    private String video_path;
    /**
     * The h_ trio repeats the tb_ shape; renaming any of these fields breaks Gson's match with the
     * reply.
     */
    private String h_name;
    private String h_cover_path;
    private String h_file_path;

    public String getDescription() {
        return description;
    }

    public String getH_cover_path() {
        return h_cover_path;
    }

    public String getH_file_path() {
        return h_file_path;
    }

    public String getH_name() {
        return h_name;
    }

    public String getTb_cover_path() {
        return tb_cover_path;
    }

    public String getTb_file_path() {
        return tb_file_path;
    }

    public String getTb_name() {
        return tb_name;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setH_cover_path(String h_cover_path) {
        this.h_cover_path = h_cover_path;
    }

    public void setH_file_path(String h_file_path) {
        this.h_file_path = h_file_path;
    }

    public void setH_name(String h_name) {
        this.h_name = h_name;
    }

    public void setTb_cover_path(String tb_cover_path) {
        this.tb_cover_path = tb_cover_path;
    }

    public void setTb_file_path(String tb_file_path) {
        this.tb_file_path = tb_file_path;
    }

    public void setTb_name(String tb_name) {
        this.tb_name = tb_name;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }
}
