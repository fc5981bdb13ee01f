/*
 * Finds NovelReaderActivity's chapter text view by id and stores it in the activity's field, and
 * unbind clears that field and can run only once. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

public class NovelReaderActivity_ViewBinding implements Unbinder {
  private NovelReaderActivity target;

  public NovelReaderActivity_ViewBinding(NovelReaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NovelReaderActivity_ViewBinding(NovelReaderActivity target, View source) {
    this.target = target;

    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.content_text_view, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NovelReaderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTextView = null;
  }
}
