/*
 * Holds a collect or like request, with the sentence guid, status, type and user id. It extends
 * BaseModel, so it can be turned into a map or JSON for sending.
 */
package com.bratevo.app.common.model.sentence;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 收藏/点赞请求: status 1 设置 0 取消, type 0 收藏 1 点赞
 */
public class SentenceTopRequest extends BaseModel {
    private String guid;
    /**
     * These are Integer rather than int, so a field that is never set stays null instead of
     * becoming 0.
     */
    private Integer status;
    private Integer type;
    /**
     * Null until set; callers must fill it before sending the request.
     */
    private Integer userId;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
