/*
 * Pairs a category id with its display name; the id is boxed and null until set.
 */
package com.bratevo.app.reader.yidu.dto;

/**
 * 书籍分类
 */
public class Category {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
