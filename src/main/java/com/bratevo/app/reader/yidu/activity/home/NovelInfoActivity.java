/*
 * Shows one book's cover, title, author, categories and description, and lets the user open its
 * first chapter, its chapter list or the feedback screen. setup parses the optional passed book,
 * picks the id and renders at once. It then starts a request whose result replaces cartoonList and
 * renders again through the same updateUI. cartoonList starts null and stays null until one of the
 * two sources supplies a book, so every reader of it checks for null. bookId is fixed once in
 * setup and is used by the request and by the chapter and report buttons.
 */
package com.bratevo.app.reader.yidu.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratevo.app.common.activity.BaseActivity;
import com.bratevo.app.common.model.http.HttpResponseHandler;
import com.bratevo.app.common.utils.DataVOUtils;
import com.bratevo.app.reader.yidu.R;
import com.bratevo.app.reader.yidu.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.yidu.dto.CartoonList;
import com.bratevo.app.reader.yidu.http.IndexAction;
import com.xllyll.library.utils.ImageUtils;
import com.xllyll.library.view.image.XYImageView;

import java.util.HashMap;

/**
 * Novel detail screen for the "bookInfo" (CartoonList JSON) or "bookId" extra; read, chapter list and report.
 */
public class NovelInfoActivity extends BaseActivity {

    @BindView(R.id.book_image_view)
    XYImageView bookImageView;
    @BindView(R.id.book_name_tv)
    TextView bookNameTV;
    @BindView(R.id.book_author_tv)
    TextView bookAuthorTV;
    @BindView(R.id.book_type_tv)
    TextView bookTypeTV;
    @BindView(R.id.book_desc_tv)
    TextView bookDescTV;

    /**
     * The book on screen; each successful request replaces it wholesale, and a failed request
     * leaves it as it was.
     */
    private CartoonList cartoonList;
    private Integer bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
    }

    private void setup() {
        setTitle("小说详情");
        // A passed CartoonList shows at once; the book is fetched again by its id either way.
        String bookInfo = getIntent().getStringExtra("bookInfo");
        if (bookInfo != null) {
            cartoonList = DataVOUtils.buildObject(bookInfo, CartoonList.class);
        }
        // The passed book's id wins over the "bookId" extra; when no book was passed and that
        // extra is absent too, the id is 0.
        bookId = cartoonList != null ? cartoonList.getId() : getIntent().getIntExtra("bookId", 0);
        updateUI();
        loadBookInfo();
    }

    private void loadBookInfo() {
        HUDLoading();
        IndexAction.bookInfo(bookId, new HttpResponseHandler<CartoonList>() {
            @Override
            public void onResponse(CartoonList result, String message) {
                HUDDismiss();
                // A failed request only shows the message, and whatever was already displayed
                // stays.
                if (result == null) {
                    Toast(message);
                    return;
                }
                cartoonList = result;
                updateUI();
            }
        });
    }

    private void updateUI() {
        if (cartoonList == null) {
            return;
        }
        ImageUtils.load(this, cartoonList.getImage(), bookImageView);
        bookNameTV.setText(cartoonList.getTitle());
        // A null pen name shows as 作者:未知 instead of 作者:null.
        bookAuthorTV.setText("作者:" + (cartoonList.getPenName() != null ? cartoonList.getPenName() : "未知"));
        // Categories are joined by single spaces, so [a, b] gives "a b"; with no list the previous
        // text is left as it was.
        if (cartoonList.getCategories() != null) {
            bookTypeTV.setText(TextUtils.join(" ", cartoonList.getCategories()));
        }
        bookDescTV.setText(cartoonList.getDesc());
    }

    /**
     * Opens the novel reader at the first chapter; nothing happens before the book is known.
     */
    @OnClick(R.id.read_bt)
    void read_bt_check(View view) {
        if (cartoonList == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        // These keys match the extras NovelReaderActivity reads.
        params.put("workId", cartoonList.getId());
        params.put("chapterId", cartoonList.getFirstChapterId());
        pushActivity(NovelReaderActivity.class, params);
    }

    /**
     * Uses bookId rather than cartoonList, so this works before the book has loaded.
     */
    @OnClick(R.id.chapter_bt)
    void chapter_bt_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        pushActivity(BookChapterListActivity.class, params);
    }

    @OnClick(R.id.report_bt)
    void report_bt_check(View view) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bookId", bookId);
        pushActivity(FeedbackActivity.class, params);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_novel_info;
    }
}
