/*
 * Shows one recommendation category as a titled three-column grid of book cells and opens a detail
 * screen when a book is tapped. The cell is both data source and delegate of its own nested grid,
 * so every row count and binding reads from the stored IndexCartoon. The owner should call
 * setIndexCartoon to fill the grid and setRecommendFragment before any tap can arrive, since
 * selection routes navigation through that fragment.
 */
package com.bratevo.app.reader.yidu.fragment.recommend.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.IndexCartoon;
import com.bratevo.app.reader.yidu.fragment.recommend.RecommendFragment;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.HashMap;

/*
 * RecommendFragment section
 */
public class RecommendItemCell extends XYRecyclerViewCell implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    /**
     * Source of the title and of every grid row; while it is null the grid reports zero rows.
     */
    private IndexCartoon indexCartoon;
    private RecommendFragment recommendFragment;

    @BindView(R.id.title_tv)
    TextView nameTextView;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Inflates without attaching to parent, leaving attachment to the recycler.
     */
    public static RecommendItemCell init(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_recommend_item, parent, false);
        return new RecommendItemCell(itemView);
    }

    public RecommendItemCell(View itemView) {
        super(itemView);
        // setup reads recyclerView, so that field must already be bound when the superclass
        // constructor returns.
        setup();
    }

    private void setup() {

        recyclerView.init(this, this);
        recyclerView.addItemDecoration(new XYRecyclerItemDecoration(5, 3));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The first load runs with indexCartoon still null, so the grid starts empty.
        recyclerView.reloadData();
    }

    public void setRecommendFragment(RecommendFragment recommendFragment) {
        this.recommendFragment = recommendFragment;
    }

    /**
     * Passing null clears the stored data without refreshing the title or the grid.
     */
    public void setIndexCartoon(IndexCartoon indexCartoon) {
        this.indexCartoon = indexCartoon;

        if (indexCartoon != null) {
            nameTextView.setText(this.indexCartoon.getCategory());
            recyclerView.reloadData();
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        if (indexCartoon != null) {
            // One grid item per CartoonList entry, e.g. a list of 6 fills two rows of three
            // columns.
            return indexCartoon.getList().size();
        }
        return 0;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        BookCell bookCell = (BookCell) cell;
        bookCell.setCartoonList(indexCartoon.getList().get(indexPath.row));
    }


    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

        // indexPath.row indexes the same list the row count came from, so it matches the tapped
        // book.
        CartoonList cartoonList = indexCartoon.getList().get(indexPath.row);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookInfo", cartoonList.hqf_jsonValue());
        // Type 0 opens BookInfoActivity and any other type opens NovelInfoActivity; both receive
        // the item's JSON form under the same key.
        if (cartoonList.getType() == 0) {
            recommendFragment.pushActivity(BookInfoActivity.class, params);
        } else {
            recommendFragment.pushActivity(NovelInfoActivity.class, params);
        }
    }
}
