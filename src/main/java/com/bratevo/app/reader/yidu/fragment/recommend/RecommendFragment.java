/*
 * Home tab showing a banner header and one row per index entry, for either the comic or the novel
 * content type. setup first shows the lists cached for the current type, then loadData asks the
 * server for fresh banners and entries; pull-to-refresh and reload call loadData again. A reply is
 * applied only if type still matches when it arrives, and is then copied into the shared lists in
 * place, redrawn and cached under that type. The data-source methods read those same lists to
 * count and fill rows.
 */
package com.bratevo.app.reader.yidu.fragment.recommend;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.ClassifyActivity;
import com.bratevo.app.reader.yidu.activity.home.SearchActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.dto.BannerDto;
import com.bratevo.app.reader.yidu.dto.IndexCartoon;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.cell.RecommendHeaderCell;
import com.bratevo.app.reader.yidu.fragment.recommend.cell.RecommendItemCell;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.bratevo.app.reader.yidu.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class RecommendFragment extends HQFTabbarFragment implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {
    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    private List<BannerDto> bannerList = new ArrayList<>();
    private List<IndexCartoon> indexCartoons = new ArrayList<>();
    /**
     * Read again in setup and reload, so the value taken at construction is only a starting one.
     */
    private UserResponse userResponse = HQFCore.sharedCore().getUserResponse();
    /**
     * Set from the core's content type: 1 gives 1, any other value gives 0.
     */
    private int type = 0;///<  0 漫画,1 小说
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    private void setup(){
        this.userResponse = HQFCore.sharedCore().getUserResponse();
        this.type = 0;
        if(HQFCore.sharedCore().getContentType() == 1){
            this.type = 1;
        }
        // The cached lists show at once, before any network reply; a missing cache becomes an
        // empty list so the row counts never meet null.
        bannerList = HQFDataCore.sharedCore().getBanners(type);
        indexCartoons = HQFDataCore.sharedCore().getIndexCartoons(type);
        if(bannerList == null){
            bannerList = new ArrayList<>();
        }
        if(indexCartoons == null){
            indexCartoons = new ArrayList<>();
        }
        // Only pull-to-refresh is used; there is no paging.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.init(this,this);
        recyclerView.reloadData();
        // The first fetch starts before the refresh listener is set; the listener covers later
        // pulls only.
        loadData();
        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    @Override
    public void reload() {
        super.reload();
        // The type is read again, but the lists keep the old type's rows until the new replies
        // replace them.
        this.userResponse = HQFCore.sharedCore().getUserResponse();
        this.type = 0;
        if(HQFCore.sharedCore().getContentType() == 1){
            this.type = 1;
        }
        loadData();
    }

    //加载数据
    private void loadData(){
        // Both requests start together and their replies can come back in either order; the banner
        // reply never ends the refresh indicator.
        if(type == 1){

            NovelAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> dataList, int total, String errstr) {
                    // A null or empty banner list keeps the current banners; only a non-empty
                    // result replaces them. A reply for a type that reload() has since left is
                    // dropped, so it is neither shown nor cached under the new type.
                    if (dataList != null && dataList.size() > 0 && type == 1) {
                        bannerList.clear();
                        bannerList.addAll(dataList);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveBanners(type,bannerList);
                    }
                }
            });

            NovelAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> dataList, int total, String errstr) {
                    // The indicator ends on every entry reply, even a null one or one dropped by
                    // the type check.
                    refreshLayout.dismiss();
                    // Unlike the banners, an empty list is accepted and clears the rows; only null
                    // keeps them.
                    if(dataList != null && type == 1){
                        indexCartoons.clear();
                        indexCartoons.addAll(dataList);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveIndexCartoons(type,indexCartoons);
                    }
                }
            });
        }else {

            IndexAction.rotation(new HttpResponseListHandler<BannerDto>() {
                @Override
                public void onResponse(List<BannerDto> dataList, int total, String errstr) {
                    // Same rule as the novel banners, applied to the comic type.
                    if (dataList != null && dataList.size() > 0 && type == 0) {
                        bannerList.clear();
                        bannerList.addAll(dataList);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveBanners(type,bannerList);
                    }
                }
            });

            IndexAction.cartoon(new HttpResponseListHandler<IndexCartoon>() {
                @Override
                public void onResponse(List<IndexCartoon> dataList, int total, String errstr) {
                    refreshLayout.dismiss();
                    // Same rule as the novel entries, applied to the comic type.
                    if(dataList != null && type == 0){
                        indexCartoons.clear();
                        indexCartoons.addAll(dataList);
                        recyclerView.reloadData();
                        HQFDataCore.sharedCore().saveIndexCartoons(type,indexCartoons);
                    }
                }
            });
        }
    }

    /**
     * Called by the generated binding class when the search area is tapped.
     */
    @OnClick(R.id.search_layout)
    void search_layout_check(View view){
        pushActivity(SearchActivity.class);
    }

    @OnClick(R.id.classify_layout)
    void classify_layout_check(View view){
        pushActivity(ClassifyActivity.class);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_recommend;
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        // Section 0 always holds one header row and section 1 one row per entry; 5 entries give 6
        // rows in all.
        return 2;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        return section == 1 ? indexCartoons.size() : 1;
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // A header cell for section 0, an entry cell for every other section.
        if(indexPath.section == 0){
            return RecommendHeaderCell.init(parent);
        } else{
            return RecommendItemCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if(indexPath.section == 0){
            RecommendHeaderCell recommendHeaderCell = (RecommendHeaderCell)cell;
            recommendHeaderCell.setBannerList(bannerList);
            // The header gets the current type along with the banners.
            recommendHeaderCell.setRecommendFragment(type,this);
        } else {
            RecommendItemCell recommendItemCell = (RecommendItemCell)cell;
            recommendItemCell.setRecommendFragment(this);
            // The row number indexes the entry list directly, since section 1 has exactly as many
            // rows as there are entries.
            recommendItemCell.setIndexCartoon(indexCartoons.get(indexPath.row));
        }
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {

    }
}
