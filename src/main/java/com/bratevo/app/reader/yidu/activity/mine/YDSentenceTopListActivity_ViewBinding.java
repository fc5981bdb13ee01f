/*
 * Binds the recycler_view view into the activity's recyclerView field and clears it on unbind. The
 * one-argument constructor searches the window's decor view. After unbind the field stays null,
 * which loadData's callback checks before reloading.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class YDSentenceTopListActivity_ViewBinding implements Unbinder {
  private YDSentenceTopListActivity target;

  public YDSentenceTopListActivity_ViewBinding(YDSentenceTopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDSentenceTopListActivity_ViewBinding(YDSentenceTopListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not an XYRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
  }

  @Override
  public void unbind() {
    YDSentenceTopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
