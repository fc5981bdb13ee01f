/*
 * Lists the user's reading history in a single-section recycler view and opens a reader for the
 * tapped entry. setup chooses the data source from HQFCore's content type, registers this activity
 * as the view's data source and delegate, and loads the first page. Pull-to-refresh resets the
 * page number and loads again. Each response replaces the list when the page number is 0 and
 * appends to it otherwise, then reloads the view. The view reads bookHistoryLists for its row
 * count and cell data.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookReaderActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.yidu.activity.mine.cell.ReadingNotesCell;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.BookHistoryList;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.yidu.http.NovelAction;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadingNotesActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * 1 selects NovelAction's history and 0 selects UserAction's; the same value is passed to
     * every cell.
     */
    private int type = 0;
    /**
     * The page index sent with each request, with the page size fixed at 20; only the refresh
     * listener changes it here.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    /**
     * Backing list for the recycler view; rows index into it directly, so its order is the display
     * order.
     */
    private List<BookHistoryList> bookHistoryLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("阅读记录");

        type = 0;
        HQFCore.sharedCore().getUserResponse();
        if (HQFCore.sharedCore().getContentType() == 1) {
            type = 1;
        }

        // The view gets its data source before reloadData, which shows an empty list until the
        // first response arrives.
        recyclerView.init(this, this);
        recyclerView.reloadData();
        loadData();
        getCenter().setEnableRefresh(true);
        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                // Refresh restarts at page 0, the same value the response handlers treat as
                // "replace the list".
                pageNumber = 0;
                loadData();
            }
        });
    }

    private void loadData() {
        if (type == 1) {
            NovelAction.bookHistory(pageNumber, 20, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> result, String message) {
                    // The refresh state is dismissed even when result is null, so a failed load
                    // keeps the old rows.
                    getCenter().dismiss();

                    if (result != null) {
                        // Page 0 clears the list first so a refresh replaces entries instead of
                        // duplicating them: 20 old rows plus 20 fresh ones leave 20 rows, not 40.
                        if (pageNumber == 0) {
                            bookHistoryLists.clear();
                        }
                        bookHistoryLists.addAll(result);
                        recyclerView.reloadData();
                    }
                }
            });

        } else {
            UserAction.bookHistory(pageNumber, 20, new HttpResponsePageInfoHandler<BookHistoryList>() {
                @Override
                public void onResponse(PageInfo pageInfo, List<BookHistoryList> result, String message) {
                    getCenter().dismiss();

                    if (result != null) {
                        if (pageNumber == 0) {
                            bookHistoryLists.clear();
                        }
                        bookHistoryLists.addAll(result);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int i) {
        // Every response calls reloadData after changing this list, so the count stays in step
        // with it.
        return bookHistoryLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // All rows use the same cell type; the content is filled in later by the bind callback.
        return ReadingNotesCell.init(parent);
    }

    /**
     * Passes the screen's type along with the entry, so the cell can render either kind of
     * history.
     */
    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        ((ReadingNotesCell) viewHolder).setBookHistoryList(type, bookHistoryLists.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell viewHolder, XYIndexPath indexPath) {
        BookHistoryList historyList = bookHistoryLists.get(indexPath.row);

        HashMap<String, Object> params = new HashMap<>();
        params.put("workId", historyList.getBookId());
        params.put("chapterId", historyList.getChapterId());

        // The entry's own type, not the screen's, picks the reader: 0 opens BookReaderActivity and
        // anything else opens NovelReaderActivity, and both get the book and chapter ids.
        if (historyList.getType() == 0) {
            pushActivity(BookReaderActivity.class, params);
        } else {
            pushActivity(NovelReaderActivity.class, params);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reading_notes;
    }
}
