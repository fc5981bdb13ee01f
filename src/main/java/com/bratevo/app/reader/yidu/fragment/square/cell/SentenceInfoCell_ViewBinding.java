/*
 * Finds the card's seven views inside the inflated item and assigns them to the cell's fields, and
 * attaches click listeners on the collection and like areas that call the cell's toggle methods.
 * The two clickable views are kept in fields so unbind can detach their listeners before all
 * references are cleared.
 */
package com.bratevo.app.reader.yidu.fragment.square.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;
import com.xllyll.library.view.image.XYImageView;

public class SentenceInfoCell_ViewBinding implements Unbinder {
  private SentenceInfoCell target;

  private View collectionLayoutView;
  private View likeLayoutView;

  public SentenceInfoCell_ViewBinding(SentenceInfoCell target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", XYImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'contentTextView'", TextView.class);
    target.authorTV = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTV'", TextView.class);
    target.collection_num_tv = Utils.findRequiredViewAsType(source, R.id.collection_num_tv, "field 'collection_num_tv'", TextView.class);
    target.like_num_tv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'like_num_tv'", TextView.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collection_image_view, "field 'collectionImageView'", ImageView.class);
    target.likeImageView = Utils.findRequiredViewAsType(source, R.id.like_image_view, "field 'likeImageView'", ImageView.class);
    // The lookup fails with a message naming the bound method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.collection_layout, "method 'collectionLayoutCheck'");
    collectionLayoutView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid second tap does not send a second request; that enabled flag is shared by
    // all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.collectionLayoutCheck(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_layout, "method 'likeLayoutCheck'");
    likeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.likeLayoutCheck(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SentenceInfoCell target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.contentTextView = null;
    target.authorTV = null;
    target.collection_num_tv = null;
    target.like_num_tv = null;
    target.collectionImageView = null;
    target.likeImageView = null;

    // Removing the listeners stops a later click from reaching a cell whose view fields are
    // already null.
    collectionLayoutView.setOnClickListener(null);
    collectionLayoutView = null;
    likeLayoutView.setOnClickListener(null);
    likeLayoutView = null;
  }
}
