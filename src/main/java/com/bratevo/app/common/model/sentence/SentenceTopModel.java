package com.bratevo.app.common.model.sentence;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 收藏/点赞的句子
 */
public class SentenceTopModel extends BaseModel {
    private String cover;
    private String content;
    private String authorName;
    private String textColor;
    private int coverType;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }
}
