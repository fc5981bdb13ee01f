/*
 * Collects one report before it is sent: the reporting user, the book, the chosen report type as
 * reportId and free text, on top of what BaseModel carries.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 举报内容
 */
public class ReportContentDto extends BaseModel {
    private Integer userId;
    /**
     * Free text; this class checks neither its length nor whether it is null.
     */
    private String content;
    private Integer bookId;
    private Integer reportId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getReportId() {
        return reportId;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }
}
