/*
 * Fills MainActivity's pager and bottom bar fields with views found by id, and clears both on
 * unbind.
 */
package com.bratevo.app.reader.yidu.activity.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.bratevo.app.common.view.HQFViewPager;
import com.bratevo.app.reader.yidu.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the window's decor view, which holds the content only after
    // setContentView has run, as setup ensures before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", HQFViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.zb_main_bbl, "field 'mBottomBarLayout'", BottomBarLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBottomBarLayout = null;
  }
}
