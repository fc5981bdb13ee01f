package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/** Stand-in for the magicindicator navigator adapter: the titles and the indicator of a CommonNavigator. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /** A weight above 0 shares the navigator's width among the titles; 0 keeps each title's own width. */
    public float getTitleWeight(Context context, int index) {
        // The library's default weight is 1, applied only in adjust mode.
        return 0;
    }
}
