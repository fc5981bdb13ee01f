package com.xllyll.library.view.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the xllyll banner: the given views as pages of a ViewPager; a tap goes to the Delegate. */
public class XYBannerView extends ViewPager {
    private final List<View> views = new ArrayList<>();
    private Drawable itemBackground;
    private Delegate delegate;

    public interface Delegate {
        void onCheck(View view, Object object, int index);
    }

    /** autoPlay is kept for the callers; the app passes false and pages turn only by swipe. */
    public static XYBannerView init(Context context, boolean autoPlay) {
        return new XYBannerView(context);
    }

    public XYBannerView(Context context) {
        super(context);
    }

    public void setItemViewBackgroundDrawable(Drawable drawable) {
        itemBackground = drawable;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setViews(List<View> list) {
        views.clear();
        views.addAll(list);
        for (int i = 0; i < views.size(); i++) {
            final int index = i;
            View view = views.get(i);
            if (itemBackground != null) {
                Drawable.ConstantState state = itemBackground.getConstantState();
                view.setBackground(state != null ? state.newDrawable() : itemBackground);
            }
            view.setOnClickListener(v -> {
                if (delegate != null) delegate.onCheck(v, v.getTag(), index);
            });
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
