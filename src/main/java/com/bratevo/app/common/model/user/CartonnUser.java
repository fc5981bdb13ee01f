/*
 * Holds the user profile: id, nick name, adName, mobileBind, mobile and score. It is a plain bean
 * and not a BaseModel, so it has no map or JSON helpers.
 */
package com.bratevo.app.common.model.user;

/**
 * 用户信息
 */
public class CartonnUser {
    /**
     * Integer fields stay null when absent, so unboxing them to int without a check throws
     * NullPointerException.
     */
    private Integer id;
    private String nickName;
    private String adName;
    /**
     * Kept as an Integer; its values have no meaning given in this code.
     */
    private Integer mobileBind;
    private String mobile;
    private Integer score;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public Integer getMobileBind() {
        return mobileBind;
    }

    public void setMobileBind(Integer mobileBind) {
        this.mobileBind = mobileBind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
