package com.xllyll.library.view.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the xllyll image view: an ImageView that takes corner radii and draws square corners. */
public class XYImageView extends ImageView {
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
    }

    public void setCornerRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
    }
}
