/*
 * Reply data of getExpansionResult, holding the remark as text and as an audio string.
 */
package com.ellevio.kindergarten.parent.model;

/**
 * 拓展练习点评结果
 */
public class DpResultModel {

    private String remark_text;
    private String remark_audio;

    public String getRemark_audio() {
        return remark_audio;
    }

    public String getRemark_text() {
        return remark_text;
    }

    public void setRemark_audio(String remark_audio) {
        this.remark_audio = remark_audio;
    }

    public void setRemark_text(String remark_text) {
        this.remark_text = remark_text;
    }
}
