/*
 * Holds the three values of an order request as boxed Integers, so any value never set stays null
 * rather than 0; the class also carries whatever BaseModel adds.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 下单请求 (type 1 微信, 2 支付宝)
 */
public class PayRequest extends BaseModel {
    private Integer id;
    /**
     * Selects the pay route with the values 1 or 2 from the class comment; nothing here checks
     * that range.
     */
    private Integer type;
    private Integer userId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
