package com.bratevo.app.reader.yidu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bratevo.app.common.model.http.HttpResponseHandler;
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
import com.bratevo.app.reader.yidu.http.BookAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** J15-J19: book page, comic reader, novel page, novel reader, chapter list (a tall screen shows every row). */
@Config(qualifiers = "h2000dp")
public class BookTest extends AppTestBase {

    static Intent intent(Class<?> cls, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return i;
    }

    static <T extends Activity> T open(Class<T> cls, Object... extras) {
        return launch(cls, intent(cls, extras));
    }

    static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void has(List<String> texts, String... want) {
        assertTrue(texts + " lacks " + Arrays.toString(want), texts.containsAll(Arrays.asList(want)));
    }

    /** The next started activity, which must be cls. */
    static Intent next(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    static void reader(Activity a, Class<?> cls, int workId, int chapterId) {
        Intent i = next(a, cls);
        assertEquals(workId, i.getIntExtra("workId", 0));
        assertEquals(chapterId, i.getIntExtra("chapterId", 0));
    }

    static int bookInfoId(Intent i) {
        return JSON.parseObject(i.getStringExtra("bookInfo")).getIntValue("id");
    }

    static void click(View v) {
        v.performClick();
        settle();
    }

    static void tapRow(RecyclerView rv, String text) {
        for (int k = 0; k < rv.getChildCount(); k++) {
            if (texts(rv.getChildAt(k)).contains(text)) {
                click(rv.getChildAt(k));
                return;
            }
        }
        fail("no row " + text + " in " + texts(rv));
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** A drag of dy px on a refresh layout: down (dy > 0) refreshes, up loads more. */
    static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int k = 0; k < 3; k++) {
            MotionEvent e = MotionEvent.obtain(t, t + k * 20, actions[k], 50, 150 + (k == 0 ? 0 : dy), 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    static void collect(int bookId, boolean add) {
        HttpResponseHandler<Boolean> none = (ok, msg) -> { };
        if (add) BookAction.addCollection(1, bookId, none);
        else BookAction.cancelCollection(Collections.singletonList("" + bookId), none);
        settle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void bookPageShowsTabsReadsAndSwitchesBook() {
        BookInfoActivity a = open(BookInfoActivity.class, "bookId", 101);
        has(screen(a), "星海少年", "作者:林川", "热血", "搞笑", "第1话 出发", "  简介  ", "  章节  ",
                "少年驾驶旧飞船，在星海里寻找失散的伙伴。", "第3话 归航");
        RecyclerView chapters = fragment(a, BookInfoChapterFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(3, chapters.getAdapter().getItemCount());
        tapRow(chapters, "第2话 风暴");
        reader(a, BookReaderActivity.class, 101, 1012);
        click(a.findViewById(R.id.read_commit_layout));
        reader(a, BookReaderActivity.class, 101, 1011);

        RecyclerView liked = fragment(a, BookInfoIntroductionFragment.class).getView().findViewById(R.id.recycler_view);
        tapRow(liked, "樱花便利店");
        has(screen(a), "樱花便利店", "作者:小町", "恋爱", "第1话 夜班", "深夜便利店里，店员和常客之间的温柔故事。");
        has(texts(chapters), "第1话 夜班", "第2话 雨伞");
        assertFalse(texts(chapters).contains("第3话 归航"));
        click(a.findViewById(R.id.read_commit_layout));
        reader(a, BookReaderActivity.class, 102, 1021);
        click(a.findViewById(R.id.back_layout));
        assertTrue(a.isFinishing());
    }

    @Test
    public void collectNeedsLoginThenFollowsServer() {
        BookInfoActivity a = open(BookInfoActivity.class, "bookInfo", "{\"id\":103,\"title\":\"猫咪侦探社\"}");
        has(screen(a), "猫咪侦探社", "作者:阿福", "第1话 失踪的鱼");
        Button bt = a.findViewById(R.id.collection_bt);
        click(bt);
        assertEquals("用户未登录", toast());
        assertEquals("收藏", bt.getText().toString());
        UserResponse stale = new UserResponse();
        stale.setToken("expired");
        stale.setUser(new CartonnUser());
        stale.getUser().setId(1);
        HQFCore.sharedCore().setUserResponse(stale);
        click(bt);
        assertEquals("请先登录", toast());
        assertEquals("收藏", bt.getText().toString());

        loginTestUser();
        click(bt);
        assertTrue(server.collection(1).contains(103));
        assertEquals("取消收藏", bt.getText().toString());
        assertEquals("收藏成功", toast());
        click(bt);
        assertFalse(server.collection(1).contains(103));
        assertEquals("收藏", bt.getText().toString());
    }

    @Test
    public void comicReaderShowsChapterPages() {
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
        click(a.findViewById(R.id.read_bt));
        reader(a, NovelReaderActivity.class, 201, 2011);
        click(a.findViewById(R.id.chapter_bt));
        assertEquals(201, next(a, BookChapterListActivity.class).getIntExtra("bookId", 0));
        click(a.findViewById(R.id.report_bt));
        assertEquals(201, next(a, FeedbackActivity.class).getIntExtra("bookId", 0));
    }

    @Test
    public void novelReaderShowsChapterText() {
        NovelReaderActivity a = open(NovelReaderActivity.class, "workId", 201, "chapterId", 2012);
        has(screen(a), "第二章 来信", "一封远方的来信，打破了小院的平静。\n信上只有一行字：我回来了。");
    }

    @Test
    public void missingBookOrChapterShowsServerMessage() {
        open(BookReaderActivity.class, "workId", 101, "chapterId", 9999);
        assertEquals("章节不存在", toast());
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 9999);
        assertEquals("章节不存在", toast());
        open(NovelInfoActivity.class, "bookId", 999);
        assertEquals("书籍不存在", toast());
    }

    @Test
    public void chapterListTogglesOrderRefreshesAndStepsBack() throws Exception {
        loginTestUser();
        BookChapterListActivity a = open(BookChapterListActivity.class, "bookId", 201);
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("第一章 老街", "第二章 来信", "第三章 重逢"), texts(rv));

        click(imageIn(a.getTopBar()));
        assertEquals(Arrays.asList("第三章 重逢", "第二章 来信", "第一章 老街"), texts(rv));
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.lock_image).getVisibility());
        open(NovelReaderActivity.class, "workId", 201, "chapterId", 2013);
        drag(a.getCenter(), 200);
        assertEquals(Arrays.asList("第三章 重逢", "第二章 来信", "第一章 老街"), texts(rv));
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.lock_image).getVisibility());

        drag(a.getCenter(), -200);
        assertEquals(3, rv.getAdapter().getItemCount());
        java.lang.reflect.Field page = BookChapterListActivity.class.getDeclaredField("pageNumber");
        page.setAccessible(true);
        assertEquals(1, page.get(a));

        click(imageIn(a.getTopBar()));
        assertEquals("第一章 老街", texts(rv).get(0));
    }

    static View imageIn(View v) {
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
