package com.xllyll.library.view.refresh;

/** Stand-in for the xllyll refresh library's pull-to-refresh callback. */
public interface OnXYRefreshListener {
    void onRefresh(XYRefreshLayout refreshLayout);
}
