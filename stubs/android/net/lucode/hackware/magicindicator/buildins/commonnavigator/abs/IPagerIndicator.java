package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/** Stand-in for the magicindicator indicator contract: told which title view is selected. */
public interface IPagerIndicator {
    /**
     * The library passes a page index.
     */
    void onPageSelected(View titleView);
}
