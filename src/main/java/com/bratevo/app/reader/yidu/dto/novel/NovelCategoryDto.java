package com.bratevo.app.reader.yidu.dto.novel;

/**
 * 小说分类 (应用不读其字段)
 */
public class NovelCategoryDto {
}
