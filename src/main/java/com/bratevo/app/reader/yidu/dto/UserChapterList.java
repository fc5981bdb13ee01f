/*
 * One row of a book's chapter list as seen by one user; the int flags default to 0 when never set,
 * which by the class comment reads as unread and unlocked.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 章节 (isRead 1 已读, status 非 0 加锁)
 */
public class UserChapterList {
    private Integer id;
    private Integer bookId;
    private String title;
    private int isRead;
    private int view;
    /**
     * Any value other than 0 means locked, so both 1 and 2 lock the chapter.
     */
    private int status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
