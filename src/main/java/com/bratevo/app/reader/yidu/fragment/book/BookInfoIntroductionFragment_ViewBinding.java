/*
 * Connects the fragment's three @BindView fields to views in the inflated layout and clears them
 * again on unbind. ButterKnife's findRequiredViewAsType fails if a view is missing or has a
 * different type, and the field name passed here appears in its error message.
 */
package com.bratevo.app.reader.yidu.fragment.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.recyclerview.XYRecyclerView;

public class BookInfoIntroductionFragment_ViewBinding implements Unbinder {
  private BookInfoIntroductionFragment target;

  @UiThread
  public BookInfoIntroductionFragment_ViewBinding(BookInfoIntroductionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XYRecyclerView.class);
    target.descTV = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTV'", TextView.class);
    target.newChapterTV = Utils.findRequiredViewAsType(source, R.id.new_chapter_tv, "field 'newChapterTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookInfoIntroductionFragment target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's fields are null, so any late callback that touches them must check
    // first, as loadData does for recyclerView.
    target.recyclerView = null;
    target.descTV = null;
    target.newChapterTV = null;
  }
}
