/*
 * Binds SearchActivity to its layout. The search field and the result list are found by id and
 * stored in the activity, and the search button gets a debounced listener that calls
 * search_bt_check. The button view is kept only so unbind can remove that listener, and unbind
 * clears everything and throws if called a second time. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewSearchBt;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchET = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchET'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_bt, "method 'search_bt_check'");
    viewSearchBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_bt_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchET = null;
    target.recyclerView = null;

    viewSearchBt.setOnClickListener(null);
    viewSearchBt = null;
  }
}
