/*
 * Looks up the cell's title and nested grid views inside the inflated item view, assigns them to
 * the cell's fields, and clears them on unbind. Each lookup fails with a message naming the field
 * if the layout lacks that id.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class RecommendItemCell_ViewBinding implements Unbinder {
  private RecommendItemCell target;

  public RecommendItemCell_ViewBinding(RecommendItemCell target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'nameTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendItemCell target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.recyclerView = null;
  }
}
