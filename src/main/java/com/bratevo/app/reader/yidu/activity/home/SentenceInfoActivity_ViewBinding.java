/*
 * Finds SentenceInfoActivity's cover image, sentence text and author views by id and stores them
 * in its fields, throwing if one is missing or has another type. unbind clears the three fields
 * and throws on a second call. The one-argument constructor searches the window's decor view, so
 * it must run after the content view is set.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoActivity_ViewBinding implements Unbinder {
  private SentenceInfoActivity target;

  public SentenceInfoActivity_ViewBinding(SentenceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SentenceInfoActivity_ViewBinding(SentenceInfoActivity target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
  }

  @Override
  public void unbind() {
    SentenceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;
  }
}
