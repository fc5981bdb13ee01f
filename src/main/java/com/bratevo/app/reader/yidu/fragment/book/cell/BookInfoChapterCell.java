/*
 * Shows one chapter row: the book's cover image, the chapter title, its view count and a lock
 * overlay. setCartoonList only stores the book, while setChapterList stores the chapter and
 * redraws. The book must therefore be set first for its image to appear in that redraw.
 */
package com.bratevo.app.reader.yidu.fragment.book.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.UserChapterList;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.utils.ImageUtils;

public class BookInfoChapterCell extends XYRecyclerViewCell {

    /**
     * Inflates the row layout without attaching it to the parent, leaving attachment to the list.
     */
    public static BookInfoChapterCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_chapter,parent,false);
        return new BookInfoChapterCell(view);
    }

    @BindView(R.id.show_title_view)
    TextView showTitleView;
    @BindView(R.id.time_text_view)
    TextView showTimeView;
    @BindView(R.id.number_text_view)
    TextView numberTextView;
    @BindView(R.id.show_image_view)
    ImageView showImageView;
    @BindView(R.id.lock_layout)
    RelativeLayout lockLayout;

    private CartoonList cartoonList;
    private UserChapterList chapterList;


    public BookInfoChapterCell(View itemView) {
        super(itemView);
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
    }

    public void setChapterList(UserChapterList chapterList) {
        this.chapterList = chapterList;
        updateUI();
    }

    /**
     * A null book skips the image and a null chapter skips the text, so a reused row keeps what it
     * last showed.
     */
    private void updateUI() {
        if (cartoonList!=null){
            ImageUtils.load(getContext(), cartoonList.getImage(), showImageView);
        }
        if (chapterList!=null){
            showTitleView.setText(chapterList.getTitle());
            numberTextView.setText(""+chapterList.getView());

            // Hidden before the check so that a reused row that was locked clears when the next
            // chapter has status 0. Any non-zero status shows the lock.
            lockLayout.setVisibility(View.INVISIBLE);
            if (chapterList.getStatus()!=0){
                lockLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
