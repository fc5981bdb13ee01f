package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

/**
 * Binds BookCollectionActivity's recyclerView field to the view with id recycler_view, searching
 * the window's decor view unless another root is given, and sets the field back to null on unbind.
 */
public class BookCollectionActivity_ViewBinding implements Unbinder {
  private BookCollectionActivity target;

  public BookCollectionActivity_ViewBinding(BookCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookCollectionActivity_ViewBinding(BookCollectionActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    BookCollectionActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
