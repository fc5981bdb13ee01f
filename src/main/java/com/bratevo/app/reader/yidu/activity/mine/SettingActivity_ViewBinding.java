/*
 * Wires six clickable rows of the settings screen to handler methods on SettingActivity, and later
 * undoes that wiring. The constructor finds each row by id inside the source view and keeps it in
 * a field. It then attaches a debouncing click listener that passes the clicked view to the
 * matching target method. unbind clears the target and detaches every listener. Construction must
 * come after the activity's layout exists, and unbind may run only once.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

/**
 * Holds the bound activity plus one view per clickable row, so that unbind can reach the same
 * views the constructor wired.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each row field is set in the constructor and nulled in unbind; it exists only so that unbind
   * can remove the listener again.
   */
  private View viewCellLayout101;

  private View viewCellLayout102;

  private View viewCellLayout202;

  private View viewCellLayout203;

  private View viewCellLayout204;

  private View viewLogoutLayout;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * every lookup below fails.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the handler
    // in that error message.
    view = Utils.findRequiredView(source, R.id.cell_layout_101, "method 'cell_layout_1_check'");
    viewCellLayout101 = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables itself, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the final constructor parameter, not the field, so nulling the field in unbind does
        // not stop this call; only removing the listener does.
        target.cell_layout_1_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_102, "method 'cell_layout_2_check'");
    viewCellLayout102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_2_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_202, "method 'cell_layout_202_check'");
    viewCellLayout202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_202_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_203, "method 'cell_layout_203_check'");
    viewCellLayout203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_203_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_layout_204, "method 'cell_layout_204_check'");
    viewCellLayout204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cell_layout_204_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_layout, "method 'logout_layout_check'");
    viewLogoutLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.logout_layout_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, before any listener is touched, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener frees the anonymous listener, which holds the activity. Nulling the
    // field then releases the view.
    viewCellLayout101.setOnClickListener(null);
    viewCellLayout101 = null;
    viewCellLayout102.setOnClickListener(null);
    viewCellLayout102 = null;
    viewCellLayout202.setOnClickListener(null);
    viewCellLayout202 = null;
    viewCellLayout203.setOnClickListener(null);
    viewCellLayout203 = null;
    viewCellLayout204.setOnClickListener(null);
    viewCellLayout204 = null;
    viewLogoutLayout.setOnClickListener(null);
    viewLogoutLayout = null;
  }
}
