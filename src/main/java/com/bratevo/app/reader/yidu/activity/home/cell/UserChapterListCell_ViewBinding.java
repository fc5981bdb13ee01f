/*
 * Fills a UserChapterListCell's title and lock view fields with views found by id in the row, and
 * clears both fields on unbind.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class UserChapterListCell_ViewBinding implements Unbinder {
  private UserChapterListCell target;

  public UserChapterListCell_ViewBinding(UserChapterListCell target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or names a view of another class. A
    // layout missing either view therefore fails here at bind time rather than later in updateUI.
    target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
    target.lockImageView = Utils.findRequiredViewAsType(source, R.id.lock_image, "field 'lockImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserChapterListCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showTitleView = null;
    target.lockImageView = null;
  }
}
