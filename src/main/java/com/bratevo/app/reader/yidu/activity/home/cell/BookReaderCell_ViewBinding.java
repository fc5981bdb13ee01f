/*
 * Binds the single image view of a BookReaderCell by id from the row view, and clears it again on
 * unbind.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class BookReaderCell_ViewBinding implements Unbinder {
  private BookReaderCell target;

  public BookReaderCell_ViewBinding(BookReaderCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookReaderCell target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
  }
}
