package com.xllyll.library.recyclerview;

/** Stand-in for the xllyll list library's index path: a row within a section. */
public class XYIndexPath {
    public int section;
    public int row;

    public XYIndexPath(int section, int row) {
        this.section = section;
        this.row = row;
    }
}
