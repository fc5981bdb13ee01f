/*
 * Holds one reading-history entry: the book and chapter ids, the book's image and name, and the
 * chapter name. It has plain getters and setters, and nothing is checked or converted.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 阅读记录 (type 0 漫画, 1 小说)
 */
public class BookHistoryList {
    /**
     * The boxed ids stay null when unset, unlike type.
     */
    private Integer bookId;
    private Integer chapterId;
    /**
     * A primitive, so it reads 0 when never set, which is the comic value.
     */
    private int type;
    private String image;
    private String bookName;
    private String chapterName;

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public Integer getChapterId() {
        return chapterId;
    }

    public void setChapterId(Integer chapterId) {
        this.chapterId = chapterId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }
}
