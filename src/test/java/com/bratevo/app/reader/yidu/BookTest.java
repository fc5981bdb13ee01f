/*
 * Drives the comic book page, comic reader, novel page, novel reader and chapter list against the
 * test server. Each test opens a screen with id extras, taps its views, then asserts on shown
 * text, adapter counts, toasts or the next activity started. Taps that read a chapter are checked
 * through the book and chapter ids they hand on. A test that changes server or login state puts it
 * back in a finally block, so later tests start from the same data.
 */
package com.bratevo.app.reader.yidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevo.app.common.model.user.CartonnUser;
import com.bratevo.app.common.model.user.UserResponse;
import com.bratevo.app.reader.yidu.activity.home.BookChapterListActivity;
import com.bratevo.app.reader.yidu.activity.home.BookInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.BookReaderActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelInfoActivity;
import com.bratevo.app.reader.yidu.activity.home.NovelReaderActivity;
import com.bratevo.app.reader.yidu.activity.mine.FeedbackActivity;
import com.bratevo.app.reader.yidu.core.HQFCore;
import com.bratevo.app.reader.yidu.fragment.book.BookInfoChapterFragment;
import com.bratevo.app.reader.yidu.fragment.book.BookInfoIntroductionFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Book page, comic reader, novel page, novel reader, chapter list (a tall screen shows every row). */
@Config(qualifiers = "h2000dp")
public class BookTest extends AppTestBase {

    @Test
    public void bookPageShowsTabsReadsAndSwitchesBook() {
        // Book 101's intro text and chapter rows are all expected on one screen, down to its last
        // chapter, 第3话 归航.
        BookInfoActivity a = open(BookInfoActivity.class, "bookId", 101);
        has(screen(a), "星海少年", "作者:林川", "热血", "搞笑", "第1话 出发", "  简介  ", "  章节  ",
                "少年驾驶旧飞船，在星海里寻找失散的伙伴。", "第3话 归航");
        RecyclerView chapters = fragment(a, BookInfoChapterFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(3, chapters.getAdapter().getItemCount());
        // Tapping a chapter row reads that chapter, 1012, while the read button starts from the
        // first chapter, 1011, even right after 1012 was tapped.
        tapRow(chapters, "第2话 风暴");
        reader(a, BookReaderActivity.class, 101, 1012);
        tap(a.findViewById(R.id.read_commit_layout));
        reader(a, BookReaderActivity.class, 101, 1011);

        // A row in the intro tab's liked list switches this same activity to book 102. The
        // chapters view held from before is reused, so it must drop book 101's third row.
        RecyclerView liked = fragment(a, BookInfoIntroductionFragment.class).getView().findViewById(R.id.recycler_view);
        tapRow(liked, "樱花便利店");
        has(screen(a), "樱花便利店", "作者:小町", "恋爱", "第1话 夜班", "深夜便利店里，店员和常客之间的温柔故事。");
        has(texts(chapters), "第1话 夜班", "第2话 雨伞");
        assertFalse(texts(chapters).contains("第3话 归航"));
        // After the switch the read button follows the new book: book 102, chapter 1021.
        tap(a.findViewById(R.id.read_commit_layout));
        reader(a, BookReaderActivity.class, 102, 1021);
        tap(a.findViewById(R.id.back_layout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectNeedsLoginThenFollowsServer() {
        // The bookInfo extra carries only an id and a title, yet the author and the chapters still
        // appear, so the page fetches the rest by id.
        BookInfoActivity a = open(BookInfoActivity.class, "bookInfo", "{\"id\":103,\"title\":\"猫咪侦探社\"}");
        has(screen(a), "猫咪侦探社", "作者:阿福", "第1话 失踪的鱼");
        Button bt = a.findViewById(R.id.collection_bt);
        // With no user held the toast is 用户未登录 and the button label stays 收藏.
        tap(bt);
        assertEquals("用户未登录", toast());
        assertEquals("收藏", bt.getText().toString());
        // A user with an unknown token gets a different message, the server's 请先登录, and the label
        // still does not change.
        UserResponse stale = new UserResponse();
        stale.setToken("expired");
        stale.setUser(new CartonnUser());
        stale.getUser().setId(1);
        HQFCore.sharedCore().setUserResponse(stale);
        tap(bt);
        assertEquals("请先登录", toast());
        assertEquals("收藏", bt.getText().toString());

        loginTestUser();
        try {
            tap(bt);
            // Each tap toggles book 103 in user 1's server collection, and the label follows: 取消收藏
            // after collecting, 收藏 after removing.
            assertTrue(server.collection(1).contains(103));
            assertEquals("取消收藏", bt.getText().toString());
            assertEquals("收藏成功", toast());
            tap(bt);
            assertFalse(server.collection(1).contains(103));
            assertEquals("收藏", bt.getText().toString());
        } finally {
            // Removes book 103 from the collection even when an assertion above failed, so other
            // tests see the server unchanged.
            collect(103, false);
        }
    }

    @Test
    public void comicReaderShowsChapterPages() {
        // Opens the reader directly on book 101, chapter 1012. Its three pages fill the list, and
        // the first page's image must already have a positive height.
        BookReaderActivity a = open(BookReaderActivity.class, "workId", 101, "chapterId", 1012);
        has(screen(a), "第2话 风暴");
        RecyclerView pages = a.findViewById(R.id.recycler_view);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertTrue(pages.getChildAt(0).findViewById(R.id.show_image_view).getLayoutParams().height > 0);
    }

    @Test
    public void novelPageOpensReaderChaptersAndReport() {
        NovelInfoActivity a = open(NovelInfoActivity.class, "bookId", 201);
        has(screen(a), "城南旧事录", "作者:沈默", "都市", "一条老街，三代人的悲欢离合。");
        // Read starts at chapter 2011. The chapter and report buttons both hand book id 201 on to
        // the screens they open.
        tap(a.findViewById(R.id.read_bt));
        reader(a, NovelReaderActivity.class, 201, 2011);
        tap(a.findViewById(R.id.chapter_bt));
        assertEquals(201, next(a, BookChapterListActivity.class).getIntExtra("bookId", 0));
        tap(a.findViewById(R.id.report_bt));
        assertEquals(201, next(a, FeedbackActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void novelReaderShowsChapterText() {
        // The chapter body keeps the line break between its two sentences.
        NovelReaderActivity a = open(NovelReaderActivity.class, "workId", 201, "chapterId", 2012);
        has(screen(a), "第二章 来信", "一封远方的来信，打破了小院的平静。\n信上只有一行字：我回来了。");
    }

    @Test
    public void missingBookOrChapterShowsServerMessage() {
        // An unknown chapter id, 9999, makes both readers toast the server's 章节不存在. An unknown
        // book id, 999, gives 书籍不存在.
        open(BookReaderActivity.class, "workId", 101, "chapterId", 9999);
        assertEquals("章节不存在", toast());
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 9999);
        assertEquals("章节不存在", toast());
        open(NovelInfoActivity.class, "bookId", 999);
        assertEquals("书籍不存在", toast());
        // With no book loaded, 开始阅读 opens nothing.
        BookInfoActivity book = open(BookInfoActivity.class, "bookId", 999);
        tap(book.findViewById(R.id.read_commit_layout));
        next(book, null);
    }

    @Test
    public void chapterListTogglesOrderRefreshesAndStepsBack() throws Exception {
        loginTestUser();
        // The list for novel 201 starts in ascending chapter order.
        BookChapterListActivity a = open(BookChapterListActivity.class, "bookId", 201);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("第一章 老街", "第二章 来信", "第三章 重逢"), texts(rv));

        // The first ImageView in the top bar toggles the order. Once reversed, the top row is 第三章
        // 重逢 and its lock image is visible.
        tap(imageIn(a.getTopBar()));
        assertEquals(Arrays.asList("第三章 重逢", "第二章 来信", "第一章 老街"), texts(rv));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.lock_image).getVisibility());
        // A tap reads that chapter.
        tapRow(rv, "第三章 重逢");
        has(screen(launch(NovelReaderActivity.class, next(a, NovelReaderActivity.class))), "第三章 重逢", "车站的钟敲了七下。\n两个人隔着人群，谁也没有先开口。");
        // After that chapter has been read, a refresh keeps the descending order and the first
        // row's lock turns INVISIBLE.
        refresh(a.getCenter(), rv);
        assertEquals(Arrays.asList("第三章 重逢", "第二章 来信", "第一章 老街"), texts(rv));
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.lock_image).getVisibility());

        // Loading more past the three chapters adds no rows. The private pageNumber, read by
        // reflection, is still 1, so a load that returns nothing leaves the page counter where it
        // was.
        loadMore(a.getCenter(), rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        java.lang.reflect.Field page = BookChapterListActivity.class.getDeclaredField("pageNumber");
        page.setAccessible(true);
        assertEquals(1, page.get(a));

        // A second toggle brings back the ascending order.
        tap(imageIn(a.getTopBar()));
        assertEquals("第一章 老街", texts(rv).get(0));
    }

    /**
     * Depth-first search in child order that returns the first ImageView at or under v, or null
     * when the tree has none. It reaches the order toggle in the top bar, which is found here
     * without an id.
     */
    private static View imageIn(View v) {
        if (v instanceof ImageView) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View found = imageIn(((ViewGroup) v).getChildAt(k));
                if (found != null) return found;
            }
        }
        return null;
    }
}
