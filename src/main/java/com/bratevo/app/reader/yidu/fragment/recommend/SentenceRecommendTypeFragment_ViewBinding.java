/*
 * Binds the fragment's view_pager view into mViewPager, and on unbind clears that field so the
 * fragment stops holding the view.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class SentenceRecommendTypeFragment_ViewBinding implements Unbinder {
  private SentenceRecommendTypeFragment target;

  public SentenceRecommendTypeFragment_ViewBinding(SentenceRecommendTypeFragment target,
      View source) {
    this.target = target;

    // Throws when the root has no view_pager of ViewPager type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SentenceRecommendTypeFragment target = this.target;
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
