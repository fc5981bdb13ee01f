package com.xllyll.library.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the xllyll list library's grid spacing: space dp between the cells of spanCount columns. */
public class XYRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public XYRecyclerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int px = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        int column = position % spanCount;
        outRect.left = px * column / spanCount;
        outRect.right = px - px * (column + 1) / spanCount;
        outRect.top = position >= spanCount ? px : 0;
    }
}
