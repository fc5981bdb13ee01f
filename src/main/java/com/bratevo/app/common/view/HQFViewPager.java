/*
 * Adds a switch to ViewPager that turns off swiping without changing anything else. While it is
 * off, both touch hooks return false before reaching ViewPager. setCurrentItem does not go through
 * touch handling, so code can still change pages.
 */
package com.bratevo.app.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be turned off; setCurrentItem still works.
 */
public class HQFViewPager extends ViewPager {

    /**
     * Swiping is on by default, so the class acts as a plain ViewPager until
     * setPagingEnabled(false).
     */
    private boolean pagingEnabled = true;

    public HQFViewPager(Context context) {
        super(context);
    }

    public HQFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the child pages, so their own clicks and scrolls
        // still work.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false marks the touch as not handled, so the pager never starts a drag.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
