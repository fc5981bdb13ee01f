package com.bratevo.app.reader.yidu.dto;

import java.util.List;

/**
 * 章节内容: 标题, 小说正文, 漫画的页
 */
public class ChapterDetailModel {
    private String title;
    private String content;
    private List<Page> pages;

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

    public List<Page> getPages() {
        return pages;
    }

    public void setPages(List<Page> pages) {
        this.pages = pages;
    }

    /**
     * 漫画的一页 (宽高为字符串, BookReaderCell 这样读)
     */
    public static class Page {
        private String width;
        private String height;
        private String url;

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
