/*
 * The list is untyped, so a caller casts each item. SearchActivity receives this object alongside
 * a typed list and ignores it.
 */
package com.bratevo.app.reader.yidu.dto;

import java.util.List;

/**
 * 分页数据: 本页列表和总数
 */
public class PageInfo {
    private List<Object> list;
    private long total;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
