/*
 * Builds a scrolling row of titles with the indicator drawn over them. The library builds its
 * titles once attached to a MagicIndicator and weights them only in adjust mode; this stub builds
 * them in setAdapter and applies any positive weight.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for the magicindicator common navigator: a scrolling row of the adapter's title views with its
 * indicator drawn over them; page 0 is selected until the indicator reports another.
 */
public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout frame;
    private final LinearLayout titles;
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titles = new LinearLayout(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        Context context = getContext();
        frame.removeAllViews();
        titles.removeAllViews();
        frame.addView(titles, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            float weight = adapter.getTitleWeight(context, i);
            LinearLayout.LayoutParams params = weight > 0
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, weight)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titles.addView((View) adapter.getTitleView(context, i), params);
        }
        indicator = adapter.getIndicator(context);
        if (indicator != null) {
            frame.addView((View) indicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        int count = titles.getChildCount();
        if (position < 0 || position >= count) return;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titles.getChildAt(i);
            if (i == position) {
                // Titles are only selected or deselected here, never given the library's onEnter
                // and onLeave fractions while scrolling.
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        View selected = titles.getChildAt(position);
        if (indicator != null) indicator.onPageSelected(selected);
        smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
    }
}
