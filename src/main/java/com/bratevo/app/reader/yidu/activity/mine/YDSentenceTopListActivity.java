/*
 * Shows a paged list of sentence records in a one-section recycler view, either favorites or likes
 * depending on the "type" intent extra. onCreate reads type, then setup sets the title, makes this
 * activity the list's delegate and data source, and loads the first page. setup also registers
 * refresh and load-more listeners. Refresh resets pageNum to 1 and load-more increments it before
 * each fetch. The loadData callback replaces or extends sentenceTopModels and reloads the list.
 * Tapping a row opens SentenceInfoActivity with that row's model.
 */
package com.bratevo.app.reader.yidu.activity.mine;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.sentence.SentenceTopModel;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.SentenceInfoActivity;
import com.bratevo.app.reader.yidu.fragment.mine.cell.SentenceTopCell;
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

public class YDSentenceTopListActivity extends BaseActivity implements XYRecyclerViewDelegate,
XYRecyclerViewDataSource {
  @BindView(R.id.recycler_view) XYRecyclerView recyclerView;

  // 0: favorites, otherwise: likes
  private int type = 0;
  /**
   * Backing rows for the list. Later pages append to it, and it is cleared only when a page-1
   * response arrives.
   */
  private List<SentenceTopModel> sentenceTopModels = new ArrayList<>();
  /**
   * 1-based page sent to the server. Refresh sets it to 1, load-more adds 1, and a failed
   * load-more steps it back.
   */
  private int pageNum = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing extra defaults to 0, which selects the favorites title.
    type = this.getIntent().getIntExtra("type", 0);
    this.setup();
  }

  @Override
  protected int setLayoutId() {
    return R.layout.activity_yd_sentence_top_list;
  }

  private void setup() {
    if (type == 0) {
      this.setTitle("我的收藏");
    } else {
      this.setTitle("我的点赞");
    }

    // Registers the data source before the first request, so a response that triggers reloadData
    // finds one in place.
    this.recyclerView.init(this, this);
    this.loadData();

    getCenter().setEnableRefresh(true);
    getCenter().setEnableLoadMore(true);
    getCenter().setOnXYRefreshListener(new OnXYRefreshListener() {
      @Override
      public void onRefresh(XYRefreshLayout refreshLayout) {
        pageNum = 1;
        loadData();
      }
    });

    getCenter().setOnXYLoadMoreListener(new OnXYLoadMoreListener() {
      @Override
      public void onLoadMore(XYRefreshLayout refreshLayout) {
        pageNum++;
        loadData();
      }
    });
  }

  private void loadData() {
    // Asks for page pageNum, 10 items per page, of the selected list type.
    SentenceAction.topList(pageNum, 10, type, new HttpResponseListHandler<SentenceTopModel>() {
      @Override
      public void onResponse(List<SentenceTopModel> results, int arrayCount, String errMsg) {
        // Runs on every response, successful or not, before results are checked.
        getCenter().dismiss();
        // A null result is treated as failure and leaves the rows unchanged. If page 3 fails,
        // pageNum drops back to 2, so the next load-more asks for page 3 again.
        if (results != null) {
          // Page 1 replaces the list, so a refresh returning an empty non-null list clears the
          // screen.
          if (pageNum == 1) sentenceTopModels.clear();
          sentenceTopModels.addAll(results);
          // recyclerView is null once the view binding has been unbound, so a late response
          // updates only the data.
          if (recyclerView != null) recyclerView.reloadData();
        } else {
          if (pageNum > 1) pageNum--;
        }
      }
    });
  }

  @Override
  public int xy_numberOfSections(XYRecyclerView recyclerView) {
    return 1;
  }

  @Override
  public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
    return sentenceTopModels.size();
  }

  @Override
  public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
    // Passes the list type to each new cell.
    return SentenceTopCell.init(parent, type);
  }

  @Override
  public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
    ((SentenceTopCell) cell).setTopModel(sentenceTopModels.get(indexPath.row));
  }

  @Override
  public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
    // indexPath.row indexes sentenceTopModels directly because there is only one section. The
    // model travels under the key "SentenceTopModel".
    HashMap map = new HashMap<>();
    map.put("SentenceTopModel", this.sentenceTopModels.get(indexPath.row));
    this.pushActivity(SentenceInfoActivity.class, map);
  }
}
