package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the chaychan bottom bar item: a vertical box that shows the text of its XML attribute
 * app:itemText (or any plain child views); selected items show their text in orange, others in grey.
 */
public class BottomBarItem extends LinearLayout {
    private static final int COLOR_NORMAL = 0xFF888888;
    private static final int COLOR_SELECTED = 0xFFFF6A00;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Only app:itemText is read here; the chaychan item also shows an icon from iconNormal and
        // iconSelected and takes its text colours from attributes, unlike these fixed ones.
        int attr = context.getResources().getIdentifier("itemText", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{attr});
            String text = array.getString(0);
            array.recycle();
            if (text != null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                textView.setTextSize(12);
                addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        setStatus(false);
    }

    void setStatus(boolean selected) {
        setSelected(selected);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) ((TextView) child).setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }
}
