/*
 * Looks up a CategoryCell's name text view by id when constructed and sets it to null on unbind.
 * After that, updateUI has no view to write to.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class CategoryCell_ViewBinding implements Unbinder {
  private CategoryCell target;

  public CategoryCell_ViewBinding(CategoryCell target, View source) {
    this.target = target;

    // This throws if text_view is missing from the row or is not a TextView.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
