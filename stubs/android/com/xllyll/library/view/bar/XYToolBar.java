package com.xllyll.library.view.bar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/** Stand-in for the xllyll top bar: a "返回" back text on the left, a centred title, image items on the right. */
public class XYToolBar extends RelativeLayout {
    private final TextView backView;
    private final TextView titleView;
    private final LinearLayout rightLayout;
    private XYToolBarItemOnClickListener rightItemOnClickListener;

    public XYToolBar(Context context) {
        this(context, null);
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        setMinimumHeight(dp(48));

        backView = new TextView(context);
        backView.setText("返回");
        backView.setTextSize(16);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(pad, 0, pad, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(backView, backParams);

        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightLayout = new LinearLayout(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightLayout, rightParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setBackOnClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    public void setRightButtonItems(List<XYToolBarItem> items) {
        rightLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final XYToolBarItem item = items.get(i);
            final int index = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(dp(12), dp(12), dp(12), dp(12));
            item.imageView = imageView;
            imageView.setImageDrawable(item.getDrawable());
            imageView.setOnClickListener(v -> {
                if (rightItemOnClickListener != null) rightItemOnClickListener.onClick(v, item, index);
            });
            rightLayout.addView(imageView, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
    }

    public void setRightItemOnClickListener(XYToolBarItemOnClickListener listener) {
        rightItemOnClickListener = listener;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
