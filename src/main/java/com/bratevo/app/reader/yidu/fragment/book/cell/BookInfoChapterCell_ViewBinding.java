/*
 * Links a chapter row's five view fields to views in its inflated layout and clears them again.
 * The constructor looks each one up by id, and unbind nulls them a single time.
 */
package com.bratevo.app.reader.yidu.fragment.book.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class BookInfoChapterCell_ViewBinding implements Unbinder {
  private BookInfoChapterCell target;

  public BookInfoChapterCell_ViewBinding(BookInfoChapterCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source layout or the view is not of the
    // given class. The quoted field name goes into that error.
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.showTimeView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'showTimeView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text_view, "field 'numberTextView'", TextView.class);
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookInfoChapterCell target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitleView = null;
    target.showTimeView = null;
    target.numberTextView = null;
    target.showImageView = null;
    target.lockLayout = null;
  }
}
