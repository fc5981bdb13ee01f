/*
 * Connects a shelf cell's cover, tag container and title fields to views found by id in its
 * layout, and nulls them on unbind.
 */
package com.bratevo.app.reader.yidu.fragment.bookshelf.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.reader.yidu.R;

public class BookShelfCell_ViewBinding implements Unbinder {
  private BookShelfCell target;

  public BookShelfCell_ViewBinding(BookShelfCell target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, naming the field in
    // the message.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", ImageView.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BookShelfCell target = this.target;
    // Clearing the target before the fields makes a repeat unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.tagContainerLayout = null;
    target.centerTextView = null;
  }
}
