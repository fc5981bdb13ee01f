/*
 * Connects the chapter tab's list view to the fragment's recyclerView field when built, and clears
 * that field on unbind so the fragment holds no view after teardown.
 */
package com.bratevo.app.reader.yidu.fragment.book;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

/**
 * Binds the chapter tab's list.
 */
public class BookInfoChapterFragment_ViewBinding implements Unbinder {
  private BookInfoChapterFragment target;

  public BookInfoChapterFragment_ViewBinding(BookInfoChapterFragment target, View source) {
    this.target = target;

    // Fails at once with a message naming the field if the layout lacks recycler_view or the view
    // is not an XYRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookInfoChapterFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
