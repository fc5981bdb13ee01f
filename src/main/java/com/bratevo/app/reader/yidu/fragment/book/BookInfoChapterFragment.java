/*
 * Chapter list tab of the book info screen. setCartoonList stores the book and requests its
 * chapters through IndexAction.bookChapter, and the list shows one cell per chapter in a single
 * section. Chapters may arrive before or after the view exists. updateUI reloads only once the
 * view is created, and setup reloads in onActivityCreated, so whichever happens last shows the
 * current list. Tapping a chapter opens BookReaderActivity through the host activity.
 */
package com.bratevo.app.reader.yidu.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookReaderActivity;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.UserChapterList;
import com.bratevo.app.reader.yidu.fragment.book.cell.BookInfoChapterCell;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookInfoChapterFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.recycler_view) XYRecyclerView recyclerView;

    private List<UserChapterList> chapterLists = new ArrayList<>();
    private CartoonList cartoonList;
    /**
     * The book must be non-null, because loadData reads its id immediately.
     */
    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        this.loadData();
    }

    @Override protected int setLayoutId() {
        return R.layout.fragment_book_info_chapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setup();
    }

    /**
     * Registers this fragment as both data source and delegate. The first reload shows any
     * chapters already loaded, or an empty list.
     */
    private void setup() {
        this.recyclerView.init(this, this);
        this.recyclerView.reloadData();
    }

    private void loadData() {
        IndexAction.bookChapter(this.cartoonList.getId(), new HttpResponseListHandler<UserChapterList>() {
            @Override
            public void onResponse(List<UserChapterList> entityList, int arrayCount, String msg) {
                // A null or empty response keeps the previous chapters instead of blanking the
                // list.
                if (entityList != null && entityList.size() > 0) {
                    BookInfoChapterFragment.this.chapterLists.clear();
                    BookInfoChapterFragment.this.chapterLists.addAll(entityList);
                    BookInfoChapterFragment.this.updateUI();
                }
            }
        });
    }

    private void updateUI() {
        if (this.isFinshCreateView) {
            this.recyclerView.reloadData();
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return chapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookInfoChapterCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // Every cell gets the same book, plus the chapter at its row index.
        BookInfoChapterCell chapterCell = (BookInfoChapterCell)cell;
        chapterCell.setCartoonList(this.cartoonList);
        chapterCell.setChapterList(this.chapterLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // workId comes from the chapter's own book id, not from cartoonList. The host activity
        // must already be set through setBookInfoActivity before a row is tapped.
        UserChapterList chapterList = this.chapterLists.get(indexPath.row);
        Map<String, Object> map = new HashMap<>();
        map.put("workId", chapterList.getBookId());
        map.put("chapterId", chapterList.getId());
        this.getBookInfoActivity().pushActivity(BookReaderActivity.class, map);
    }
}
