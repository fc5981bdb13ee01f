/*
 * Robolectric tests for the reading history list, the book collection list and the bookshelf tab,
 * each run after loginTestUser. Opening a reader with a workId and chapterId adds to the history,
 * and collect(id, true) adds to the user's books; collect(id, false) in a finally block takes them
 * back. In this data 101 and 102 are comics, which open BookInfoActivity or BookReaderActivity,
 * while 201 and 203 are novels, which open the Novel activities; the tests check that each row
 * opens the right one. The h2000dp qualifier gives a tall screen, so more rows are laid out and
 * their texts can be found.
 */
package com.bratevo.app.reader.yidu;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.reader.yidu.activity.home.BookCollectionActivity;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.BookReaderActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.yidu.activity.main.MainActivity;
import com.bratevo.app.reader.yidu.activity.mine.ReadingNotesActivity;
import com.bratevo.app.reader.yidu.fragment.bookshelf.BookShelfFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Reading history, book collection, bookshelf tab (the logged-in user's own books). */
@Config(qualifiers = "h2000dp")
public class ShelfTest extends AppTestBase {

    @Test
    public void historyListsReadChaptersOpensReadersAndRefreshes() {
        loginTestUser();
        // Each reader opened here records its work and chapter, and the history list must show
        // both titles with their chapter names.
        open(BookReaderActivity.class, "workId", 101, "chapterId", 1012);
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 2011);
        ReadingNotesActivity a = open(ReadingNotesActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        has(texts(rv), "城南旧事录", "第一章 老街", "星海少年", "第2话 风暴");
        tapRow(rv, "城南旧事录");
        // The novel row must reopen the novel reader at the chapter read (201, 2011), and the
        // comic row the book reader at 101, 1012.
        reader(a, NovelReaderActivity.class, 201, 2011);
        tapRow(rv, "星海少年");
        reader(a, BookReaderActivity.class, 101, 1012);

        // A chapter read after the list was built shows up only after a refresh, and the row count
        // must then equal the server's history size.
        open(NovelReaderActivity.class, "workId", 203, "chapterId", 2032);
        refresh(a.getCenter(), rv);
        has(texts(rv), "长安夜话", "第二章 酒肆", "城南旧事录");
        assertEquals(server.history(1).size(), rv.getAdapter().getItemCount());
    }

    @Test
    public void collectionListsUserBooksAndOpensThem() {
        loginTestUser();
        collect(102, true);
        collect(201, true);
        try {
            BookCollectionActivity a = open(BookCollectionActivity.class);
            RecyclerView rv = a.findViewById(R.id.recycler_view);
            has(texts(rv), "樱花便利店", "小町", "深夜便利店里，店员和常客之间的温柔故事。", "城南旧事录");
            tapRow(rv, "樱花便利店");
            assertEquals(102, bookInfoId(next(a, BookInfoActivity.class)));
            tapRow(rv, "城南旧事录");
            assertEquals(201, bookInfoId(next(a, NovelInfoActivity.class)));
        } finally {
            collect(102, false);
            collect(201, false);
        }
    }

    @Test
    public void shelfTabShowsCollectedBooksAndRefreshes() {
        loginTestUser();
        collect(102, true);
        // m is declared outside the try so the second half can use the same activity after the
        // finally block.
        MainActivity m = null;
        try {
            m = main(4);
            View v = fragment(m, BookShelfFragment.class).getView();
            RecyclerView list = v.findViewById(R.id.recycler_view);
            has(texts(v), "樱花便利店");
            // 101 is collected after the tab was built, so it must appear only once the refresh
            // has run.
            collect(101, true);
            refresh(v.findViewById(R.id.refresh_layout), list);
            has(texts(v), "樱花便利店", "星海少年");
            tapRow(list, "樱花便利店");
            assertEquals(102, bookInfoId(next(m, BookInfoActivity.class)));
        } finally {
            collect(101, false);
            collect(102, false);
        }

        // The login event of a novel user turns the comic grid into the novel list.
        loginChannelUser();
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 2011);
        // After the channel user reads 201, the login event switches the shelf from a comic grid
        // to a novel list with no item decoration.
        post(1);
        View v = fragment(m, BookShelfFragment.class).getView();
        RecyclerView list = v.findViewById(R.id.recycler_view);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(0, list.getItemDecorationCount());
        has(texts(v), "城南旧事录", "作者:沈默");
    }
}
