/*
 * Finds the five views of a NovelCell by id, the image first and then the four text views, and
 * assigns them to its fields. unbind sets all five to null, so the cell holds no views afterwards.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class NovelCell_ViewBinding implements Unbinder {
  private NovelCell target;

  public NovelCell_ViewBinding(NovelCell target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws here, with the field name in the message, so a
    // layout without one of these ids cannot be bound.
    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", XYImageView.class);
    target.novelNameTV = Utils.findRequiredViewAsType(source, R.id.novel_name_tv, "field 'novelNameTV'", TextView.class);
    target.novelAuthorTV = Utils.findRequiredViewAsType(source, R.id.novel_author_tv, "field 'novelAuthorTV'", TextView.class);
    target.novelTypeTV = Utils.findRequiredViewAsType(source, R.id.novel_type_tv, "field 'novelTypeTV'", TextView.class);
    target.novelIntroduceTV = Utils.findRequiredViewAsType(source, R.id.novel_introduce_tv, "field 'novelIntroduceTV'", TextView.class);
  }

  @Override
  public void unbind() {
    NovelCell target = this.target;
    // target is cleared before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.novelNameTV = null;
    target.novelAuthorTV = null;
    target.novelTypeTV = null;
    target.novelIntroduceTV = null;
  }
}
