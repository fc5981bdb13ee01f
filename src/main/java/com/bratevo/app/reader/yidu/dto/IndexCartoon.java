/*
 * Groups the works of one home section under its category label; list may be null when the source
 * omits it.
 */
package com.bratevo.app.reader.yidu.dto;

import java.util.List;

/**
 * 首页分区: 分区名和作品
 */
public class IndexCartoon {
    private String category;
    private List<CartoonList> list;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CartoonList> getList() {
        return list;
    }

    public void setList(List<CartoonList> list) {
        this.list = list;
    }
}
