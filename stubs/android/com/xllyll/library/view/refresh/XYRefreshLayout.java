package com.xllyll.library.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the xllyll refresh library's layout: a drag of more than 60 px down while its content is at
 * the top calls onRefresh on release, one of more than 60 px up while the content is at the end calls
 * onLoadMore; a line of text shows the running state until dismiss().
 */
public class XYRefreshLayout extends FrameLayout {
    private static final int DRAG_PX = 60;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnXYRefreshListener refreshListener;
    private OnXYLoadMoreListener loadMoreListener;
    private float downY;
    private boolean atTop;
    private boolean atEnd;
    private TextView stateView;

    public XYRefreshLayout(Context context) {
        super(context);
    }

    public XYRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnXYRefreshListener(OnXYRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnXYLoadMoreListener(OnXYLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void dismiss() {
        if (stateView != null) stateView.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View content = content();
            downY = ev.getY();
            atTop = !content.canScrollVertically(-1);
            atEnd = !content.canScrollVertically(1);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > DRAG_PX && atTop && enableRefresh && refreshListener != null) {
                showState("正在刷新...", Gravity.TOP);
                refreshListener.onRefresh(this);
            } else if (dy < -DRAG_PX && atEnd && enableLoadMore && loadMoreListener != null) {
                showState("正在加载...", Gravity.BOTTOM);
                loadMoreListener.onLoadMore(this);
            }
        }
        return handled || enableRefresh || enableLoadMore;
    }

    private void showState(String text, int gravity) {
        if (stateView == null) {
            stateView = new TextView(getContext());
            stateView.setGravity(Gravity.CENTER);
            stateView.setBackgroundColor(0xEEFFFFFF);
            stateView.setTextColor(0xFF666666);
            stateView.setPadding(0, 16, 0, 16);
            addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        ((LayoutParams) stateView.getLayoutParams()).gravity = gravity;
        stateView.setText(text);
        stateView.setVisibility(VISIBLE);
        stateView.requestLayout();
    }

    private View content() {
        View found = findScrollable(this);
        if (found != null) return found;
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    private static View findScrollable(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof ScrollView || child instanceof AbsListView) return child;
            if (child instanceof ViewGroup) {
                View found = findScrollable((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
