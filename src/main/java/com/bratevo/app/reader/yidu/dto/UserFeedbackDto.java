/*
 * Carries one feedback message with the sender's user id and a mobile string, and extends
 * BaseModel like the other request bodies here.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 意见反馈
 */
public class UserFeedbackDto extends BaseModel {
    private Integer userId;
    private String feedbackContent;
    /**
     * Kept as a String, so leading zeros and symbols survive.
     */
    private String mobile;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
