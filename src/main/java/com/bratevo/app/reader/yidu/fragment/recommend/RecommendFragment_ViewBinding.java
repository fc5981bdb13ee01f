/*
 * Binds the refresh layout and recycler view of a RecommendFragment and routes taps on the search
 * and classify areas to its click methods. The two tapped views are kept so unbind can take their
 * listeners off.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.view.refresh.XYRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View searchLayoutView;

  private View classifyLayoutView;

  /**
   * target is final because the click listeners capture it and call its package-private methods.
   */
  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", XYRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'search_layout_check'");
    searchLayoutView = view;
    // The debouncing listener ignores a further click until the main thread has run again, so a
    // quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_layout_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classify_layout, "method 'classify_layout_check'");
    classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.classify_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    // Taking the listeners off stops the views from calling into the fragment after unbind.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    classifyLayoutView.setOnClickListener(null);
    classifyLayoutView = null;
  }
}
