/*
 * Connects the shelf screen's list and pull-to-refresh fields to views found by id in its layout,
 * and nulls them on unbind.
 */
package com.bratevo.app.reader.yidu.fragment.bookshelf;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class BookShelfFragment_ViewBinding implements Unbinder {
  private BookShelfFragment target;

  public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
    this.target = target;

    // Throws if either id is absent or names a view of the wrong class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookShelfFragment target = this.target;
    // Unbinding twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
