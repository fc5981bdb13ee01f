/*
 * Connects BookReaderActivity's list field to the recycler_view view and clears it again on
 * unbind.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class BookReaderActivity_ViewBinding implements Unbinder {
  private BookReaderActivity target;

  public BookReaderActivity_ViewBinding(BookReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookReaderActivity_ViewBinding(BookReaderActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no recycler_view of type XYRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookReaderActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
