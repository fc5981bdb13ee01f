/*
 * Carries an image URL, a thumbnail and the id of the linked book. Every field is a reference
 * type, so any of them is null when the source leaves it out.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 轮播图
 */
public class BannerDto {
    private String imgUrl;
    private String thumb;
    private Integer bookId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public Integer getBookId() {
        return bookId;
    }

    public void setBookId(Integer bookId) {
        this.bookId = bookId;
    }
}
