/*
 * Binds the seven view fields of a SentenceInfoCardFragment and routes taps on the collection,
 * like and center areas to its click methods. The three tapped views are kept so unbind can take
 * their listeners off; unbind empties the fields and the listeners in one pass and may run only
 * once.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCardFragment_ViewBinding implements Unbinder {
  private SentenceInfoCardFragment target;

  private View collectionLayoutView;

  private View likeLayoutView;

  private View centerLayoutView;

  /**
   * target is final because the three click listeners capture it and call its package-private
   * methods.
   */
  public SentenceInfoCardFragment_ViewBinding(final SentenceInfoCardFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view has another class, naming the field in
    // the message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
    target.collection_num_tv = Utils.findRequiredViewAsType(source, R.id.collection_num_tv, "field 'collection_num_tv'", TextView.class);
    target.like_num_tv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'like_num_tv'", TextView.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collection_image_view, "field 'collectionImageView'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image_view, "field 'likeImageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collectionLayoutCheck'");
    collectionLayoutView = view;
    // The debouncing listener ignores a second click until the main thread runs again, so a quick
    // double tap calls collectionLayoutCheck only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectionLayoutCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'likeLayoutCheck'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeLayoutCheck(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_layout, "method 'center_layout_check'");
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.center_layout_check(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SentenceInfoCardFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;
    target.collection_num_tv = null;
    target.like_num_tv = null;
    target.collectionImageView = null;
    target.likeImageView = null;

    // Without this the tapped views would keep calling into the fragment after unbind.
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
  }
}
