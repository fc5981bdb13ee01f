/*
 * Callback that delivers one page's PageInfo together with its items and a message.
 */
package com.bratevo.app.reader.yidu.dto.block;

import com.bratevo.app.reader.yidu.dto.PageInfo;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public interface HttpResponsePageInfoHandler<T> {
    void onResponse(PageInfo page, List<T> lists, String msg);
}
