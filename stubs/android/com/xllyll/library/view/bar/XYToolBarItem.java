package com.xllyll.library.view.bar;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Stand-in for the xllyll top bar's right button item: a normal and a selected drawable. */
public class XYToolBarItem {
    private final Drawable normal;
    private final Drawable selected;
    private boolean select;
    ImageView imageView;

    public XYToolBarItem(Drawable normal, Drawable selected) {
        this.normal = normal;
        this.selected = selected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        if (imageView != null) imageView.setImageDrawable(getDrawable());
    }

    Drawable getDrawable() {
        return select ? selected : normal;
    }
}
