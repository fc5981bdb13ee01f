/*
 * Shows one chapter row with its title and a lock icon. setChapterList stores the chapter, and
 * updateUI writes the title and shows the lock unless the chapter is marked read.
 */
package com.bratevo.app.reader.yidu.activity.home.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.UserChapterList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;

public class UserChapterListCell extends XYRecyclerViewCell {

    @BindView(R.id.show_title_view)
    TextView showTitleView;

    @BindView(R.id.lock_image)
    ImageView lockImageView;

    private UserChapterList chapterList;

    public static UserChapterListCell init(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_user_chapter_list, parent, false);
        return new UserChapterListCell(view);
    }

    public UserChapterListCell(View itemView) {
        super(itemView);
    }

    public void setChapterList(UserChapterList list) {
        this.chapterList = list;
        updateUI();
    }

    private void updateUI() {
        if (chapterList != null) {
            showTitleView.setText(chapterList.getTitle());
            // Only an isRead value of exactly 1 hides the lock; 0 or any other value shows it.
            // INVISIBLE keeps the icon's space, so the row's layout does not shift between read
            // and unread chapters.
            if (chapterList.getIsRead() == 1) {
                lockImageView.setVisibility(View.INVISIBLE);
            } else {
                lockImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
