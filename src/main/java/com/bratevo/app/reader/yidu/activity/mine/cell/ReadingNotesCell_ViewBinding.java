/*
 * Binds the three views of a reading-notes row into ReadingNotesCell fields and nulls them on
 * unbind. Only the two-argument constructor exists, so the caller must pass the row's own view as
 * source.
 */
package com.bratevo.app.reader.yidu.activity.mine.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class ReadingNotesCell_ViewBinding implements Unbinder {
  private ReadingNotesCell target;

  public ReadingNotesCell_ViewBinding(ReadingNotesCell target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the cell layout
    // must contain all three.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.chapterTV = Utils.findRequiredViewAsType(source, R.id.chapter_tv, "field 'chapterTV'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadingNotesCell target = this.target;
    // Copies target to a local first, so its fields can still be cleared after this.target is
    // nulled. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTitleView = null;
    target.chapterTV = null;
  }
}
