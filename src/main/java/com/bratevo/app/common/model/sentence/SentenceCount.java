/*
 * Plain model holding a sentence's collection and like counts, both starting at zero. The setters
 * accept any int, negatives included, and nothing is derived from either value.
 */
package com.bratevo.app.common.model.sentence;

import com.bratevo.app.common.model.base.BaseModel;

/**
 * 句子收藏 点赞数量
 */

public class SentenceCount extends BaseModel {

    private int collectionCount = 0;                                                                //收藏数量
    private int likesCount = 0;                                                                     //点赞

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }
}
