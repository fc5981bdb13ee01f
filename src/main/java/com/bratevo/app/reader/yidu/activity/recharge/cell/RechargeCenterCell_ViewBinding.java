/*
 * Attaches the recharge tile's six views to the widgets in the view passed in. Unlike the activity
 * bindings, it takes that root directly and registers no click handlers. unbind clears every field
 * and may run only once.
 */
package com.bratevo.app.reader.yidu.activity.recharge.cell;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class RechargeCenterCell_ViewBinding implements Unbinder {
  private RechargeCenterCell target;

  public RechargeCenterCell_ViewBinding(RechargeCenterCell target, View source) {
    this.target = target;

    // Each lookup throws if cell_recharge_center lacks the id or the widget has another type, so a
    // layout mismatch fails when the tile is created.
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.shubiTextView = Utils.findRequiredViewAsType(source, R.id.shubi_text_view, "field 'shubiTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.money_text_view, "field 'moneyTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTextView'", TextView.class);
    target.topTextView = Utils.findRequiredViewAsType(source, R.id.top_text_view, "field 'topTextView'", TextView.class);
    target.dwTextView = Utils.findRequiredViewAsType(source, R.id.dw_text_view, "field 'dwTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeCenterCell target = this.target;
    // A repeated unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerLayout = null;
    target.shubiTextView = null;
    target.moneyTextView = null;
    target.descTextView = null;
    target.topTextView = null;
    target.dwTextView = null;
  }
}
