/*
 * Holds one collected or liked sentence, with its cover, text and author. It extends BaseModel, so
 * it can be turned into a map or JSON through DataVOUtils.
 */
package com.bratevo.app.common.model.sentence;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 收藏/点赞的句子
 */
public class SentenceTopModel extends BaseModel {
    /**
     * Kept as a plain string; loading the cover is left to the caller.
     */
    private String cover;
    private String content;
    private String authorName;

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
}
