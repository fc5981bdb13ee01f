/*
 * Shows one comic chapter as a vertical list with one row per page, opened with int extras
 * "workId" and "chapterId". After BaseActivity binds the views, setup sets the title, makes this
 * activity the list's data source and delegate, and asks IndexAction.chapterDetail for the
 * chapter. The reply replaces the page list and reloads the list, and the data-source methods then
 * read that list. The list stays empty until the reply comes back.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.cell.BookReaderCell;
import com.bratevo.app.reader.yidu.dto.ChapterDetailModel;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * Comic reader: the pages of the chapter given by the "workId" and "chapterId" extras, one row each.
 */
public class BookReaderActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    /**
     * Filled by ButterKnife.bind in BaseActivity.onCreate, so it is usable only after
     * super.onCreate.
     */
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Starts empty, so the list shows 0 rows until the chapter arrives.
     */
    private List<JSONObject> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first because it inflates and binds recyclerView, which setup
        // uses.
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("阅读");
        // This activity answers both the data questions and the row events.
        recyclerView.init(this, this);
        // Missing extras default to 0, so a caller that forgets them requests work 0, chapter 0.
        loadData(getIntent().getIntExtra("workId", 0), getIntent().getIntExtra("chapterId", 0));
    }

    private void loadData(int workId, int chapterId) {
        HUDLoading();
        IndexAction.chapterDetail(workId, chapterId, new HttpResponseHandler<ChapterDetailModel>() {
            @Override
            public void onResponse(ChapterDetailModel detail, String message) {
                // The HUD is closed before the null check, so it goes away on failure as well as
                // on success.
                HUDDismiss();
                // On failure only a toast shows; the title stays "阅读" and the list stays empty.
                if (detail == null) {
                    Toast(message);
                    return;
                }
                setTitle(detail.getTitle());
                // A chapter without a page list keeps the earlier list, and only the title
                // changes.
                if (detail.getPages() != null) {
                    // The list reference is replaced, not copied, so later changes to the detail's
                    // list show up in the rows.
                    pages = detail.getPages();
                    recyclerView.reloadData();
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        // One section only, so indexPath.row alone picks the page.
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        return pages.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Every row uses BookReaderCell, so the cast in the bind method always holds.
        return BookReaderCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((BookReaderCell) cell).setData(pages.get(indexPath.row));
    }

    /**
     * Taps on pages do nothing.
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }

    @Override
    protected int setLayoutId() {
        // Inflated into BaseActivity's center, below the top bar.
        return R.layout.activity_book_reader;
    }
}
