package com.xllyll.library.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the xllyll image view: an ImageView that keeps the corner radii it is given. */
public class XYImageView extends ImageView {
    private final int[] cornerRadii = new int[4];

    public XYImageView(Context context) {
        super(context);
    }

    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(int radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topRight;
        cornerRadii[2] = bottomRight;
        cornerRadii[3] = bottomLeft;
    }
}
