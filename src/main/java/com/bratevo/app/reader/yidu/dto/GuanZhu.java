/*
 * A two-id request body built on BaseModel. Both ids are boxed, so an unset one stays null rather
 * than 0.
 */
package com.bratevo.app.reader.yidu.dto;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 收藏书籍请求: fromid 用户, toid 书籍
 */
public class GuanZhu extends BaseModel {
    private Integer fromid;
    private Integer toid;

    public Integer getFromid() {
        return fromid;
    }

    public void setFromid(Integer fromid) {
        this.fromid = fromid;
    }

    public Integer getToid() {
        return toid;
    }

    public void setToid(Integer toid) {
        this.toid = toid;
    }
}
