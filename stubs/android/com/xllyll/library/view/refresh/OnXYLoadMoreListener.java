package com.xllyll.library.view.refresh;

/** Stand-in for the xllyll refresh library's load-more callback. */
public interface OnXYLoadMoreListener {
    void onLoadMore(XYRefreshLayout refreshLayout);
}
