/*
 * Fills the four view fields of a SentenceTopCell from its row view and empties them again on
 * unbind.
 */
package com.bratevo.app.reader.yidu.fragment.mine.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceTopCell_ViewBinding implements Unbinder {
  private SentenceTopCell target;

  public SentenceTopCell_ViewBinding(SentenceTopCell target, View source) {
    this.target = target;

    // Throws if the id is absent or its view is not of the given class; the quoted text names the
    // field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
    target.icon_image_view = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'icon_image_view'", ImageView.class);
    target.author_tv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'author_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SentenceTopCell target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the cell's hold on the row's views.
    target.imageView = null;
    target.contentTextView = null;
    target.icon_image_view = null;
    target.author_tv = null;
  }
}
