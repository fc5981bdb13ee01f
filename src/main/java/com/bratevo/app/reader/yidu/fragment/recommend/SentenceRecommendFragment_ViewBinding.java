/*
 * Binds the fragment's indicator and view_pager views from the given root into its fields, and on
 * unbind clears both fields so the fragment no longer holds the views.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.indicator.XYIndicator;

public class SentenceRecommendFragment_ViewBinding implements Unbinder {
  private SentenceRecommendFragment target;

  public SentenceRecommendFragment_ViewBinding(SentenceRecommendFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or has another type; the quoted field name goes into that
    // error.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SentenceRecommendFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.mViewPager = null;
  }
}
