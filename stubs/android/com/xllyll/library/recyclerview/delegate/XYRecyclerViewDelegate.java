package com.xllyll.library.recyclerview.delegate;

import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

/** Stand-in for the xllyll list library's delegate: a tap on a row. */
public interface XYRecyclerViewDelegate {
    void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath);
}
