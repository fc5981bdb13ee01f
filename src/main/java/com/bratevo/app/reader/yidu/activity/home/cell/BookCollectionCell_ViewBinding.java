/*
 * Fills a BookCollectionCell's four view fields with views looked up by id in the row view, and
 * unbind sets those fields back to null.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class BookCollectionCell_ViewBinding implements Unbinder {
  private BookCollectionCell target;

  public BookCollectionCell_ViewBinding(BookCollectionCell target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or names a view of another
    // class; the quoted field name goes into that error message.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTextView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTextView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    BookCollectionCell target = this.target;
    // target is cleared before the fields are, so a second unbind reaches this check and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTextView = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
