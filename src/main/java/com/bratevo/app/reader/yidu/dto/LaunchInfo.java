/*
 * Carries what a launch screen needs: an id, a title, an image and a duration. All four are
 * reference types, so each is null until set, and a caller must check duration for null before
 * unboxing it.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 启动信息
 */
public class LaunchInfo {
    private Integer id;
    private String title;
    private String image;
    private Integer duration;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
