/*
 * Lists the current user's collected works from UserAction.collection in a single-section recycler
 * view and opens a detail screen for a tapped row. The list is loaded once during setup and
 * replaced wholesale by a non-null response; the data-source methods then read it by row index. A
 * row with type 0 opens BookInfoActivity and any other type opens NovelInfoActivity; both receive
 * the item serialized as JSON under "bookInfo".
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseListHandler;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.home.cell.BookCollectionCell;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.http.UserAction;
import com.xllyll.library.recyclerview.XYIndexPath;
import com.xllyll.library.recyclerview.XYRecyclerView;
import com.xllyll.library.recyclerview.XYRecyclerViewCell;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDataSource;
import com.xllyll.library.recyclerview.delegate.XYRecyclerViewDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookCollectionActivity extends BaseActivity implements XYRecyclerViewDataSource, XYRecyclerViewDelegate {

    @BindView(R.id.recycler_view)
    XYRecyclerView recyclerView;

    private List<CartoonList> cartoonLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("用户收藏");

        // Must precede loadData, because the response calls recyclerView.reloadData on an
        // initialized view.
        recyclerView.init(this, this);

        loadData();
    }

    private void loadData(){
        UserAction.collection(new HttpResponseListHandler<CartoonList>() {
            @Override
            public void onResponse(List<CartoonList> list, int totalRows, String response) {
                if (list != null){
                    // Takes the response list as is instead of copying into the old one; a null
                    // response leaves the previous, initially empty, list on screen.
                    cartoonLists = list;
                    recyclerView.reloadData();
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
        return cartoonLists.size();
    }

    @Override
    public XYRecyclerViewCell xy_cellForRowAtIndexPath(XYRecyclerView xyRecyclerView, ViewGroup viewGroup, XYIndexPath xyIndexPath) {
        return BookCollectionCell.init(viewGroup);
    }

    @Override
    public void xy_cellForRowAtIndexPathBindViewHolder(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        ((BookCollectionCell) xyRecyclerViewCell).setCartoonList(cartoonLists.get(xyIndexPath.row));
    }

    @Override
    public void xy_didSelectRowAtIndexPath(XYRecyclerView xyRecyclerView, XYRecyclerViewCell xyRecyclerViewCell, XYIndexPath xyIndexPath) {
        CartoonList cartoonList = cartoonLists.get(xyIndexPath.row);
        HashMap<String, Object> map = new HashMap<>();
        // BookInfoActivity parses this string back into a CartoonList with DataVOUtils.buildObject
        // and shows it before its own server refresh completes.
        map.put("bookInfo", cartoonList.hqf_jsonValue());
        if (cartoonList.getType() == 0) {
            pushActivity(BookInfoActivity.class, map);
        } else {
            pushActivity(NovelInfoActivity.class, map);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_book_collection;
    }
}
