/*
 * A novel category as an id and a display name; both are reference types and stay null until set.
 */
package com.bratevo.app.reader.yidu.dto.novel;

/**
 * 小说分类
 */
public class NovelCategoryDto {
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
