package com.xllyll.library.viewpager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Stand-in for the xllyll card pager transformer: pages beside the current one shrink to 85 %. */
public class XYLoopTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
