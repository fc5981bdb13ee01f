/*
 * Introduction tab of the book info screen. It shows the current book's description and newest
 * chapter, and below them a three-column grid of recommended books fetched through
 * IndexAction.userLike. setCartoonList may run before or after the view exists. updateUI writes
 * the texts only when both the book and the view are present, and setup calls it again, so the
 * texts appear in either order. Tapping a recommendation passes that book to the host activity's
 * setCartoonList.
 */
package com.bratevo.app.reader.yidu.fragment.book;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.fragment.recommend.cell.BookCell;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class BookInfoIntroductionFragment extends BookInfoFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.recycler_view) XYRecyclerView recyclerView;
    @BindView(R.id.desc_tv) TextView descTV;
    @BindView(R.id.new_chapter_tv) TextView newChapterTV;

    /**
     * Recommendations shown in the grid, replaced as a whole on each non-empty response.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();
    private CartoonList cartoonList;

    @Override protected int setLayoutId() {
        return R.layout.fragment_book_info_introduction;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setup();
    }

    /**
     * The grid uses a span of 3, placing recommendations three per row with vertical scrolling.
     * The layout manager is set before the first reload.
     */
    private void setup() {
        this.recyclerView.init(this, this);
        this.recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.reloadData();

        this.updateUI();
    }

    public void setCartoonList(CartoonList cartoonList) {
        this.cartoonList = cartoonList;
        // Recommendations are requested again on each book change, although the request does not
        // take the book as input.
        this.loadData();
        this.updateUI();
    }

    private void loadData() {
        IndexAction.userLike(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> entityList, int arrayCount, String msg) {
                // A null or empty response keeps the current recommendations.
                if (entityList != null && entityList.size() > 0) {
                    BookInfoIntroductionFragment.this.cartoonLists.clear();
                    BookInfoIntroductionFragment.this.cartoonLists.addAll(entityList);
                    // Checks for null rather than isFinshCreateView. Before binding, the list is
                    // only stored, and the reload in setup shows it later.
                    if (BookInfoIntroductionFragment.this.recyclerView != null) {
                        BookInfoIntroductionFragment.this.recyclerView.reloadData();
                    }
                }
            }
        });
    }

    private void updateUI() {
        if (this.cartoonList != null && this.isFinshCreateView) {
            this.descTV.setText(this.cartoonList.getDesc());
            this.newChapterTV.setText(this.cartoonList.getNewChapter());
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return this.cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        BookCell bookCell = (BookCell)cell;
        bookCell.setCartoonList(this.cartoonLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // The item comes from the same list the grid binds from, so the row index matches.
        // getBookInfoActivity must already be set before a row is tapped.
        CartoonList list = this.cartoonLists.get(indexPath.row);
        this.getBookInfoActivity().setCartoonList(list);
    }
}
