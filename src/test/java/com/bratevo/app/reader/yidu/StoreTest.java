/*
 * Robolectric tests for the store tab, search and classify, run first without loginChannelUser
 * (the comic case) and then with it (the novel case). They check the texts each screen shows, what
 * HQFDataCore caches for index 0 (comics) and index 1 (novels), and which info activity a tapped
 * book opens. Comics open BookInfoActivity and novels open NovelInfoActivity. The h2000dp screen
 * is tall enough for the lists to lay out the rows whose texts are checked.
 */
package com.bratevo.app.reader.yidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.ClassifyActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.yidu.activity.home.SearchActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.core.HQFDataCore;
import com.bratevo.app.reader.yidu.fragment.bookshelf.BookShelfFragment;
import com.bratevo.app.reader.yidu.fragment.recommend.RecommendFragment;
import com.xllyll.library.view.banner.XYBannerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Book store tab (comic and novel users, with the novel shelf), search, classify. */
@Config(qualifiers = "h2000dp")
public class StoreTest extends AppTestBase {

    @Test
    public void storeTabShowsCachedSectionsAndOpensPages() {
        MainActivity m = main(3);
        View v = fragment(m, RecommendFragment.class).getView();
        has(texts(v), "搜索", "分类", "热门推荐", "新作上架", "星海少年", "樱花便利店", "猫咪侦探社");
        // For a comic user the store fills only index 0, with 热门推荐 as its first section and two
        // banners; index 1 stays null.
        assertEquals("热门推荐", HQFDataCore.sharedCore().getIndexCartoons(0).get(0).getCategory());
        assertEquals(2, HQFDataCore.sharedCore().getBanners(0).size());
        assertNull(HQFDataCore.sharedCore().getIndexCartoons(1));

        tap(v.findViewById(R.id.search_layout));
        next(m, SearchActivity.class);
        tap(v.findViewById(R.id.classify_layout));
        next(m, ClassifyActivity.class);
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // Store row 1 holds a nested RecyclerView of books, so the tap goes to a row of that inner
        // list.
        tapRow(row(list, 1).findViewById(R.id.recycler_view), "樱花便利店");
        assertEquals(102, bookInfoId(next(m, BookInfoActivity.class)));
        // The banner view is the first child of banner_view_layout, and its first page must open
        // book 101.
        XYBannerView banner = (XYBannerView) ((ViewGroup) row(list, 0).findViewById(R.id.banner_view_layout)).getChildAt(0);
        tap(banner.getChildAt(0));
        assertEquals(101, next(m, BookInfoActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void channelUserGetsNovelStoreAndReadNovelsOnShelf() {
        loginChannelUser();
        // Reading a novel puts it on the shelf.
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 2011);
        MainActivity m = main(3);
        View store = fragment(m, RecommendFragment.class).getView();
        has(texts(store), "热门小说", "完本精选", "万古剑歌");
        assertEquals("热门小说", HQFDataCore.sharedCore().getIndexCartoons(1).get(0).getCategory());
        // For the channel user the store fills index 1, and a novel in the nested list opens
        // NovelInfoActivity.
        tapRow(row(store.findViewById(R.id.recycler_view), 1).findViewById(R.id.recycler_view), "长安夜话");
        assertEquals(203, bookInfoId(next(m, NovelInfoActivity.class)));

        // The shelf tab in the same main activity must list the novel read above, with its author
        // line.
        View shelf = fragment(m, BookShelfFragment.class).getView();
        has(texts(shelf), "城南旧事录", "作者:沈默");
        tapRow(shelf.findViewById(R.id.recycler_view), "城南旧事录");
        assertEquals(201, bookInfoId(next(m, NovelInfoActivity.class)));
    }

    @Test
    public void searchNeedsTextThenOpensResults() {
        SearchActivity a = open(SearchActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // With an empty field the search is refused with a toast.
        tap(a.findViewById(R.id.search_bt));
        assertEquals("请输入书名", toast());
        ((EditText) a.findViewById(R.id.search_edit_text)).setText("星");
        tap(a.findViewById(R.id.search_bt));
        has(texts(rv), "星海少年", "林川");
        // "星" matches exactly one comic, so the list holds one row.
        assertEquals(1, rv.getAdapter().getItemCount());
        tapRow(rv, "星海少年");
        assertEquals(101, bookInfoId(next(a, BookInfoActivity.class)));
        // A comic user finds no novel, the channel user novels only.
        ((EditText) a.findViewById(R.id.search_edit_text)).setText(" 夜 ");
        tap(a.findViewById(R.id.search_bt));
        // The padded query finds nothing for a comic user, though it finds 长安夜话 once the channel
        // user searches again with the same text.
        assertEquals(0, rv.getAdapter().getItemCount());
        loginChannelUser();
        tap(a.findViewById(R.id.search_bt));
        tapRow(rv, "长安夜话");
        assertEquals(203, bookInfoId(next(a, NovelInfoActivity.class)));
        ((EditText) a.findViewById(R.id.search_edit_text)).setText("星");
        tap(a.findViewById(R.id.search_bt));
        // Searching "星" as the channel user gives no rows, because its only match is a comic.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void classifyListsCategoriesAndTheirBooks() {
        ClassifyActivity a = open(ClassifyActivity.class);
        View cats = a.findViewById(R.id.category_recycler_view);
        RecyclerView books = a.findViewById(R.id.recycler_view);
        // A comic user sees the three comic categories, and 搞笑 must list exactly two books.
        assertEquals(Arrays.asList("热血", "恋爱", "搞笑"), texts(cats));
        tapRow((RecyclerView) cats, "搞笑");
        has(texts(books), "星海少年", "猫咪侦探社");
        assertEquals(2, books.getAdapter().getItemCount());
        tapRow(books, "猫咪侦探社");
        assertEquals(103, bookInfoId(next(a, BookInfoActivity.class)));

        loginChannelUser();
        // The activity is opened again after the channel login, and it then shows the novel
        // categories, whose 历史 holds one book.
        a = open(ClassifyActivity.class);
        assertEquals(Arrays.asList("都市", "玄幻", "历史"), texts(a.findViewById(R.id.category_recycler_view)));
        tapRow(a.findViewById(R.id.category_recycler_view), "历史");
        books = a.findViewById(R.id.recycler_view);
        has(texts(books), "长安夜话");
        assertEquals(1, books.getAdapter().getItemCount());
    }
}
