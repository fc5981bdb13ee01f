/*
 * Attaches the recharge screen's grid, radio group and two text views to their layout widgets, and
 * routes taps on commit_layout to commit_layout_check. The one-argument constructor uses the
 * window's decor view as the search root. unbind clears every field and removes the click
 * listener, and it may run only once.
 */
package com.bratevo.app.reader.yidu.activity.recharge;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class RechargeCenterActivity_ViewBinding implements Unbinder {
  private RechargeCenterActivity target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View viewCommitLayout;

  public RechargeCenterActivity_ViewBinding(RechargeCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCenterActivity_ViewBinding(final RechargeCenterActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.sbTextView = Utils.findRequiredViewAsType(source, R.id.sb_text_view, "field 'sbTextView'", TextView.class);
    viewCommitLayout = Utils.findRequiredView(source, R.id.commit_layout, "method 'commit_layout_check'");
    // The debouncing listener ignores taps that arrive within its debounce window after a tap, so
    // a quick double tap does not call commit_layout_check twice.
    viewCommitLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCenterActivity target = this.target;
    // A second unbind call throws because the target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.radioGroup = null;
    target.shubiTextView = null;
    target.sbTextView = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    viewCommitLayout.setOnClickListener(null);
    viewCommitLayout = null;
  }
}
