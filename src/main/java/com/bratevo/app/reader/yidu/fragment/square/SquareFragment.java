/*
 * Shows the square feed as a single-section list of sentence cards, fetched ten per page with
 * pull-to-refresh and load-more. pageNum and sentenceInfoModels are shared between the refresh
 * listeners and the response handler: the listeners move the page, loadData requests it, and the
 * handler then resets, appends to or rolls back the page. Tapping a card opens
 * SentenceInfoActivity with that card's data as JSON.
 */
package com.bratevo.app.reader.yidu.fragment.square;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.sentence.SentenceInfoModel;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.fragment.square.cell.SentenceInfoCell;
import com.bratevo.app.reader.yidu.http.SentenceAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYLoadMoreListener;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 广场
 */
public class SquareFragment extends HQFTabbarFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Page to request next; refresh resets it to HQFCore.pageBegin and load-more advances it
     * before the request goes out.
     */
    private int pageNum = HQFCore.pageBegin;
    private List<SentenceInfoModel> sentenceInfoModels = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup() {

        recyclerView.init(this, this);
        // Reloading before the first response shows an empty list until data arrives.
        recyclerView.reloadData();
        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                pageNum = HQFCore.pageBegin;
                loadData();
            }
        });

        refreshLayout.setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
            @Override
            public void onLoadMore(XYRefreshLayout refreshLayout) {
                // Incremented before the request so loadData sends the new page; the response
                // handler undoes this when that page comes back empty.
                pageNum += 1;
                loadData();
            }
        });
    }

    private void loadData() {
        SentenceAction.square(pageNum, 10, new HttpResponseListHandler<SentenceInfoModel>() {
            @Override
            public void onResponse(List<SentenceInfoModel> list, int arrayCount, String message) {
                // The refresh or load-more indicator is dismissed on every response, empty or not.
                refreshLayout.dismiss();
                if (list != null && list.size() > 0) {
                    // A non-empty first page replaces the list, while an empty first page keeps
                    // the old items on screen.
                    if (pageNum == HQFCore.pageBegin) {
                        sentenceInfoModels.clear();
                    }
                    sentenceInfoModels.addAll(list);
                    recyclerView.reloadData();
                } else {
                    // Rolls back an empty load-more so the next attempt asks for the same page,
                    // e.g. pageBegin+2 becomes pageBegin+3 on load-more and returns to pageBegin+2
                    // if nothing came back; a refresh never goes below pageBegin.
                    if (pageNum > HQFCore.pageBegin) {
                        pageNum -= 1;
                    }
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_square;
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return sentenceInfoModels.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return SentenceInfoCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        SentenceInfoCell sentenceCell = (SentenceInfoCell) cell;
        sentenceCell.setSentenceInfoModel(sentenceInfoModels.get(indexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        HashMap<String, Object> params = new HashMap<>();
        // The tapped row's model is passed in serialized form from DataVOUtils.jsonValue.
        params.put("SentenceInfoModel", DataVOUtils.jsonValue(sentenceInfoModels.get(indexPath.row)));
        pushActivity(SentenceInfoActivity.class, params);
    }
}
