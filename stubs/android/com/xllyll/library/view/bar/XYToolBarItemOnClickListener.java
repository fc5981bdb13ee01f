package com.xllyll.library.view.bar;

import android.view.View;

/** Stand-in for the xllyll top bar's right item click callback. */
public interface XYToolBarItemOnClickListener {
    void onClick(View view, XYToolBarItem item, int index);
}
