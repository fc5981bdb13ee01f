/*
 * Holds one sentence for display, with its text, colour, author, cover and the collect and like
 * state with their counts. It does not extend BaseModel, so it has no hqf_mapValue or
 * hqf_jsonValue.
 */
package com.bratevo.app.common.model.sentence;

/**
 * 句子 (textColor 形如 "#RRGGBB", coverType 4 为圆形封面)
 */
public class SentenceInfoModel {
    /**
     * Stays null when the data has no guid.
     */
    private String guid;
    private String content;
    /**
     * Kept as a string; parsing it into a colour is left to the caller.
     */
    private String textColor;
    private String authorName;
    private String cover;
    /**
     * Defaults to 0 when absent; only value 4 has a stated meaning.
     */
    private int coverType;
    /**
     * Counts default to 0 when absent.
     */
    private int collectionCount;
    private int likesCount;
    /**
     * These flags default to false when absent.
     */
    private boolean collection;
    private boolean likes;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * The boolean getters use the is prefix, the form JavaBean-style mappers such as fastjson read
     * for boolean properties.
     */
    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isLikes() {
        return likes;
    }

    public void setLikes(boolean likes) {
        this.likes = likes;
    }
}
