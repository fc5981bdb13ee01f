package com.xllyll.library.utils;

import android.content.Context;

/** Stand-in for the xllyll view helpers: dp to pixels. */
public class ViewUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
