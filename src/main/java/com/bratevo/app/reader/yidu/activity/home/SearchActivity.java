/*
 * Searches books by title and lists the results in one section of BookCollectionCell rows, and a
 * tapped row opens the matching detail page with the book passed as JSON. The search button sends
 * the trimmed text with page 1, size 20 and the content type held by HQFCore. The callback swaps
 * cartoonLists and reloads the list. The row count and the binding both read cartoonLists, so the
 * list must be replaced before reloadData is called.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.cell.BookCollectionCell;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.PageInfo;
import com.bratevo.app.reader.yidu.dto.block.HttpResponsePageInfoHandler;
import com.bratevo.app.reader.yidu.http.BookAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Book search by title: the first 20 results for the current content type.
 */
public class SearchActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.search_edit_text)
    EditText searchET;
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Starts empty so the list can render before any search; each successful search replaces it
     * rather than appending to it.
     */
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        // Registers this activity as both data source and delegate, and the xy_ methods below
        // answer the list's queries.
        recyclerView.init(this, this);
    }

    @OnClick(R.id.search_bt)
    void search_bt_check(View view) {
        String text = searchET.getText().toString().trim();
        // Whitespace-only input counts as empty, so "  " trims to "" and no request is sent.
        if (text.length() == 0) {
            Toast("请输入书名");
            return;
        }
        HUDLoading();
        BookAction.search(text, 1, 20, HQFCore.sharedCore().getContentType(), new HttpResponsePageInfoHandler<CartoonList>() {
            @Override
            public void onResponse(PageInfo page, List<CartoonList> lists, String msg) {
                HUDDismiss();
                // A failed search keeps the previous results on screen.
                if (lists == null) {
                    Toast(msg);
                    return;
                }
                cartoonLists = lists;
                recyclerView.reloadData();
            }
        });
    }

    @Override
    public int xy_numberOfSections(XYRecyclerView xyRecyclerView) {
        return 1;
    }

    @Override
    public int xy_numberOfRowsInSection(XYRecyclerView xyRecyclerView, int section) {
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        return BookCollectionCell.init(parent);
    }

    /**
     * The cast holds because every cell comes from BookCollectionCell.init in the method above.
     */
    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        ((BookCollectionCell) cell).setCartoonList(cartoonLists.get(indexPath.row));
    }

    /**
     * Type 0 opens the comic page, any other type the novel page, with the book as "bookInfo".
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        // indexPath.row indexes cartoonLists directly because there is only a single section.
        CartoonList cartoonList = cartoonLists.get(indexPath.row);
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookInfo", cartoonList.hqf_jsonValue());
        // NovelInfoActivity parses the "bookInfo" string back into a CartoonList, so the JSON from
        // hqf_jsonValue has to match that class.
        pushActivity(cartoonList.getType() == 0 ? BookInfoActivity.class : NovelInfoActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }
}
