/*
 * Shows two lists side by side: the categories of the content type from HQFCore, and the books of
 * the category picked last. One activity is data source and delegate for both lists, and each
 * callback tells them apart by comparing the list it gets with categoryRecyclerView. setup fills
 * the categories through HQFDataCore, and a category tap calls BookAction.screen, whose reply
 * replaces the book list. A book tap sends the book, as JSON, to a detail screen picked by its
 * type.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.cell.BookCollectionCell;
import com.bratevo.app.reader.yidu.activity.home.cell.CategoryCell;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.dto.Category;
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
 * Categories of the current content type on the left; a tap lists that category's books on the right.
 */
public class ClassifyActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    /**
     * The left list; it is compared by identity in every data-source and delegate method.
     */
    @BindView(R.id.category_recycler_view)
    XYRecyclerView categoryRecyclerView;
    /**
     * The right list of books; any list other than categoryRecyclerView is treated as this one.
     */
    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    /**
     * Both lists start empty, so each list shows 0 rows until its data arrives.
     */
    private List<Category> categories = new ArrayList<>();
    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("分类");
        categoryRecyclerView.init(this, this);
        // Both lists point at this activity, so every callback below must branch on which list is
        // asking.
        recyclerView.init(this, this);
        // Called once from the cache (when there is one) and once from the network.
        HQFDataCore.sharedCore().getBooKCategory(HQFCore.sharedCore().getContentType(), new HttpResponseListHandler<Category>() {
            @Override
            public void onResponse(List<Category> lists, int arrayCount, String msg) {
                // A null list shows the message; with a cached copy already shown, a failed
                // network reply keeps that copy on screen.
                if (lists == null) {
                    Toast(msg);
                    return;
                }
                // Each reply replaces the list, so the later of the cached and network results is
                // what stays shown.
                categories = lists;
                categoryRecyclerView.reloadData();
            }
        });
    }

    /**
     * The first page of the category's books of the current content type, with no free or hot filter (0).
     */
    private void loadBooks(Category category) {
        // Each tap starts its own request, and when taps overlap, the reply that arrives last
        // decides the book list.
        HUDLoading();
        BookAction.screen(category.getId(), HQFCore.sharedCore().getContentType(), 0, 0, 1, new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> lists, int arrayCount, String msg) {
                // Dismissed before the null check, so the HUD closes on failure too.
                HUDDismiss();
                if (lists == null) {
                    Toast(msg);
                    return;
                }
                // The old books are replaced only on success; a failed load keeps the previous
                // category's books.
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
        // Row counts follow the asking list: with 8 categories and 20 books, the left list gets 8
        // and the right gets 20.
        return xyRecyclerView == categoryRecyclerView ? categories.size() : cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup parent, XYIndexPath indexPath) {
        // Each list uses its own cell type, which keeps the casts in the bind method valid.
        if (xyRecyclerView == categoryRecyclerView) {
            return CategoryCell.init(parent);
        }
        return BookCollectionCell.init(parent);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (xyRecyclerView == categoryRecyclerView) {
            ((CategoryCell) cell).setCategory(categories.get(indexPath.row));
        } else {
            ((BookCollectionCell) cell).setCartoonList(cartoonLists.get(indexPath.row));
        }
    }

    /**
     * A category loads its books; a book opens the comic page (type 0) or the novel page, as "bookInfo".
     */
    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell cell, XYIndexPath indexPath) {
        if (xyRecyclerView == categoryRecyclerView) {
            // Picking a category does not change the highlighted row here; it only starts loading
            // that category's books.
            loadBooks(categories.get(indexPath.row));
            return;
        }
        CartoonList cartoonList = cartoonLists.get(indexPath.row);
        HashMap<String, Object> params = new HashMap<>();
        // The book goes as a JSON string from hqf_jsonValue, so intentOf stores it as a String
        // extra that the next screen must parse.
        params.put("bookInfo", cartoonList.hqf_jsonValue());
        // Type 0 opens BookInfoActivity, and any other type, such as 1, opens NovelInfoActivity.
        pushActivity(cartoonList.getType() == 0 ? BookInfoActivity.class : NovelInfoActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        // Inflated into BaseActivity's center, below the top bar.
        return R.layout.activity_classify;
    }
}
