package com.xllyll.library.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Stand-in for the xllyll tab indicator: a MagicIndicator usable in layouts. */
public class XYIndicator extends MagicIndicator {
    public XYIndicator(Context context) {
        super(context);
    }

    public XYIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
