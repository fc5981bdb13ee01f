package com.bratevo.app.reader.yidu.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratevo.app.reader.yidu.R;

/**
 * Binds the user and count texts, and routes the taps on the user area and the rows to row_check.
 */
public class YDMineFragment_ViewBinding implements Unbinder {
  private static final int[] CLICK_IDS = {R.id.mine_user_layout, R.id.mine_collection_tv, R.id.mine_like_tv,
      R.id.mine_notes_tv, R.id.mine_book_tv, R.id.mine_feedback_tv, R.id.mine_recharge_tv, R.id.mine_setting_tv};

  private YDMineFragment target;

  private View[] clickViews = new View[CLICK_IDS.length];

  public YDMineFragment_ViewBinding(final YDMineFragment target, View source) {
    this.target = target;

    target.nameTV = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'nameTV'", TextView.class);
    target.scoreTV = Utils.findRequiredViewAsType(source, R.id.mine_score_tv, "field 'scoreTV'", TextView.class);
    target.collectionCountTV = Utils.findRequiredViewAsType(source, R.id.mine_collection_count_tv, "field 'collectionCountTV'", TextView.class);
    target.likeCountTV = Utils.findRequiredViewAsType(source, R.id.mine_like_count_tv, "field 'likeCountTV'", TextView.class);
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'row_check'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.row_check(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    YDMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTV = null;
    target.scoreTV = null;
    target.collectionCountTV = null;
    target.likeCountTV = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
