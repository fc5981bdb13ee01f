/*
 * A plain pair for one report type: a numeric id and a display title, both null until set.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 举报类型
 */
public class ReportCategory {
    private Integer id;
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
