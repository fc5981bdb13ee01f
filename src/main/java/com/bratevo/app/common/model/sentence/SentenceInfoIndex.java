/*
 * Groups sentences under a type name, with the sentences of that type in one list.
 */
package com.bratevo.app.common.model.sentence;

import java.util.List;

/**
 * 句子分类: 类型名和该类型的句子
 */
public class SentenceInfoIndex {
    private String typeName;
    /**
     * Null when never set; callers iterating it must check for null.
     */
    private List<SentenceInfoModel> list;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<SentenceInfoModel> getList() {
        return list;
    }

    public void setList(List<SentenceInfoModel> list) {
        this.list = list;
    }
}
