/*
 * Lists the user's shelf in one of two forms. It uses a three-column grid of books, or a single
 * column of novels when the shared core's content type is 1. Each load reads the content type,
 * switches the layout and the cell kind if the type changed, and sends the matching shelf request.
 * The reply replaces cartoonLists and redraws. The same type field decides which cell is made, how
 * it is bound and which detail screen a tap opens.
 */
package com.bratevo.app.reader.yidu.fragment.bookshelf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.fragment.base.HQFTabbarFragment;
import com.bratevo.app.reader.yidu.fragment.bookshelf.cell.BookShelfCell;
import com.bratevo.app.reader.yidu.fragment.recommend.cell.NovelCell;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.bratevo.app.reader.yidu.http.NovelAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerItemDecoration;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;
import com.xllyll.library.view.refresh.OnXYRefreshListener;
import com.xllyll.library.view.refresh.XYRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookShelfFragment extends HQFTabbarFragment implements XYRecyclerViewDelegate, XYRecyclerViewDataSource {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XYRefreshLayout refreshLayout;


    /**
     * The items shown, one row each. Only the response handlers and a type switch change it.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();
    /**
     * 0 selects the grid and BookShelfCell, 1 the linear list and NovelCell. It is read from the
     * shared core's content type.
     */
    private int type = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hqf_bookshelf;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * setup uses the bound views, so it runs here, after onCreateView has returned the layout.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setup();
    }

    /**
     * Runs the base class's reload step and then loads again, so a content type changed elsewhere
     * is picked up here.
     */
    @Override
    public void reload() {
        super.reload();
        loadData();
    }

    private void setup() {
        recyclerView.init(this,this);
        // The grid layout manager and spacing are installed here when type is 0; loadData swaps
        // them when a later load finds the other type.
        type = 0;
        if (HQFCore.sharedCore().getContentType()==1){
            type = 1;
        }else {
            recyclerView.addItemDecoration(new XYRecyclerItemDecoration(10,3));
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
        // Redraws the empty list, then sends the first request. The refresh listener is attached
        // last and also only calls loadData.
        recyclerView.reloadData();
        loadData();

        refreshLayout.setOnXYRefreshListener(new OnXYRefreshListener() {
            @Override
            public void onRefresh(XYRefreshLayout layout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Recomputed on every load. A changed content type switches the request, and at once the
        // layout and the cells, so no cell of the old kind is bound under the new type.
        int oldType = type;
        type = 0;
        if (HQFCore.sharedCore().getContentType()==1){
            type = 1;
        }
        if (type != oldType){
            cartoonLists.clear();
            if (type == 1){
                // Reaching type 1 here means the old type was 0. That layout got its single
                // decoration in setup or in the branch below, so index 0 holds it.
                recyclerView.removeItemDecorationAt(0);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            }else {
                recyclerView.addItemDecoration(new XYRecyclerItemDecoration(10,3));
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
            }
            recyclerView.reloadData();
        }
        if (type == 1){
            NovelAction.bookshelf(2, 20, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(@Nullable List<CartoonList> list, int arrayCount, String message) {
                    // Dismissed on every reply, including a null or dropped one, so the pull
                    // indicator stops.
                    refreshLayout.dismiss();
                    // A reply for a type that a later load has left is dropped.
                    if (list!=null && type == 1){
                        // Replaces the whole list rather than appending. The returned count is not
                        // used.
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }else {
            // Takes the same arguments as the novel request. The guard below keeps a reply only
            // while type is still 0.
            IndexAction.bookshelf(2, 20, new HttpResponseListHandler<CartoonList>() {
                @Override
                public void onResponse(@Nullable List<CartoonList> list, int arrayCount, String message) {
                    refreshLayout.dismiss();
                    if (list!=null && type == 0){
                        cartoonLists.clear();
                        cartoonLists.addAll(list);
                        recyclerView.reloadData();
                    }
                }
            });
        }
    }




    /**
     * One section whose row count is the list size, so an empty shelf shows no rows.
     */
    @Override
    public int xy_numberOfSections(XYRecyclerView recyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView recyclerView, int section) {
        return cartoonLists.size();
    }

    /**
     * The cell kind follows the current type and must match the cast in the bind method below. A
     * mismatch there would throw ClassCastException.
     */
    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView recyclerView, ViewGroup parent, XYIndexPath indexPath) {
        if (type == 1){
            return NovelCell.init(parent);
        }else {
            return BookShelfCell.init(parent);
        }
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (type == 1){
            ((NovelCell)cell).setCartoonList(cartoonLists.get(indexPath.row));
        }else {
            ((BookShelfCell)cell).setCartoonList(cartoonLists.get(indexPath.row));
        }
    }

    /**
     * Passes the tapped item's JSON value under "bookInfo". Type 0 opens BookInfoActivity, and any
     * other type opens NovelInfoActivity.
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView recyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("bookInfo",cartoonLists.get(indexPath.row).hqf_jsonValue());
        if (type == 0){
            pushActivity(BookInfoActivity.class,map);
        }else {
            pushActivity(NovelInfoActivity.class,map);
        }
    }
}
