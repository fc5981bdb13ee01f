/*
 * Base for the book info tabs. It carries a reference to the hosting BookInfoActivity, which stays
 * null until setBookInfoActivity is called, and a layout id of 0 that each tab overrides.
 */
package com.bratevo.app.reader.yidu.fragment.book;

import com.bratevo.app.common.fragment.BaseFragment;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;

public class BookInfoFragment extends BaseFragment {
    @Override protected int setLayoutId() {
        return 0;
    }

    private BookInfoActivity bookInfoActivity;
    public BookInfoActivity getBookInfoActivity() {
        return bookInfoActivity;
    }
    public void setBookInfoActivity(BookInfoActivity bookInfoActivity) {
        this.bookInfoActivity = bookInfoActivity;
    }
}
