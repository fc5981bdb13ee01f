/*
 * Shows a paged list of one book's chapters, 20 per request from NovelAction.bookChapter, with
 * pull-to-refresh, load-more and a right toolbar item that switches the request type between 0 and
 * 1. The activity is both data source and delegate of its recycler view. Refresh, load-more and
 * the toolbar item all adjust the shared pageNumber and then call loadChapterList, whose callback
 * replaces the rows on the first page and appends them on later pages. Tapping a row opens
 * NovelReaderActivity with the book id as "workId" and that row's chapter id.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.cell.UserChapterListCell;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.UserChapterList;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.yidu.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.bar.XYToolBarItem;
import com.xllyll.library.view.bar.XYToolBarItemOnClickListener;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookChapterListActivity extends BaseActivity implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Read from the "bookId" intent extra, falling back to 0 when the extra is missing.
     */
    private Integer bookId;
    /**
     * Type value sent with every request; the toolbar item sets it to 0 or 1 and restarts from the
     * first page.
     */
    private Integer type = 0;
    /**
     * Page sent with the next request: reset to HQFCore.pageBegin by refresh and by the toolbar
     * item, raised by load-more, and lowered again when a later page comes back empty.
     */
    private Integer pageNumber = HQFCore.pageBegin;
    private XYToolBarItem rightBarItem;

    /**
     * Rows shown by the recycler view; cleared only when a first-page response brings data, so an
     * empty refresh keeps the old rows.
     */
    private List<UserChapterList> userChapterLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setup();
    }

    private void setup() {
        // Registers this activity as delegate and data source; it must run before loadChapterList
        // because the response calls recyclerView.reloadData.
        recyclerView.init(this, this);
        bookId = getIntent().getIntExtra("bookId", 0);
        loadChapterList();

        setTitle("章节列表");

        rightBarItem = new XYToolBarItem(getResources().getDrawable(R.mipmap.icon_order), getResources().getDrawable(R.mipmap.icon_order_dao));

        getCenter().setEnableRefresh(true);
        getCenter().setEnableLoadMore(true);

        List<XYToolBarItem> rightItems = new ArrayList<>();
        rightItems.add(rightBarItem);
        getTopBar().setRightButtonItems(rightItems);

        getTopBar().setRightItemOnClickListener(new XYToolBarItemOnClickListener() {
            @Override
            public void onClick(View view, XYToolBarItem item, int index) {
                // The choice uses the selection state from before this click, and the flip happens
                // only after the request is sent, so a selected item requests type 0 and then
                // shows as unselected.
                if (rightBarItem.isSelect()){
                    type = 0;
                }else {
                    type = 1;
                }
                // Going back to the first page makes the callback clear the list instead of
                // appending the newly ordered rows to the old ones.
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
                rightBarItem.setSelect(!rightBarItem.isSelect());
            }
        });

        getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNumber = HQFCore.pageBegin;
                loadChapterList();
            }
        });

        getCenter().setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                // Raised before the request; if that page returns nothing the callback lowers it
                // again, e.g. pageBegin+2 empty goes back to pageBegin+1.
                pageNumber++;
                loadChapterList();
            }
        });
    }

    private void loadChapterList(){
        NovelAction.bookChapter(bookId, type, pageNumber, 20, new HttpResponsePageInfoHandler<UserChapterList>() {
            @Override
            public void onResponse(PageInfo pageInfo, List<UserChapterList> userChapterLists, String response) {
                // ButterKnife's unbind sets recyclerView to null, so this skips responses that
                // arrive after the views were released.
                if (recyclerView != null){
                    getCenter().dismiss();
                    // A null or empty page leaves the list unchanged and undoes the load-more
                    // increment; the first page is never decremented below pageBegin.
                    if (userChapterLists != null && userChapterLists.size() > 0){
                        if (pageNumber == HQFCore.pageBegin){
                            BookChapterListActivity.this.userChapterLists.clear();
                        }
                        BookChapterListActivity.this.userChapterLists.addAll(userChapterLists);
                        recyclerView.reloadData();
                    }else {
                        if (pageNumber > HQFCore.pageBegin){
                            pageNumber--;
                        }
                    }
                }
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int i) {
        return userChapterLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        // Only creates the cell; its content is filled in xy_cellForRowAtIndexPathBindViewHolder.
        return UserChapterListCell.init(viewGroup);
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("workId", bookId);
        // There is one section, so the row index maps directly into userChapterLists.
        map.put("chapterId", userChapterLists.get(xyIndexPath.row).getId());
        pushActivity(NovelReaderActivity.class, map);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        UserChapterListCell cell = (UserChapterListCell) xyRecyclerViewCell;
        cell.setChapterList(userChapterLists.get(xyIndexPath.row));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_chapter_list;
    }
}
