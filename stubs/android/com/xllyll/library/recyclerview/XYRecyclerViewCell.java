package com.xllyll.library.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** Stand-in for the xllyll list library's cell: a ViewHolder bound with ButterKnife. */
public class XYRecyclerViewCell extends RecyclerView.ViewHolder {

    public XYRecyclerViewCell(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
