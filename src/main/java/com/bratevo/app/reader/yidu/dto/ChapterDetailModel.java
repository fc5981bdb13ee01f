/*
 * NovelReaderActivity reads only title and content. pages are kept as raw fastjson JSONObjects
 * with no typed form, so their keys are read wherever pages is used.
 */
package com.bratevo.app.reader.yidu.dto;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 章节内容: 标题, 小说正文, 漫画的页
 */
public class ChapterDetailModel {
    private String title;
    /**
     * The reader shows this as-is in one TextView.
     */
    private String content;
    private List<JSONObject> pages;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<JSONObject> getPages() {
        return pages;
    }

    public void setPages(List<JSONObject> pages) {
        this.pages = pages;
    }
}
