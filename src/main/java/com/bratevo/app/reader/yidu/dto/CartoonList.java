/*
 * Describes one work as the book screens use it: id, title, pen name, category names, images,
 * description, first chapter, counts kept as text, follow flag, latest chapter and type. It
 * extends BaseModel, and SearchActivity's hqf_jsonValue call comes from there. NovelInfoActivity
 * rebuilds the object from that JSON string.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;
import java.util.List;

/**
 * 作品 (type 0 漫画, 1 小说)
 */
public class CartoonList extends BaseModel {
    /**
     * Boxed, so it is null when unset; NovelInfoActivity copies it into its bookId.
     */
    private Integer id;
    private String title;
    /**
     * A null pen name shows as 未知 on the novel page.
     */
    private String penName;
    /**
     * Joined with spaces for display. It may be null, and NovelInfoActivity checks for that.
     */
    private List<String> categories;
    private String image;
    private String thumb;
    private String desc;
    private String firstChapterName;
    /**
     * Passed straight to the reader as "chapterId", and null when absent.
     */
    private Integer firstChapterId;
    /**
     * collect and view are kept as strings, so no arithmetic is done on them here.
     */
    private String collect;
    private String view;
    private boolean follow;
    private String newChapter;
    /**
     * A primitive, so an absent type reads as 0, which sends a search result to BookInfoActivity.
     */
    private int type;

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

    public String getPenName() {
        return penName;
    }

    public void setPenName(String penName) {
        this.penName = penName;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFirstChapterName() {
        return firstChapterName;
    }

    public void setFirstChapterName(String firstChapterName) {
        this.firstChapterName = firstChapterName;
    }

    public Integer getFirstChapterId() {
        return firstChapterId;
    }

    public void setFirstChapterId(Integer firstChapterId) {
        this.firstChapterId = firstChapterId;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getNewChapter() {
        return newChapter;
    }

    public void setNewChapter(String newChapter) {
        this.newChapter = newChapter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
