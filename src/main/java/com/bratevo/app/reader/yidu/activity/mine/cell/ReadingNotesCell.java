/*
 * A recycler row that shows a book record's cover, book name and chapter name. init inflates
 * cell_reading_notes with the container used only for layout parameters, not attached.
 * setBookHistoryList stores the type and record, then redraws. updateUI resizes the cover
 * according to type before loading the image into it.
 */
package com.bratevo.app.reader.yidu.activity.mine.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.BookHistoryList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.utils.ViewUtils;

public class ReadingNotesCell extends XYRecyclerViewCell {
  @BindView(R.id.show_image_view) ImageView showImageView;
  @BindView(R.id.show_title_view) TextView showTitleView;
  @BindView(R.id.chapter_tv) TextView chapterTV;

  /**
   * Chooses the cover width: 0 gives a wide cover, any other value a narrow one.
   */
  private int type = 0;
  private BookHistoryList bookHistoryList;

  public ReadingNotesCell(View itemView) {
    super(itemView);
  }

  public static ReadingNotesCell init(ViewGroup container) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.cell_reading_notes, container, false);
    return new ReadingNotesCell(view);
  }

  public void setBookHistoryList(int type, BookHistoryList bookHistoryList) {
    this.type = type;
    this.bookHistoryList = bookHistoryList;
    this.updateUI();
  }

  /**
   * Does nothing while the record is null, so the views keep whatever they showed before. Type 0
   * gives a 142 by 90 dp cover, any other type 60 by 90 dp, both converted to pixels. The cast
   * requires the image's parent to be a LinearLayout.
   */
  private void updateUI() {
    if (this.bookHistoryList != null) {
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) showImageView.getLayoutParams();
      if (type == 0) {
        params.width = ViewUtils.dp2px(getContext(), 142f);
      } else {
        params.width = ViewUtils.dp2px(getContext(), 60f);
      }
      params.height = ViewUtils.dp2px(getContext(), 90f);
      showImageView.setLayoutParams(params);
      ImageUtils.load(this.getContext(), this.bookHistoryList.getImage(), showImageView);
      showTitleView.setText(this.bookHistoryList.getBookName());
      chapterTV.setText(this.bookHistoryList.getChapterName());
    }
  }
}
