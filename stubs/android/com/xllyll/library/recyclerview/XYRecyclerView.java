package com.xllyll.library.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the xllyll list library's RecyclerView: rows of all sections in one list, cells made and
 * bound by the data source, taps sent to the delegate. Each reloadData makes fresh cells, as a data source
 * may switch its cell class between reloads.
 */
public class XYRecyclerView extends RecyclerView {
    private XYRecyclerViewDataSource dataSource;
    private XYRecyclerViewDelegate delegate;
    private final List<XYIndexPath> paths = new ArrayList<>();
    private XYIndexPath lastPath;
    private int generation;

    public XYRecyclerView(Context context) {
        this(context, null);
    }

    public XYRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter());
    }

    public void init(XYRecyclerViewDataSource dataSource, XYRecyclerViewDelegate delegate) {
        this.dataSource = dataSource;
        this.delegate = delegate;
    }

    public void reloadData() {
        paths.clear();
        if (dataSource != null) {
            int sections = dataSource.xy_numberOfSections(this);
            for (int s = 0; s < sections; s++) {
                int rows = dataSource.xy_numberOfRowsInSection(this, s);
                for (int r = 0; r < rows; r++) {
                    paths.add(new XYIndexPath(s, r));
                }
            }
        }
        generation++;
        getRecycledViewPool().clear();
        getAdapter().notifyDataSetChanged();
    }

    private class Adapter extends RecyclerView.Adapter<XYRecyclerViewCell> {
        @Override
        public int getItemCount() {
            return paths.size();
        }

        @Override
        public int getItemViewType(int position) {
            // RecyclerView asks for the type right before it creates a cell for that position.
            lastPath = paths.get(position);
            return generation * 1000 + lastPath.section;
        }

        @Override
        public XYRecyclerViewCell onCreateViewHolder(ViewGroup parent, int viewType) {
            XYIndexPath path = lastPath.section == viewType % 1000 ? lastPath : new XYIndexPath(viewType % 1000, 0);
            return dataSource.xy_cellForRowAtIndexPath(XYRecyclerView.this, parent, path);
        }

        @Override
        public void onBindViewHolder(final XYRecyclerViewCell cell, int position) {
            dataSource.xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView.this, cell, paths.get(position));
            cell.itemView.setOnClickListener(v -> {
                int p = cell.getAdapterPosition();
                if (delegate != null && p != NO_POSITION && p < paths.size()) {
                    delegate.xy_didSelectRowAtIndexPath(XYRecyclerView.this, cell, paths.get(p));
                }
            });
        }
    }
}
