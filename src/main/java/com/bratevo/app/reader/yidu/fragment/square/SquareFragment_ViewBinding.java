/*
 * Binds the square fragment's refresh layout and list view from its inflated view into the
 * fragment's fields and nulls them on unbind. A missing id fails the lookup with a message naming
 * the field.
 */
package com.bratevo.app.reader.yidu.fragment.square;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
