package com.bratevo.app.reader.yidu.dto;

/**
 * 启动信息 (只做缓存, 应用不读其字段)
 */
public class LaunchInfo {
}
