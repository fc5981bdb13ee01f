/*
 * Connects NovelInfoActivity to its layout. Five display views are found by id and assigned to the
 * activity's fields, and the read, chapter and report buttons get click listeners that call the
 * matching activity methods. The button views are kept in fields only so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view and must run after the
 * content view is set, and unbind may run only once.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class NovelInfoActivity_ViewBinding implements Unbinder {
  private NovelInfoActivity target;

  private View viewReadBt;

  private View viewChapterBt;

  private View viewReportBt;

  public NovelInfoActivity_ViewBinding(NovelInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NovelInfoActivity_ViewBinding(final NovelInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // names the field in the message.
    target.bookImageView = Utils.findRequiredViewAsType(source, R.id.book_image_view, "field 'bookImageView'", XYImageView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTV'", TextView.class);
    target.bookAuthorTV = Utils.findRequiredViewAsType(source, R.id.book_author_tv, "field 'bookAuthorTV'", TextView.class);
    target.bookTypeTV = Utils.findRequiredViewAsType(source, R.id.book_type_tv, "field 'bookTypeTV'", TextView.class);
    target.bookDescTV = Utils.findRequiredViewAsType(source, R.id.book_desc_tv, "field 'bookDescTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.read_bt, "method 'read_bt_check'");
    viewReadBt = view;
    // Debouncing drops further clicks on any debounced button until the main thread has handled
    // the current one, so a quick double tap pushes only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.read_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chapter_bt, "method 'chapter_bt_check'");
    viewChapterBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chapter_bt_check(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_bt, "method 'report_bt_check'");
    viewReportBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report_bt_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NovelInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImageView = null;
    target.bookNameTV = null;
    target.bookAuthorTV = null;
    target.bookTypeTV = null;
    target.bookDescTV = null;

    // Listeners are removed so the buttons no longer hold the activity through them.
    viewReadBt.setOnClickListener(null);
    viewReadBt = null;
    viewChapterBt.setOnClickListener(null);
    viewChapterBt = null;
    viewReportBt.setOnClickListener(null);
    viewReportBt = null;
  }
}
