/*
 * Connects YDMineFragment to its layout. The constructor looks up four text views into the
 * fragment's fields and eight clickable views; it keeps each clickable view in its own field and
 * gives it a listener that forwards to the matching handler. unbind undoes both steps and runs
 * only once: the first call drops the target, and a second call throws. Every lookup is required,
 * so a layout that lacks any of these ids fails the constructor with a message naming the field or
 * method.
 */
package com.bratevo.app.reader.yidu.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

/**
 * Binds the user and count texts, wires the user area and the rows to their click handlers and
 * detaches them again in unbind.
 */
public class YDMineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as cleared.
   */
  private YDMineFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener; otherwise those listeners,
   * which hold the fragment, would outlive it.
   */
  private View viewMineUserLayout;

  private View viewMineCollectionTv;

  private View viewMineLikeTv;

  private View viewMineNotesTv;

  private View viewMineBookTv;

  private View viewMineFeedbackTv;

  private View viewMineRechargeTv;

  private View viewMineSettingTv;

  /**
   * target is final because each anonymous listener captures it and calls straight into the
   * fragment.
   */
  public YDMineFragment_ViewBinding(final YDMineFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup before the view is stored in its own field.
    View view;
    // The quoted name appears in the error if the view is missing or has another type.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'nameTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.mine_score_tv, "field 'scoreTV'", TextView.class);
    target.collectionCountTV = Utils.findRequiredViewAsType(source, R.id.mine_collection_count_tv, "field 'collectionCountTV'", TextView.class);
    target.likeCountTV = Utils.findRequiredViewAsType(source, R.id.mine_like_count_tv, "field 'likeCountTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_layout, "method 'mine_user_layout_check'");
    viewMineUserLayout = view;
    // DebouncingOnClickListener ignores clicks on any of these views until its re-enable runs on
    // the main looper, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler does its own login check; the binding only forwards the click.
        target.mine_user_layout_check(clicked);
      }
    });
    // Each remaining row follows the same pattern: look it up, keep it, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.mine_collection_tv, "method 'mine_collection_tv_check'");
    viewMineCollectionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_collection_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_like_tv, "method 'mine_like_tv_check'");
    viewMineLikeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_like_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_notes_tv, "method 'mine_notes_tv_check'");
    viewMineNotesTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_notes_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_book_tv, "method 'mine_book_tv_check'");
    viewMineBookTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_book_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_tv, "method 'mine_feedback_tv_check'");
    viewMineFeedbackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_feedback_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_recharge_tv, "method 'mine_recharge_tv_check'");
    viewMineRechargeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_recharge_tv_check(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_tv, "method 'mine_setting_tv_check'");
    viewMineSettingTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.mine_setting_tv_check(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YDMineFragment target = this.target;
    // A second unbind throws rather than running against fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Dropping these references lets the fragment's views be freed once it is torn down.
    target.nameTV = null;
    target.scoreTV = null;
    target.collectionCountTV = null;
    target.likeCountTV = null;

    // The listener is removed before the field is nulled, because this field is the only handle on
    // that view here.
    viewMineUserLayout.setOnClickListener(null);
    viewMineUserLayout = null;
    viewMineCollectionTv.setOnClickListener(null);
    viewMineCollectionTv = null;
    viewMineLikeTv.setOnClickListener(null);
    viewMineLikeTv = null;
    viewMineNotesTv.setOnClickListener(null);
    viewMineNotesTv = null;
    viewMineBookTv.setOnClickListener(null);
    viewMineBookTv = null;
    viewMineFeedbackTv.setOnClickListener(null);
    viewMineFeedbackTv = null;
    viewMineRechargeTv.setOnClickListener(null);
    viewMineRechargeTv = null;
    viewMineSettingTv.setOnClickListener(null);
    viewMineSettingTv = null;
  }
}
