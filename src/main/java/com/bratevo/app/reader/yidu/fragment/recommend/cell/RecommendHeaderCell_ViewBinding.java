/*
 * Binds a RecommendHeaderCell's banner_view_layout container into bannerViewLayout, where the cell
 * places its banner view, and clears it again on unbind.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class RecommendHeaderCell_ViewBinding implements Unbinder {
  private RecommendHeaderCell target;

  public RecommendHeaderCell_ViewBinding(RecommendHeaderCell target, View source) {
    this.target = target;

    // Throws if the root has no banner_view_layout LinearLayout.
    target.bannerViewLayout = Utils.findRequiredViewAsType(source, R.id.banner_view_layout, "field 'bannerViewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendHeaderCell target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerViewLayout = null;
  }
}
