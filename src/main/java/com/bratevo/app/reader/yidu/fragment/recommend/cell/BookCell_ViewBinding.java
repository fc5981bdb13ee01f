/*
 * Looks up a BookCell's cover image, title text and tag container by id and stores them in its
 * fields. unbind sets all three back to null and detaches the binding from the cell.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class BookCell_ViewBinding implements Unbinder {
  private BookCell target;

  public BookCell_ViewBinding(BookCell target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", XYImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
  }

  @Override
  public void unbind() {
    BookCell target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.centerTextView = null;
    target.tagContainerLayout = null;
  }
}
