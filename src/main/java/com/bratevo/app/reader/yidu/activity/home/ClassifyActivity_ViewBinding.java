/*
 * Looks up ClassifyActivity's two XYRecyclerView widgets in its view tree and stores them in the
 * activity's fields, and unbind clears them again. The one-argument constructor searches the
 * window's decor view, so it must run after the activity's content view is set.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class ClassifyActivity_ViewBinding implements Unbinder {
  private ClassifyActivity target;

  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyActivity_ViewBinding(ClassifyActivity target, View source) {
    this.target = target;

    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.category_recycler_view, "field 'categoryRecyclerView'", XYRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerView = null;
    target.recyclerView = null;
  }
}
