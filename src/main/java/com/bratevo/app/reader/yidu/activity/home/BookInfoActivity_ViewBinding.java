/*
 * Connects BookInfoActivity's fields to views found in the activity's layout and routes taps on
 * the back and read rows to its handler methods. ButterKnife.bind(activity) finds this class by
 * the target's class name plus _ViewBinding and runs the two-argument constructor. unbind reverses
 * everything and can run only once. Renaming a field or handler in BookInfoActivity, or a view id
 * in the layout, requires the same change here.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;
import com.xllyll.library.view.indicator.XYIndicator;

/**
 * Binds BookInfoActivity's header, tab pager and tags, and routes the back and read rows to their
 * handlers.
 */
public class BookInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already undone.
   */
  private BookInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewBackLayout;

  private View viewReadCommitLayout;

  public BookInfoActivity_ViewBinding(BookInfoActivity target) {
    // The decor view is the window root, so views anywhere in the activity, including the base
    // frame, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BookInfoActivity_ViewBinding(final BookInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its text, when the
    // id is missing from the layout or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", XYIndicator.class);
    target.bookImageView = Utils.findRequiredViewAsType(source, R.id.book_image_view, "field 'bookImageView'", XYImageView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTV'", TextView.class);
    target.bookAuthorTV = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'bookAuthorTV'", TextView.class);
    target.numberTextView1 = Utils.findRequiredViewAsType(source, R.id.number_text_view1, "field 'numberTextView1'", TextView.class);
    target.numberTextView2 = Utils.findRequiredViewAsType(source, R.id.number_text_view2, "field 'numberTextView2'", TextView.class);
    target.numberTextView3 = Utils.findRequiredViewAsType(source, R.id.number_text_view3, "field 'numberTextView3'", TextView.class);
    target.firstChapterTV = Utils.findRequiredViewAsType(source, R.id.first_chapter_tv, "field 'firstChapterTV'", TextView.class);
    // The collection button is bound only as a field; it gets no listener here.
    target.collectionBT = Utils.findRequiredViewAsType(source, R.id.collection_bt, "field 'collectionBT'", Button.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    // The quoted text names the handler, so a missing back_layout view gives an error that points
    // at back_layout_check.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'back_layout_check'");
    viewBackLayout = view;
    // DebouncingOnClickListener drops clicks that come in before the current one has been handled,
    // so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back_layout_check();
      }
    });
    view = Utils.findRequiredView(source, R.id.read_commit_layout, "method 'read_commit_layout_check'");
    viewReadCommitLayout = view;
    // The read row uses the same debounce, so one fast double tap does not call
    // read_commit_layout_check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.read_commit_layout_check();
      }
    });
  }

  @Override
  public void unbind() {
    BookInfoActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.viewPager = null;
    target.indicator = null;
    target.bookImageView = null;
    target.bookNameTV = null;
    target.bookAuthorTV = null;
    target.numberTextView1 = null;
    target.numberTextView2 = null;
    target.numberTextView3 = null;
    target.firstChapterTV = null;
    target.collectionBT = null;
    target.tagContainerLayout = null;

    // Listeners are removed before the views are let go, so the views no longer hold the activity
    // through the handlers.
    viewBackLayout.setOnClickListener(null);
    viewBackLayout = null;
    viewReadCommitLayout.setOnClickListener(null);
    viewReadCommitLayout = null;
  }
}
